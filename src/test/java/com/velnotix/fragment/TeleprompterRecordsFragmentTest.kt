package com.velnotix.fragment

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrilin.stepaward.module.main.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.velnotix.R
import com.velnotix.activity.TeleprompterRecordsActivity
import com.velnotix.adapter.TeleprompterRecordsListAdapter
import com.velnotix.model.TeleprompterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import java.util.concurrent.TimeUnit

/** The records page (tab 1 of MainActivity) against the stand-in server's 23 records, 10 a page. */
@RunWith(RobolectricTestRunner::class)
class TeleprompterRecordsFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity
    private lateinit var page: Fragment
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        server = BackendServer.start()
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tabId", 1)).setup().get()
        page = activity.supportFragmentManager.fragments.first { it is TeleprompterRecordsFragment }
        list = page.requireView().findViewById(R.id.rv_grid_paper_list)
        waitFor { ids().size == 10 }
    }

    @After
    fun tearDown() = server.stop()

    private fun adapter() = list.adapter as TeleprompterRecordsListAdapter
    private fun ids() = adapter().data.map { it.requestId }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out; list " + ids())
    }

    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun firstPageThenLoadMoreUntilTheLast() {
        assertEquals("rq23", ids()[0])
        assertEquals("Copy #23 clip23.mp4", row(0).findViewById<TextView>(R.id.tv_item_timu).text.toString())
        assertEquals("提取成功", row(0).findViewById<TextView>(R.id.bt_jilu).text.toString())
        assertEquals("提取失败", row(2).findViewById<TextView>(R.id.bt_jilu).text.toString()) // rq21

        val refresh = list.parent as SmartRefreshLayout
        refresh.autoLoadMore()
        waitFor { ids().size == 20 }
        assertEquals("rq13", ids()[10])
        assertEquals(20, ids().toSet().size)
        refresh.autoLoadMore()
        waitFor { ids().size == 23 }
        assertEquals("rq1", ids().last())
        waitFor { !refresh.state.isOpening }
        refresh.autoLoadMore() // at the last page: nothing more is asked for, the footer closes
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(23, ids().size)
        assertEquals(3, ViewModelProvider(page)[TeleprompterViewModel::class.java].pageNo)
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun startOpensOnlyFinishedRecordsAndDeleteReloads() {
        row(2).findViewById<android.view.View>(R.id.tv_item_start).performClick() // rq21 failed
        assertNull(shadowOf(activity).nextStartedActivity)
        row(0).findViewById<android.view.View>(R.id.tv_item_start).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TeleprompterRecordsActivity::class.java.name, started.component!!.className)
        assertEquals("Copy #23 clip23.mp4", started.getStringExtra("title"))
        assertEquals("{\"genUrl\":\"http://127.0.0.1:18765/copytext/rq23\"}", started.getStringExtra("genResult"))

        row(0).findViewById<android.view.View>(R.id.tv_item_del).performClick()
        waitFor { ids().firstOrNull() == "rq22" }
        assertEquals(10, ids().size)
        assertEquals("rq13", ids().last())
        shadowOf(Looper.getMainLooper()).idle()

        // the last record deleted: the empty first page empties the list
        while (ids().isNotEmpty()) {
            val first = ids()[0]
            row(0).findViewById<android.view.View>(R.id.tv_item_del).performClick()
            waitFor { ids().firstOrNull() != first }
        }
    }

    @Test
    fun failedLoadMoreClosesTheFooter() {
        server.stop()
        val refresh = list.parent as SmartRefreshLayout
        refresh.autoLoadMore()
        waitFor { refresh.state == RefreshState.None }
        assertEquals(10, ids().size)
    }

    @Test
    fun pageMadeAgainAnswersEachDeleteOnce() {
        val fm = activity.supportFragmentManager
        fm.beginTransaction().detach(page).commitNow()
        fm.beginTransaction().attach(page).commitNow()
        list = page.requireView().findViewById(R.id.rv_grid_paper_list)
        waitFor { ids().isNotEmpty() && !ViewModelProvider(page)[TeleprompterViewModel::class.java].loading }
        val toasts = ShadowToast.shownToastCount()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_item_del).performClick()
        waitFor { ShadowToast.shownToastCount() > toasts }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
