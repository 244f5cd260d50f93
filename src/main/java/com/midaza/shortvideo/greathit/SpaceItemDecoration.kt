/*
 * Gives each RecyclerView item a bottom gap of itemSpacing, and the item at layout position 0 an
 * equal top gap as well.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    var itemSpacing = dpToPx(20f)

    // dp转px
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 20dp at density
        // 2.625 gives 52.5 + 0.5 = 53.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // 底部添加间距
        outRect.bottom = itemSpacing

        // 如果是第一个Item，则在顶部添加间距
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = itemSpacing
        }
    }
}
