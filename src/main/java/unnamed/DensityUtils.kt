package unnamed

import android.content.res.Resources

object DensityUtils {
    /** [dp] in pixels of this screen, rounded. */
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
