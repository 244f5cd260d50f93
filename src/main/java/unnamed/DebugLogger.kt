package unnamed

import android.util.Log

/** Debug trace: logs the calling method. */
object DebugLogger {
    private const val TAG = "DebugLogger"

    @JvmStatic
    fun log() {
        val caller = Throwable().stackTrace.getOrNull(1)
        Log.d(TAG, caller?.toString() ?: "")
    }
}
