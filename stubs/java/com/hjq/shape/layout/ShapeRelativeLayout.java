// Stand-in for com.hjq.shape.layout.ShapeRelativeLayout (ShapeView library, not served): a plain RelativeLayout, no shape attributes are used.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShapeRelativeLayout extends RelativeLayout {

    /** The layout inflater's constructor (item_red_group_withdraw_level). */
    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
