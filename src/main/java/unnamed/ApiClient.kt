package unnamed

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * HTTP client of the app's backend. A call POSTs its params (or a JsonBody) as JSON to its URL off the
 * main thread; the answer {"code":0,"msg":..,"data":..} gives onSuccess(data read into the callback's
 * IResponse<T> type), any other code or a transport error gives onFailure(code, error answer JSON text),
 * both on the main thread.
 */
object ApiClient {
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "ApiClient").apply { isDaemon = true } }

    @JvmStatic
    fun newCall(url: String) = Call(url)

    class Call(private val url: String) {
        private val params = JSONObject()

        fun addParam(name: String, value: Any?): Call {
            params.put(name, value)
            return this
        }

        fun enqueue(callback: IResponse<*>) = post(JsonBody(params), callback)

        fun post(body: JsonBody, callback: IResponse<*>) {
            executor.execute {
                val (code, text) = try {
                    request(url, body.toString())
                } catch (e: Exception) {
                    "-1" to JSONObject().put("code", "-1").put("msg", e.toString()).toString()
                }
                deliver(callback, code, text)
            }
        }
    }

    private fun request(url: String, body: String): Pair<String, String> {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 15000
            conn.readTimeout = 15000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toByteArray()) }
            val status = conn.responseCode
            val stream = if (status < 400) conn.inputStream else conn.errorStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            return status.toString() to text
        } finally {
            conn.disconnect()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(callback: IResponse<*>, status: String, text: String) {
        val cb = callback as IResponse<Any?>
        var code = status
        var failure = text
        var data: Any? = null
        var ok = false
        try {
            val answer = JSON.parseObject(text)
            code = answer.getString("code") ?: status
            if (code == "0") {
                data = answer.getObject("data", dataType(callback))
                ok = true
            }
        } catch (e: Exception) {
            failure = JSONObject().put("code", code).put("msg", e.toString()).toString()
        }
        Handler(Looper.getMainLooper()).post {
            if (ok) cb.onSuccess(data) else cb.onFailure(code, failure)
        }
    }

    /** The T of the callback's IResponse<T>, Object where it can't be read. */
    private fun dataType(callback: Any): Type {
        var c: Class<*>? = callback.javaClass
        while (c != null) {
            for (t in c.genericInterfaces) {
                if (t is ParameterizedType && t.rawType == IResponse::class.java) {
                    val arg = t.actualTypeArguments[0]
                    return if (arg is Class<*> || arg is ParameterizedType) arg else Any::class.java
                }
            }
            c = c.superclass
        }
        return Any::class.java
    }
}
