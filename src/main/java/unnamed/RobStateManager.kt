package unnamed

import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils

/** The red envelope reminder's state, and whether the user has let this app read notifications. */
object RobStateManager {
    private const val KEY_STATE = "key_rob_state"

    fun getState(): Int = PermissionChecker.getInt(KEY_STATE, 0)

    fun setState(state: Int) {
        PermissionChecker.putInt(KEY_STATE, state)
    }

    fun isOpened(): Boolean {
        val app = Utils.getApp()
        return NotificationManagerCompat.getEnabledListenerPackages(app).contains(app.packageName)
    }
}
