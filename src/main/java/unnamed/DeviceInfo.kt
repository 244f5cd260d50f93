package unnamed

import android.content.Context
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.util.UUID

object DeviceInfo {
    private const val KEY_DEVICE_ID = "toolkit_device_id"

    /** The device's Android ID; where it has none, an id made once and kept in the app's store. */
    fun getDeviceId(context: Context = Utils.getApp()): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        return PermissionChecker.getString(KEY_DEVICE_ID, "").ifEmpty {
            UUID.randomUUID().toString().replace("-", "").also { PermissionChecker.putString(KEY_DEVICE_ID, it) }
        }
    }
}
