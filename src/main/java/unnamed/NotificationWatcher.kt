package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Calls back once the shade holds a posted notification whose extras carry [text] under [key].
 */
object NotificationWatcher {
    @JvmStatic
    fun watch(context: Context, text: String, key: String, onSeen: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.activeNotifications.any { it.notification.extras.getString(key) == text }) {
                onSeen()
            }
        }
    }
}
