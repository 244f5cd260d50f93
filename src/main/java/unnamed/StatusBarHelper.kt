package unnamed

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

object StatusBarHelper {
    /** Dark status-bar icons on a light bar when [light], light icons otherwise. */
    fun setLightStatusBar(activity: Activity, light: Boolean) = BarUtils.setStatusBarLightMode(activity, light)

    /** A transparent status bar the content draws under, with icons as in [setLightStatusBar]. */
    fun setStatusBarStyle(activity: Activity, light: Boolean) {
        BarUtils.transparentStatusBar(activity)
        setLightStatusBar(activity, light)
    }
}
