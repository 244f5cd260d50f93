package com.elravo.pddact

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LuckyBagActivityTest {
    @Test
    fun stagesRunInOrderThenLoopActivity() {
        LuckyBagActivity.rewardMap.clear()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LuckyBagActivity.start(host)
        val activity = Robolectric.buildActivity(LuckyBagActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val r1 = LuckyBagActivity.rewardMap[1]!!
        assertTrue(r1 in 80..90)

        // The background names each step: stage 1 (1, then 2), stage 2 (1, then 3), stage 3 (4, then huafei),
        // the reward stage (6) and the final stage (1).
        val backgrounds = mutableListOf<Int>()
        var started: Intent? = null
        var ms = 0
        while (started == null && ms < 60_000) {
            val res = shadowOf(activity.binding.backgroundLayout.background).createdFromResId
            if (backgrounds.lastOrNull() != res) backgrounds += res
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            ms += 100
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(R.drawable.yg_act_bg_lingshe1, R.drawable.yg_act_bg_lingshe2, R.drawable.yg_act_bg_lingshe1,
            R.drawable.yg_act_bg_lingshe3, R.drawable.yg_act_bg_lingshe4, R.drawable.yg_act_bg_huafei,
            R.drawable.yg_act_bg_lingshe6, R.drawable.yg_act_bg_lingshe1), backgrounds)
        assertEquals(LoopActivity::class.java.name, started!!.component!!.className)
        assertTrue(activity.isFinishing)

        val map = LuckyBagActivity.rewardMap
        assertEquals(setOf(1, 2, 3), map.keys)
        assertEquals(r1, map[1])
        assertTrue(map[2]!! in 10..30)
        assertEquals(map[1]!! + map[2]!!, map[3])
    }
}
