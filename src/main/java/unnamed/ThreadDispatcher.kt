package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs blocks on the main Looper (now when already on it, else posted) or on a background pool. */
object ThreadDispatcher {
    private val background: ExecutorService =
        Executors.newCachedThreadPool { r -> Thread(r, "ThreadDispatcher").apply { isDaemon = true } }

    private fun mainHandler() = Handler(Looper.getMainLooper())

    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler().post { block() }
    }

    fun runOnBackground(block: () -> Unit) = background.execute { block() }

    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        mainHandler().postDelayed({ block() }, delayMillis)
    }
}
