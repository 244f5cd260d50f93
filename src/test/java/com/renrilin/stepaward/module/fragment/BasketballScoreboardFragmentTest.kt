package com.renrilin.stepaward.module.fragment

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renrilin.stepaward.R
import com.renrilin.stepaward.databinding.FragmentBasketballScoreboardBinding
import com.renrilin.stepaward.module.lauch.LaunchActivity
import com.renrilin.stepaward.module.main.MainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import unnamed.PermissionChecker
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BasketballScoreboardFragmentTest {

    @Test
    fun editGameThenScoresTimerAndReset() {
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tabId", 2)).setup().get()
        val f = a.supportFragmentManager.fragments.filterIsInstance<BasketballScoreboardFragment>().single()
        val b = FragmentBasketballScoreboardBinding.bind(f.requireView())
        val looper = shadowOf(Looper.getMainLooper())
        b.btnHomeAddOne.performClick()
        assertEquals("0", b.tvHomeScore.text.toString()) // no game saved yet

        b.btnEditGame.performClick()
        looper.idle()
        val d = ShadowDialog.getLatestDialog()
        val submit = d.findViewById<View>(R.id.tv_submit)
        fun refused() {
            val toasts = ShadowToast.shownToastCount()
            submit.performClick()
            assertTrue(d.isShowing)
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
        }
        refused() // empty game number
        d.findViewById<EditText>(R.id.et_t1).setText("3")
        refused() // empty names
        d.findViewById<EditText>(R.id.et_t2).setText("Lakers")
        d.findViewById<EditText>(R.id.et_t3).setText("Celtics!")
        refused() // a name over seven
        d.findViewById<EditText>(R.id.et_t3).setText("Celtics")
        refused() // no game length chosen
        d.findViewById<RecyclerView>(R.id.rv_list_dialog).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("12分钟", d.findViewById<TextView>(R.id.tv_time).text.toString())
        submit.performClick()
        assertFalse(d.isShowing)

        repeat(400) { b.btnHomeAddThree.performClick() }
        repeat(120) { b.btnExtraAdd.performClick() }
        b.btnOtherAddTwo.performClick()
        b.btnGuestAdd.performClick()
        assertEquals("1002", b.tvHomeScore.text.toString()) // adds while the score is 999 or less
        assertEquals("100", b.tvExtraScore.text.toString())
        assertEquals("2", b.tvOtherScore.text.toString())
        assertEquals("1", b.tvGuestScore.text.toString())

        PermissionChecker.putInt("", 1) // the saved game length; every hidden key is "" here
        b.btnStartTimer.performClick()
        looper.idleFor(Duration.ofSeconds(61)) // the minute runs out
        b.btnStartTimer.performClick() // and a new start runs the whole minute again
        looper.idleFor(Duration.ofSeconds(2))
        b.btnEditGame.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // no editing while the timer runs
        b.btnStopTimer.performClick()
        b.btnEditGame.performClick()
        looper.idle()
        val d2 = ShadowDialog.getLatestDialog()
        assertNotSame(d, d2)
        assertTrue(d2.isShowing)
        // a new game saved while stopped: the next start runs its length, not what was left of the last one
        d2.findViewById<EditText>(R.id.et_t1).setText("4")
        d2.findViewById<EditText>(R.id.et_t2).setText("Lakers")
        d2.findViewById<EditText>(R.id.et_t3).setText("Celtics")
        d2.findViewById<RecyclerView>(R.id.rv_list_dialog).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        d2.findViewById<View>(R.id.tv_submit).performClick()
        PermissionChecker.putInt("", 12)
        b.btnStartTimer.performClick()
        looper.idleFor(Duration.ofSeconds(60))
        b.btnEditGame.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        b.btnStartTimer.performClick()
        b.btnReset.performClick()
        assertEquals("0", b.tvHomeScore.text.toString())
        assertEquals("0", b.tvExtraScore.text.toString())
        b.btnGuestAdd.performClick()
        assertEquals("0", b.tvGuestScore.text.toString()) // a new game must be saved again
        b.btnEditGame.performClick()
        assertNotSame(d2, ShadowDialog.getLatestDialog()) // the reset stopped the timer
    }

    @Test
    fun trackingButtonReachesTheAnalyticsServer() {
        val server = BackendServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
            val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)

            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            Robolectric.buildActivity(LaunchActivity::class.java, launch).setup()
            val a = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            a.findViewById<LinearLayout>(R.id.ll_tabs).getChildAt(2).performClick()
            val f = a.supportFragmentManager.fragments.filterIsInstance<BasketballScoreboardFragment>().single()
            val button = FragmentBasketballScoreboardBinding.bind(f.requireView()).btnTrackOne
            button.performClick()

            // 记录一's content, a hidden string that the app hands on unchanged
            val content = "n1D5tFLRhb6ih5SScjMnv2zeqvsiwWXDi3xwzLV6jwTlMmKdyvEM4tMa45cD1+ihve5kgyuxMZGtBDdbQto+yhQZruRvSsNmULiO8DyxAMccKdvC0CyqypEHPqqOzNrrgygQ/4yT/fAJaCPDnfbBWcUbTRsjrO4RuWvARsurQH8="
            fun received() = server.events().any { it.getAsJsonObject("properties").get("content")?.asString == content }
            val deadline = System.currentTimeMillis() + 10_000
            while (!received() && System.currentTimeMillis() < deadline) {
                SensorsDataAPI.sharedInstance(app).flush()
                Thread.sleep(200)
            }
            assertTrue(received())
        } finally {
            server.stop()
        }
    }
}
