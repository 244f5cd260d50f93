package unnamed

import android.app.Activity
import java.net.HttpURLConnection
import java.net.URL

/** Fetches the text at a URL off the main thread and hands it (null on failure) to the callback on the main thread. */
class UrlTextTask(private val activity: Activity, private val callback: (String?) -> Unit) {
    fun execute(url: String) {
        Thread {
            val text = try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.connectTimeout = 15000
                conn.readTimeout = 15000
                try {
                    conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                null
            }
            activity.runOnUiThread { callback(text) }
        }.start()
    }
}
