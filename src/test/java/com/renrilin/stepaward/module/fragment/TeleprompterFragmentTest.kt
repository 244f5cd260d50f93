package com.renrilin.stepaward.module.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.renrilin.stepaward.R
import com.renrilin.stepaward.module.main.MainActivity
import com.velnotix.databinding.FragmentTeleprompterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TeleprompterFragmentTest {

    @Test
    fun scrollsAndAsksPermissionBeforePick() {
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tabId", 0)).setup().get()
        val f = a.supportFragmentManager.fragments.filterIsInstance<TeleprompterFragment>().single()
        val b = FragmentTeleprompterBinding.bind(f.requireView())
        val looper = shadowOf(Looper.getMainLooper())
        assertEquals(a.getString(R.string.frags_teleprompter_script), b.textView.text.toString()) // the page's own script

        b.startButton.performClick()
        looper.idleFor(Duration.ofMillis(500))
        val y = b.scrollView.scrollY
        assertTrue(y > 0)
        b.textView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)) // a touch pauses
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(y, b.scrollView.scrollY)
        b.textView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0)) // and resumes on release
        looper.idleFor(Duration.ofMillis(500))
        assertTrue(b.scrollView.scrollY > y)
        b.startButton.performClick() // pause
        val paused = b.scrollView.scrollY
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(paused, b.scrollView.scrollY)
        b.resButton.performClick()
        assertEquals(0, b.scrollView.scrollY)
        looper.idleFor(Duration.ofMillis(500))
        assertTrue(b.scrollView.scrollY > 0) // scrolling again from the top

        val sa = shadowOf(a)
        while (sa.nextStartedActivity != null) Unit
        b.ivVedioBtn.performClick()
        val ask = sa.nextStartedActivity
        assertEquals(PermissionGuideActivity::class.java.name, ask.component!!.className)
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java, ask).setup().get()
        guide.onRequestPermissionsResult(1, arrayOf(""), intArrayOf(PackageManager.PERMISSION_GRANTED))
        looper.idle()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, sa.nextStartedActivityForResult.intent.data)
    }

    @Test
    fun overlayIconAsksForThePermissionUntilGranted() {
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tabId", 0)).setup()
        val b = FragmentTeleprompterBinding.bind(c.get().supportFragmentManager.fragments.filterIsInstance<TeleprompterFragment>().single().requireView())
        assertEquals(View.VISIBLE, b.iv4.visibility)
        b.iv4.performClick()
        assertEquals(Uri.parse(c.get().packageName), shadowOf(c.get()).nextStartedActivityForResult.intent.data) // the settings page (hidden action and scheme)
        ShadowSettings.setCanDrawOverlays(true)
        c.pause().resume() // back from the settings page with the permission
        assertEquals(View.GONE, b.iv4.visibility)
    }

    @Test
    fun videoOver50MbOr180sOrUnder10sIsRefused() {
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tabId", 0)).setup().get()
        shadowOf(a.application).grantPermissions("") // the (hidden) media permissions
        val b = FragmentTeleprompterBinding.bind(a.supportFragmentManager.fragments.filterIsInstance<TeleprompterFragment>().single().requireView())
        val sa = shadowOf(a)
        fun refused(bytes: Long, seconds: Int): Boolean {
            val file = File(a.filesDir, "v.mp4")
            RandomAccessFile(file, "rw").use { it.setLength(bytes) }
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, Uri.fromFile(file)), METADATA_KEY_DURATION, "${seconds * 1000}")
            b.ivVedioBtn.performClick()
            val toasts = ShadowToast.shownToastCount()
            sa.receiveResult(sa.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.shownToastCount() == toasts + 1
        }
        assertTrue(refused((50L shl 20) + 1, 60))
        assertTrue(refused(1L shl 20, 181))
        assertTrue(refused(1L shl 20, 9))
    }
}
