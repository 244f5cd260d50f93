package com.velnotix.activity

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velnotix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import stub.backend.BackendServer

/** The record detail: title, text fetched from genUrl, start into the floating prompter window. */
@RunWith(RobolectricTestRunner::class)
class TeleprompterRecordsActivityTest {
    private lateinit var server: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    @Before
    fun setUp() {
        server = BackendServer.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(record: String): TeleprompterRecordsActivity {
        val intent = Intent(app, TeleprompterRecordsActivity::class.java).putExtra("title", "T $record")
            .putExtra("genResult", "{\"genUrl\":\"http://127.0.0.1:18765/copytext/$record\"}")
        val activity = Robolectric.buildActivity(TeleprompterRecordsActivity::class.java, intent).setup().get()
        Thread.sleep(300) // the text is fetched off the main thread, then posted to it
        ShadowLooper.idleMainLooper()
        assertEquals("T $record", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        return activity
    }

    private fun start(activity: TeleprompterRecordsActivity) {
        activity.findViewById<android.view.View>(R.id.iv_start).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** ToastUtils shows its text in a custom view: a Toast, or with overlay permission a window. */
    private fun lastToast(): String {
        val window = windows.lastOrNull { it.findViewById<TextView>(android.R.id.message) != null }
        return (window ?: ShadowToast.getLatestToast().view!!).findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun startNeedsOverlayPermissionAndTextThenShowsFloatingWindow() {
        val activity = open("rq22")
        val text = activity.findViewById<TextView>(R.id.tv_count).text.toString()
        assertTrue(text, text.startsWith("Copy #22 clip22.mp4\nExtracted copy of"))
        start(activity)
        assertEquals("悬浮窗权限未开启", lastToast())

        val asked = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(Manifest.permission.SYSTEM_ALERT_WINDOW in asked) // a device grants overlays only to an app that asks
        ShadowSettings.setCanDrawOverlays(true)
        val empty = open("rq404") // the server has no such text: nothing is shown
        assertEquals("", empty.findViewById<TextView>(R.id.tv_count).text.toString())
        start(empty)
        assertEquals("提词内容不能为空", lastToast())
        assertTrue(windows.none { it.findViewById<TextView>(R.id.tv_float_content) != null })

        start(activity)
        val window = windows.single { it.findViewById<TextView>(R.id.tv_float_content) != null }
        assertEquals("T rq22", window.findViewById<TextView>(R.id.tv_float_title).text.toString())
        assertEquals(text, window.findViewById<TextView>(R.id.tv_float_content).text.toString())

        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
