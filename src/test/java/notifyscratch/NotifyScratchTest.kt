package notifyscratch

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.renrilin.stepaward.module.notify.material.MaterialNotification
import com.tormevik.toolwidgets.widgets.PddWidget
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.PermissionChecker
import unnamed.WallpaperHelper

@RunWith(RobolectricTestRunner::class)
class NotifyScratchTest {
    val app = ApplicationProvider.getApplicationContext<Application>()

    @Test fun explore() {
        println("SVC '' = " + app.getSystemService(""))
        try { WallpaperHelper.getInstance(); println("WH ok") } catch (t: Throwable) { println("WH threw " + t); t.cause?.printStackTrace() }
        try { WallpaperHelper.getInstance(); println("WH ok2") } catch (t: Throwable) { println("WH threw2 " + t) }
        PermissionChecker.putLong("", System.currentTimeMillis() - 7L * 86400000)
        MaterialNotification.checkAndNotify(app)
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        val n = nm.getNotification(31)
        println("notif=" + n + " ch=" + n?.channelId + " size=" + nm.size() + " active=" + nm.activeNotifications.size)
        val v = n.contentView
        println("layout=" + v.layoutId + " style=" + com.renrilin.stepaward.R.layout.layout_material_notification_style)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = v.apply(host, null)
        val iv = view.findViewById<ImageView>(com.renrilin.stepaward.R.id.iv)
        println("img=" + shadowOf(iv.drawable).createdFromResId + " main3=" + com.renrilin.stepaward.R.drawable.material_notification_main3)
        view.findViewById<android.view.View>(com.renrilin.stepaward.R.id.layout_notification).performClick()
        ShadowLooper.idleMainLooper()
        println("started host=" + shadowOf(host).nextStartedActivity + " app=" + shadowOf(app).nextStartedActivity)
        val del = n.deleteIntent
        println("del saved=" + shadowOf(del).savedIntent)
        del.send()
        ShadowLooper.idleMainLooper()
        println("isShown=" + MaterialNotification.isShown + " last=" + MaterialNotification.lastShownTime)
        println("today key=" + PermissionChecker.getBoolean("" + unnamed.KeySuffixProvider.get(), false))
        MaterialNotification.cancelRefresh(); MaterialNotification.reminderDisposable?.dispose(); MaterialNotification.reminderDisposable = null

        val awm = shadowOf(AppWidgetManager.getInstance(app))
        println("added before=" + unnamed.WidgetInstalled.isAdded(app, PddWidget::class.java))
        val ids = awm.createWidgets(PddWidget::class.java, com.tormevik.toolwidgets.R.layout.layout_pdd_widget, 1)
        println("added after=" + unnamed.WidgetInstalled.isAdded(app, PddWidget::class.java) + " ids=" + ids.toList())
        val wv = awm.getViewFor(ids[0])
        println("w img=" + shadowOf(wv.findViewById<ImageView>(com.tormevik.toolwidgets.R.id.iv).drawable).createdFromResId + " pdd1=" + com.tormevik.toolwidgets.R.drawable.widget_pdd1)
        PddWidget.refresh(app, false)
        val wv2 = awm.getViewFor(ids[0])
        println("w img2=" + shadowOf(wv2.findViewById<ImageView>(com.tormevik.toolwidgets.R.id.iv).drawable).createdFromResId + " pdd2=" + com.tormevik.toolwidgets.R.drawable.widget_pdd2)
        wv2.findViewById<android.view.View>(com.tormevik.toolwidgets.R.id.rl_root).performClick()
        ShadowLooper.idleMainLooper()
        println("w started app=" + shadowOf(app).nextStartedActivity)
    }
}
