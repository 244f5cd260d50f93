package unnamed

import android.os.Looper
import com.blizzard.tool.network.response.IResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private fun failureOf(path: String): Pair<String?, String?> {
        var failure: Pair<String?, String?>? = null
        ApiClient.newCall(RequestFactory.createRequest(path)).addParam("", 1)
            .enqueue(object : IResponse<Any> {
                override fun onSuccess(data: Any?) {
                    throw AssertionError("success $data")
                }
                override fun onFailure(code: String?, msg: String?) {
                    failure = code to msg
                }
            })
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            failure?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun hiddenPathAndUnreachableServerReachOnFailure() {
        val server = BackendServer.start()
        val (code, msg) = try {
            failureOf("")
        } finally {
            server.stop()
        }
        assertEquals("404", code)
        assertEquals("unknown path /", JSONObject(msg).getString("msg"))

        // no server: a transport failure, still an error answer in JSON
        val (downCode, downMsg) = failureOf("tool-creative-service/api/ai/copywrite/listCopywriting")
        assertEquals("-1", downCode)
        assertEquals("-1", JSONObject(downMsg).getString("code"))
    }
}
