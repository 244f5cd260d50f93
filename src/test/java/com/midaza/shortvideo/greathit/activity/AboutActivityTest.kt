package com.midaza.shortvideo.greathit.activity

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.AppUtils
import com.midaza.shortvideo.greathit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /** ToastUtils shows its text in a custom view. */
    private fun lastToast() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun ninthTapOnNameRevealsInfoWhichCopiesOnTap() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(AboutActivity::class.java, Intent(app, AboutActivity::class.java))
            .setup().get()
        assertEquals("Version " + AppUtils.getAppVersionName(),
            activity.findViewById<TextView>(R.id.about_app_version).text.toString())
        val name = activity.findViewById<TextView>(R.id.about_app_name)
        val info = activity.findViewById<TextView>(R.id.app_info)

        val toastCounts = (1..8).map {
            name.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, info.visibility)
            ShadowToast.shownToastCount()
        }
        assertEquals(listOf(0, 0, 0, 0, 1, 2, 3, 4), toastCounts)
        assertEquals("还有0展示设备信息", lastToast())

        name.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, info.visibility)
        assertTrue(info.text.toString(), info.text.startsWith("渠道："))

        info.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(info.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", lastToast())

        activity.findViewById<View>(R.id.about_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
