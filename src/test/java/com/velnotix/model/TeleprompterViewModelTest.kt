package com.velnotix.model

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class TeleprompterViewModelTest {
    private lateinit var server: BackendServer
    private val vm = TeleprompterViewModel()

    @Before
    fun setUp() {
        server = BackendServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    private fun load(page: Int): List<String> {
        vm.loadPage(page)
        idleUntil { !vm.loading }
        return vm.recordList.value!!.map { it.requestId }
    }

    @Test
    fun loadsPagesAndDeletes() {
        val first = load(1)
        assertEquals(10, first.size)
        assertEquals("rq23", first[0])
        assertEquals(3, vm.totalPage)
        assertEquals(listOf("rq13", "rq4"), load(2).let { listOf(it.first(), it.last()) })
        assertEquals(2, vm.pageNo)

        vm.deleteCopywriting("rq23")
        idleUntil { vm.deleteResult.value == "delete_success" }
        assertFalse(load(1).contains("rq23"))

        // deleting it again: the server's error answer reaches onFailure, its msg is toasted
        vm.deleteCopywriting("rq23")
        idleUntil { vm.deleteResult.value == null }
        assertEquals("record not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun errorAnswersWithoutMsgAreToastedEmpty() {
        server.stop()
        val bare = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), BackendServer.DEFAULT_PORT), 0)
        bare.createContext("/") { ex ->
            ex.requestBody.readBytes()
            val body = "{\"code\":500}".toByteArray()
            ex.sendResponseHeaders(500, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        bare.start()
        try {
            vm.deleteCopywriting("rq1")
            idleUntil { ShadowToast.shownToastCount() == 1 }
            vm.extractCopywriting(0, "", "http://127.0.0.1:18765/media/talk.mp4")
            idleUntil { ShadowToast.shownToastCount() == 2 }
            assertEquals("", ShadowToast.getTextOfLatestToast())
        } finally {
            bare.stop(0)
        }
    }

    @Test
    fun extractionYieldsRecord() {
        vm.extractCopywriting(0, "", "http://127.0.0.1:18765/media/talk.mp4")
        idleUntil { vm.extractionResult.value != null }
        assertEquals(1, vm.extractionResult.value!!.status)
        vm.loadPage(1)
        idleUntil { !vm.loading }
        val record = vm.recordList.value!![0]
        assertEquals("rq24", record.requestId)
        assertEquals("Copy #24 talk.mp4", record.title)
    }
}
