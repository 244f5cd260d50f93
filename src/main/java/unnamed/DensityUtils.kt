package unnamed

import android.content.res.Resources

object DensityUtils {
    /** [dp] in pixels of this screen, rounded. */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
