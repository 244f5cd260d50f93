/*
 * Runs the About screen: it shows the version, a back button, links to the user agreement and
 * privacy policy, and a hidden device-info panel. onCreate sets the layout first. It then calls
 * showAppVersion, which fills the version and calls setClickListeners, so every view lookup
 * happens after the content view exists. Views are fetched through findCachedViewById, which
 * remembers found views in viewCache. Tapping the app name counts clickCountdown down until the
 * info panel unlocks, and tapping that panel copies its text to the clipboard.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xiang.yun.common.base.services.IModuleSceneAdService

import unnamed.AppComponents
import unnamed.ActivityChannelInfo
import unnamed.ChannelInfo
import unnamed.ClipboardUtils
import unnamed.DeviceInfo
import unnamed.ServiceRouter

class AboutActivity : Activity() {
    /**
     * Maps view ids to views already found. Only non-null lookups are stored.
     */
    val viewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Remaining app-name taps before the info panel is revealed. It is never reset, so once it
     * reaches 0, each further tap rebuilds the panel text.
     */
    var clickCountdown: Int = 8

    fun setClickListeners() {
        // 返回按钮点击事件
        val backBtn = findCachedViewById(R.id.about_back) as ImageView
        backBtn.setOnClickListener { v: View? -> finish() }

        // 用户协议点击事件
        val proto = findCachedViewById(R.id.about_proto) as LinearLayout
        proto.setOnClickListener { v: View? ->
            AppComponents.getInstance().getNavigator().openUserAgreement(this@AboutActivity)
        }
        // 隐私政策点击事件
        val privacy = findCachedViewById(R.id.about_privacy) as LinearLayout
        privacy.setOnClickListener { v: View? ->
            AppComponents.getInstance().getNavigator().openPrivacyPolicy(
                this@AboutActivity
            )
        }
        // app名称点击事件：连续点击到计数归零后展示设备信息
        val appName = findCachedViewById(R.id.about_app_name) as TextView
        // Starting from 8, the first eight taps bring the count down to 0. Those that leave it at
        // 3, 2, 1 or 0 show a toast. The ninth tap shows the panel.
        appName.setOnClickListener { v: View? ->
            if (clickCountdown == 0) {
                (findCachedViewById(R.id.app_info) as TextView).visibility = View.VISIBLE
                // The panel lists the current and original channel, the activity channel, the
                // device id and the ad SDK version name.
                val sceneAdService =
                    ServiceRouter.getService(IModuleSceneAdService::class.java)
                (findCachedViewById(R.id.app_info) as TextView).text =
                    String.format(
                        "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                        ChannelInfo.getChannel(this@AboutActivity),
                        ChannelInfo.getOriginChannel(this@AboutActivity),
                        ActivityChannelInfo.getActivityChannel(),
                        DeviceInfo.getDeviceId(this@AboutActivity),
                        sceneAdService.getSDKVersionName()
                    )
            } else {
                clickCountdown -= 1
                if (clickCountdown <= 3) {
                    ToastUtils.showShort(String.format("还有%s展示设备信息", clickCountdown))
                }
            }
        }

        // 点击复制app信息
        val appInfo = findCachedViewById(R.id.app_info) as TextView
        appInfo.setOnClickListener { v: View? ->
            copyText(
                findCachedViewById(R.id.app_info) as TextView?
            )
        }
    }

    /**
     * 复制TextView的文本到剪贴板
     */
    fun copyText(v: TextView?) {
        // Nothing is copied, and no toast appears, when the view is null or its text is empty.
        if (v != null && TextUtils.isEmpty(v.getText()) == false) {
            ClipboardUtils.copy(this, v.text.toString())
            ToastUtils.showShort("复制成功")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Must follow setContentView, because showAppVersion and the listeners it installs look up
        // views in this layout.
        showAppVersion()
    }

    fun showAppVersion() {
        val appVersion = findCachedViewById(R.id.about_app_version) as TextView
        appVersion.text = String.format("Version %s", AppUtils.getAppVersionName())

        // 初始化点击事件
        setClickListeners()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the analytics SDK's push tracking after the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    fun findCachedViewById(id: Int): View? {
        var result = viewCache[id]
        // A missing view is not cached and returns null, so a later call with the same id searches
        // the hierarchy again.
        if (result == null) {
            result = findViewById(id)
            if (result == null) {
                return null
            }
            viewCache[id] = result
        }
        return result
    }
}
