package com.renrilin.stepaward.base.oss

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class OssManagerTest {
    @Test
    fun uploadsBeforeInitWaitForTheTokenThenCompleteEmpty() {
        val server = BackendServer.start()
        try {
            val results = Collections.synchronizedList(mutableListOf<String>())
            val cb = object : OssManager.ResultCallback, OssManager.UploadCallback, OssManager.ProgressCallback {
                override fun onComplete(result: String) {
                    results += result
                }

                override fun onProgress(currentSize: Long, totalSize: Long) {}
            }
            OssManager.uploadImage("a.png", cb)
            OssManager.uploadTxt("a.txt", cb)
            OssManager.uploadPdf("a.pdf", cb)
            OssManager.uploadMusic("a.mp3", cb)
            OssManager.uploadVideo("a.mp4", cb)
            // each upload waits for the token request it started; nothing is reported before it answers
            assertTrue(results.isEmpty())
            // the backend refuses the (hidden) token path, so the token stays unset and each upload completes empty
            repeat(100) {
                if (results.size < 5) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            assertEquals(listOf("", "", "", "", ""), results.toList())
        } finally {
            server.stop()
        }
    }
}
