/*
 * Answers whether the tool launch feature is open while throttling network requests. A request
 * goes out only when the last successful one is more than 15 seconds old; otherwise the flag
 * cached in ActivityChannelInfo is returned at once. The callback caches the answer and stamps the
 * request time.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blizzard.tool.network.response.IResponse

/**
 * ARouter registers the service under this path so callers can look it up by it.
 */
@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchProvider : IToolLaunchService  {

    override fun init(context: Context?) {
    }
    override fun requestIfStale(au: Function1<in Boolean, Unit>) {
        val nowMills = TimeUtils.getNowMills()
        // lastRequestMillis starts at 0, so the first call sees a huge delta and requests; at now
        // = 1,000,000 ms, for example, the delta is 1,000,000, which is greater than 15000.
        val delta = nowMills - lastRequestMillis
        // request again only when the last successful request is older than 15 seconds
        if (delta > 15000L) {
            val msg = StringDecryptor.decrypt("") + lastRequestMillis + StringDecryptor.decrypt("") + delta
            ToolLaunchModel.getInstance().requestToolLaunch(ToolLaunchCallback(nowMills, au))
        } else {
            val msg = StringDecryptor.decrypt("") + lastRequestMillis + StringDecryptor.decrypt("") + delta
            au.invoke(ActivityChannelInfo.isToolLaunchOpen())
        }
    }

    class ToolLaunchCallback(
        val nowMills: Long,
        val callback: Function1<Boolean, Unit>
    ) : IResponse<Any> {


        override fun onSuccess(o: Any) {
            deliverResult(o as Boolean)
        }

        /**
         * A failure reports open and caches true but leaves lastRequestMillis unchanged, so the
         * next call requests again.
         */
        override fun onFailure(code: String, msg: String) {
            callback.invoke(true)
            ActivityChannelInfo.setToolLaunchOpen(true)
        }

        fun deliverResult(open: Boolean) {
            // The stamp is the time the request was sent, because nowMills was captured before it,
            // not the time the answer came back.
            lastRequestMillis = nowMills
            ActivityChannelInfo.setToolLaunchOpen(open)
            callback.invoke(open)
        }
    }


    companion object {
        private var lastRequestMillis = 0L
    }

}
