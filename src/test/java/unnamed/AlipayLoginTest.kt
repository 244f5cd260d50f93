package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AlipayLoginTest {
    @Test
    fun notInstalledAnswersMinusOne() {
        var response: AuthResponse? = null
        AlipayLogin.startAlipayAuth("test") { response = it }
        assertEquals(-1, response!!.code)
    }

    @Test
    fun installedButOrderRequestRefusedAnswersMinusTwo() {
        // an app answering the intent AlipayLogin checks for
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "pkg"; name = "pkg.Main" }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent("", Uri.parse("")), info)
        Robolectric.buildActivity(Activity::class.java).setup()
        val server = BackendServer.start()
        try {
            var response: AuthResponse? = null
            AlipayLogin.startAlipayAuth("test") { response = it }
            repeat(500) {
                if (response != null) return@repeat
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(-2, response!!.code)
        } finally {
            server.stop()
        }
    }
}
