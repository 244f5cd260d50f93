/*
 * Holds the setup of one main-screen tab: the title, the selected and unselected icons (as strings
 * and as int fields), the position and center flag, the jump url, the text color, the background
 * image and the red-dot flag. It is a plain mutable bean, and @Keep stops code shrinking from
 * removing or renaming its members. Only getTextColor does any work: it turns the stored color
 * string into a color int, with a fallback.
 */
package com.renrilin.stepaward.base.bean;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ColorUtils;
import com.renrilin.stepaward.base.R;

@Keep
public class MainTabBean {
    private String title;//标题
    private String iconUnSelect;//未选中的图标
    private String iconSelected;//选中图标
    private int type;//类型
    private int aroundStyle;//周边样式
    private int showType;//是否展示
    private boolean center;//是否展示在中间的位置
    private int id;
    private int index;//显示的index
    private String url;//tab跳转路径
    private String style;
    private String textColor;//标题颜色
    private String bgImage;//tab的icon背景图片
    private boolean showRedPoint;//是否显示小红点
    private int iconSelInt = 0;//选中图标
    private int iconUnSelInt = 0;//未选中图标

    /**
     * Goes through the setter rather than writing the field directly.
     */
    public void clearRedPoint() {
        setShowRedPoint(false);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAroundStyle() {
        return aroundStyle;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Returns the parsed color, or the main_tab_color_selected resource when no string is set or
     * Color.parseColor rejects it. For example, "#FF0000" gives 0xFFFF0000, the named color "red"
     * is also accepted, and "#12" throws IllegalArgumentException and yields the fallback.
     */
    public int getTextColor() {
        // A null string would not be caught by the IllegalArgumentException handler below, so it
        // is checked first.
        if(this.textColor == null){
            return ColorUtils.getColor(R.color.main_tab_color_selected);
        }

        int parseColor;
        try {
            parseColor = Color.parseColor(this.textColor);
        }catch (IllegalArgumentException e){
            return ColorUtils.getColor(R.color.main_tab_color_selected);
        }
        return parseColor;
    }

    /**
     * Stores the raw string unchecked, so a bad value is kept and replaced by the fallback on
     * every read.
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public int getIconSelInt() {
        return iconSelInt;
    }

    public void setIconSelInt(int iconSelInt) {
        this.iconSelInt = iconSelInt;
    }

    public int getIconUnSelInt() {
        return iconUnSelInt;
    }

    public void setIconUnSelInt(int iconUnSelInt) {
        this.iconUnSelInt = iconUnSelInt;
    }
}
