package com.renrilin.stepaward.module.notify.material

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.test.core.app.ApplicationProvider
import com.elravo.pddact.TransferActivity
import com.renrilin.stepaward.R
import com.renrilin.stepaward.module.lauch.LaunchActivity
import com.renrilin.stepaward.module.notify.DeleteNBR
import com.renrilin.stepaward.module.notify.NotifyTransplantActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ActivityChannelInfo
import unnamed.KeySuffixProvider
import unnamed.PermissionChecker
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

// Hidden keys are all "": the stored start date (date style, refresh) is the Long under "".
@RunWith(RobolectricTestRunner::class)
class MaterialNotificationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val mains = listOf(R.drawable.material_notification_main1, R.drawable.material_notification_main2,
        R.drawable.material_notification_main3, R.drawable.material_notification_main4, R.drawable.material_notification_main5)

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        MaterialNotification.cancelRefresh()
        MaterialNotification.reminderDisposable?.dispose()
        MaterialNotification.reminderDisposable = null
        MaterialNotification.isShown = false
        MaterialNotification.lastShownTime = 0
        ActivityChannelInfo.setToolLaunchOpen(false)
    }

    private fun storeStartDate(date: LocalDate) =
        PermissionChecker.putLong("", date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())

    private fun image(views: RemoteViews): Int =
        shadowOf(views.apply(host, null).findViewById<ImageView>(R.id.iv).drawable).createdFromResId

    @Test
    fun postShowsDateStyleAndIntentsLeadToLaunchAndDeleteReceiver() {
        val start = LocalDate.now().minusDays(7)
        storeStartDate(start)
        MaterialNotification.checkAndNotify(app)
        ShadowLooper.idleMainLooper()

        val n = nm.getNotification(31)
        assertEquals(1, nm.size())
        assertTrue(n.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(1, nm.notificationChannels.size)
        assertEquals(R.layout.layout_material_notification_style, n.contentView.layoutId)
        assertEquals(mains[(ChronoUnit.DAYS.between(start, LocalDate.now()) % 5).toInt()], image(n.contentView))
        assertTrue(PermissionChecker.getBoolean(KeySuffixProvider.get(), false)) // seen in the shade: today's key is set

        // click: TransferActivity, which opens LaunchActivity in a new task
        n.contentView.apply(host, null).findViewById<View>(R.id.layout_notification).performClick()
        val transfer = shadowOf(host).nextStartedActivity
        assertEquals(TransferActivity::class.java.name, transfer.component!!.className)
        val t = Robolectric.buildActivity(TransferActivity::class.java, transfer).create().get()
        val launch = shadowOf(t).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, launch.flags)
        // the other click form: NotifyTransplantActivity, which opens the launcher entry
        val other = Robolectric.buildActivity(NotifyTransplantActivity::class.java, MaterialNotification.createClickIntent(1, app)).create().get()
        assertEquals(LaunchActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)

        // delete: DeleteNBR sets the guard and starts the refresh period
        assertEquals(DeleteNBR::class.java.name, shadowOf(n.deleteIntent).savedIntent.component!!.className)
        n.deleteIntent.send()
        ShadowLooper.idleMainLooper()
        assertTrue(MaterialNotification.isShown)
        assertTrue(MaterialNotification.lastShownTime > 0)
        assertTrue(MaterialNotification.refreshDisposable != null)
    }

    @Test
    fun dateStyleCountsDaysAcrossTheYearBoundary() {
        val start = LocalDate.now().withDayOfYear(1).minusDays(3)
        storeStartDate(start)
        val views = MaterialNotification.buildNotificationViews(app, "")
        assertEquals(mains[(ChronoUnit.DAYS.between(start, LocalDate.now()) % 5).toInt()], image(views))
    }

    @Test
    fun otherTextBuildsCycleStyleRotatingItsImages() {
        val subs = listOf(R.drawable.material_notification_sub1, R.drawable.material_notification_sub2,
            R.drawable.material_notification_sub3, R.drawable.material_notification_sub1)
        assertEquals(subs, subs.map { image(MaterialNotification.buildNotificationViews(app, "cycle")) })
    }

    @Test
    fun refreshTickRepostsOnlyAfterFifteenMinutes() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        storeStartDate(LocalDate.now())
        MaterialNotification.checkAndNotify(app)
        ShadowLooper.idleMainLooper()
        val deleteIntent = nm.getNotification(31).deleteIntent
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(31)
        deleteIntent.send()
        ShadowLooper.idleMainLooper()

        clock.advanceTimeBy(14, TimeUnit.MINUTES) // ticks every 5 s; under 15 min since the delete
        ShadowLooper.idleMainLooper()
        assertEquals(0, nm.size())
        assertTrue(MaterialNotification.isShown)

        // System.currentTimeMillis can't be moved for app code under Robolectric: move the period start back
        MaterialNotification.lastShownTime -= 15 * 60_000L
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
        assertEquals(1, nm.size())
        assertFalse(MaterialNotification.isShown)
        assertEquals(0L, MaterialNotification.lastShownTime)
        assertNull(MaterialNotification.refreshDisposable)
    }

    @Test
    fun restrictedAppPostsNothing() {
        ActivityChannelInfo.setToolLaunchOpen(true)
        MaterialNotification.checkAndNotify(app)
        assertEquals(0, nm.size())
    }
}
