package com.tormevik.toolwidgets.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.renrilin.stepaward.module.lauch.LaunchActivity
import com.tormevik.toolwidgets.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.PermissionChecker
import unnamed.WidgetStateTracker
import java.text.SimpleDateFormat
import java.util.Date

// ShadowAppWidgetManager does not apply updateAppWidget(ComponentName, ..) (refresh's form), so what a
// refresh built shows as the image the next widget added gets.
@RunWith(RobolectricTestRunner::class)
class PddWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val awm = shadowOf(AppWidgetManager.getInstance(app))

    private fun addWidget(): View = awm.getViewFor(awm.createWidget(PddWidget::class.java, R.layout.layout_pdd_widget))

    private fun image(v: View) = shadowOf(v.findViewById<ImageView>(R.id.iv).drawable).createdFromResId

    @Test
    fun updateShowsNextImageAndClickOpensLaunch() {
        val first = addWidget()
        assertEquals(R.drawable.widget_pdd1, image(first))
        first.findViewById<View>(R.id.rl_root).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            started.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

        PddWidget.refresh(app, false) // added: builds widget_pdd2
        assertEquals(R.drawable.widget_pdd3, image(addWidget()))
        assertEquals(R.drawable.widget_pdd1, image(addWidget()))

        // last widget removed: the host's disabled broadcast restarts the rotation
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(ComponentName(app, PddWidget::class.java)))
        ShadowLooper.idleMainLooper()
        PddWidget.refresh(app, false)
        assertEquals(R.drawable.widget_pdd2, image(addWidget()))
    }

    @Test
    fun refreshSkipsWhenNotAddedAndClickRefreshOutsideItsPeriods() {
        PddWidget.refresh(app, false)
        assertEquals(R.drawable.widget_pdd1, image(addWidget()))
        // the periods' bounds are hidden (""), so now is in none of them: a click refresh does nothing
        PddWidget.refresh(app, true)
        assertEquals(R.drawable.widget_pdd2, image(addWidget()))
    }

    @Test
    fun periodRuleLetsOneRefreshPerPeriodADay() {
        val tracker = WidgetStateTracker("w")
        val hm = SimpleDateFormat("HH:mm")
        val now = System.currentTimeMillis()
        val (start, end) = hm.format(Date(now - 3_600_000)) to hm.format(Date(now + 3_600_000))
        assertTrue(tracker.checkAndRecord(start, end, WidgetStateTracker.KEY_PREFIX, "w"))
        assertFalse(tracker.checkAndRecord(end, hm.format(Date(now + 7_200_000)), WidgetStateTracker.KEY_PREFIX, "w"))
        PermissionChecker.putString("w" + WidgetStateTracker.KEY_PREFIX + start + tracker.currentTimeString(), now.toString())
        assertFalse(tracker.checkAndRecord(start, end, WidgetStateTracker.KEY_PREFIX, "w"))
    }
}
