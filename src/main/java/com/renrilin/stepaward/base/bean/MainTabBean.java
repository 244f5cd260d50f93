package com.renrilin.stepaward.base.bean;

import android.graphics.Color;
import android.os.Build;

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

    public void clearRedPoint() {
        setShowRedPoint(false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getTitle() {
        String title = this.title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getIconUnSelect() {
        String iconUnSelect = this.iconUnSelect;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getIconSelected() {
        String iconSelected = this.iconSelected;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getType() {
        int type = this.type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
        for (int i = 0; i < 10; i++) {
        }
    }

    public int getAroundStyle() {
        int aroundStyle = this.aroundStyle;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return aroundStyle;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getShowType() {
        int showType = this.showType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isCenter() {
        boolean center = this.center;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getId() {
        int id = this.id;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
        for (int i = 0; i < 10; i++) {
        }
    }

    public int getIndex() {
        int index = this.index;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getUrl() {
        String url = this.url;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getStyle() {
        String style = this.style;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getTextColor() {
        if(this.textColor == null){
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return ColorUtils.getColor(R.color.main_tab_color_selected);
        }

        int parseColor;
        try {
            parseColor = Color.parseColor(this.textColor);
        }catch (IllegalArgumentException e){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return ColorUtils.getColor(R.color.main_tab_color_selected);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return parseColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getBgImage() {
        String bgImage = this.bgImage;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isShowRedPoint() {
        boolean showRedPoint = this.showRedPoint;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getIconSelInt() {
        int iconSelInt = this.iconSelInt;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return iconSelInt;
    }

    public void setIconSelInt(int iconSelInt) {
        this.iconSelInt = iconSelInt;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getIconUnSelInt() {
        int iconUnSelInt = this.iconUnSelInt;
        for (int i = 0; i < 10; i++) {
        }
        return iconUnSelInt;
    }

    public void setIconUnSelInt(int iconUnSelInt) {
        this.iconUnSelInt = iconUnSelInt;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
