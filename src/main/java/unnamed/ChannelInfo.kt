package unnamed

import android.content.Context
import com.renrilin.stepaward.R

object ChannelInfo {
    private const val KEY_ORIGIN_CHANNEL = "toolkit_origin_channel"

    /** The channel this build is published on (setting R.string.toolkit_channel). */
    fun getChannel(context: Context): String = context.getString(R.string.toolkit_channel)

    /** The channel the app was first run from: recorded on the first call, kept across updates. */
    fun getOriginChannel(context: Context): String =
        PermissionChecker.getString(KEY_ORIGIN_CHANNEL, "").ifEmpty {
            getChannel(context).also { PermissionChecker.putString(KEY_ORIGIN_CHANNEL, it) }
        }
}
