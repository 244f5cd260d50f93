package com.renrilin.stepaward.module.fragment.activity

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.renrilin.stepaward.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeginnerActivityTest {
    @Test
    fun bothTextsHoldAppNameAndCloseFinishes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(BeginnerActivity::class.java, Intent(app, BeginnerActivity::class.java))
            .setup().get()
        val name = app.getString(R.string.app_name)
        assertTrue(activity.binding.titleText.text.contains(name))
        assertTrue(activity.binding.subtitleText.text.contains(name))

        activity.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
