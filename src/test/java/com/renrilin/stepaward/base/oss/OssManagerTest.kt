package com.renrilin.stepaward.base.oss

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class OssManagerTest {
    @Test
    fun uploadsWithoutTokenCompleteEmpty() {
        val server = BackendServer.start()
        try {
            val results = mutableListOf<String>()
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
            // each upload started a token request; the backend refuses it, so the token stays unset
            repeat(25) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            OssManager.uploadVideo("a.mp4", cb)
            assertEquals(listOf("", "", "", "", ""), results)
        } finally {
            server.stop()
        }
    }
}
