package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blizzard.tool.network.response.IResponse

/** Stamps an ad report: answers the report's time (ms) as a Number, later on the main thread. */
class AdReporter(context: Context) {
    fun report(callback: IResponse<Number>) {
        val timestamp = System.currentTimeMillis()
        Handler(Looper.getMainLooper()).post { callback.onSuccess(timestamp) }
    }
}
