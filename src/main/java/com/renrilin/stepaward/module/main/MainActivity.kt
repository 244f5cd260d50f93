package com.renrilin.stepaward.module.main

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.databinding.ActivityMainBinding
import com.renrilin.stepaward.module.fragment.BasketballScoreboardFragment
import com.renrilin.stepaward.module.fragment.RedEnvelopeReminderFragment

/**
 * The main screen (route /main/MainPage): the app's fragments in a pager with a tab bar. Extras
 * tabId or tabName choose the first tab shown. Tabs not yet opened show a red point.
 */
class MainActivity : AbstractActivity<ActivityMainBinding>() {

    private val tabs = ArrayList<MainTabBean>()
    private val fragments = ArrayList<Fragment>()

    override fun inflateViewBinding(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)

    override fun initView() {
        addTab(R.string.main_tab_teleprompter, route("/teleprompter/TeleprompterFragment"))
        addTab(R.string.main_tab_records, route("/teleprompter/TeleprompterRecordsFragment"))
        addTab(R.string.main_tab_scoreboard, BasketballScoreboardFragment())
        addTab(R.string.main_tab_reminder, RedEnvelopeReminderFragment())
        binding.vpMain.offscreenPageLimit = fragments.size
        // Pages get setUserVisibleHint when shown, which the records page reloads on.
        @Suppress("DEPRECATION")
        binding.vpMain.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        binding.vpMain.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
    }

    override fun initData() {
        val tabId = intent.getIntExtra("tabId", -1)
        val tabName = intent.getStringExtra("tabName")
        val tab = tabs.firstOrNull { it.id == tabId || it.title == tabName } ?: tabs[0]
        binding.vpMain.currentItem = tab.index
        selectTab(tab.index)
    }

    private fun route(path: String) = ARouter.getInstance().build(path).navigation() as Fragment

    private fun addTab(titleRes: Int, fragment: Fragment) {
        val tab = MainTabBean()
        tab.id = tabs.size
        tab.index = tabs.size
        tab.title = getString(titleRes)
        tab.isShowRedPoint = true
        tabs.add(tab)
        fragments.add(fragment)
        val item = layoutInflater.inflate(R.layout.item_main_tab, binding.llTabs, false)
        item.findViewById<TextView>(R.id.tv_tab_title).text = tab.title
        item.setOnClickListener { binding.vpMain.currentItem = tab.index }
        binding.llTabs.addView(item)
    }

    private fun selectTab(position: Int) {
        for (tab in tabs) {
            val item = binding.llTabs.getChildAt(tab.index)
            val title = item.findViewById<TextView>(R.id.tv_tab_title)
            if (tab.index == position) {
                tab.clearRedPoint()
                title.setTextColor(tab.textColor)
            } else {
                title.setTextColor(ContextCompat.getColor(this, R.color.main_tab_color_normal))
            }
            item.findViewById<View>(R.id.v_red_point).visibility = if (tab.isShowRedPoint) View.VISIBLE else View.GONE
        }
    }
}
