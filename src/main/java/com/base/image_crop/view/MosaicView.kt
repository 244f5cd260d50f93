/*
 * Custom view that installs a new MosaicDrawable as its background each time its size changes; all
 * three constructors route into the init hook.
 */
package com.base.image_crop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.MosaicDrawable

class MosaicView : View {
    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setBackgroundDrawable(MosaicDrawable(context))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * Receives the attributes and style given to each constructor but reads neither.
     */
    fun init(attrs: AttributeSet?, defStyle: Int) = Unit
}
