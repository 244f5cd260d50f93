package com.midaza.shortvideo.greathit.activity

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.midaza.shortvideo.greathit.VideoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.PermissionChecker

@RunWith(RobolectricTestRunner::class)
class PractiseActTest {
    private val songs = arrayListOf(
        VideoBean(11, "t1", "v1", "u1"), VideoBean(12, "t2", "v2", "u2"), VideoBean(13, "t3", "v3", "u3"))

    private fun start(position: Int): PractiseAct {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, PractiseAct::class.java).putExtra("bean", songs).putExtra("position", position)
        return Robolectric.buildActivity(PractiseAct::class.java, intent).setup().get()
    }

    @Test
    fun showsSongAtPositionNextMovesOnLearnedCountsOnce() {
        val activity = start(1)
        val b = activity.binding
        assertEquals("t2", b.tvTitle.text.toString())
        assertEquals("v2", b.tvSongValue.text.toString())
        assertEquals("已学会", b.tvLearned.text.toString())

        b.btnNext.performClick()
        assertEquals("t3", b.tvTitle.text.toString())
        assertEquals("v3", b.tvSongValue.text.toString())
        b.btnNext.performClick()
        assertEquals("t3", b.tvTitle.text.toString())
        assertEquals("当前已是最大练习题数", ShadowToast.getTextOfLatestToast())

        b.tvLearned.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(1, PermissionChecker.getInt("key_greathit_practise_answer_num", 0))

        // The learned song opens in its done state; marking it again only toasts.
        val again = start(2)
        assertEquals("已完成", again.binding.tvLearned.text.toString())
        again.binding.tvLearned.performClick()
        assertFalse(again.isFinishing)
        assertEquals("您已学会该歌曲", ShadowToast.getTextOfLatestToast())
        assertEquals(1, PermissionChecker.getInt("key_greathit_practise_answer_num", 0))
        assertEquals("已学会", start(0).binding.tvLearned.text.toString())

        again.binding.btnClose.performClick()
        assertTrue(again.isFinishing)
    }
}
