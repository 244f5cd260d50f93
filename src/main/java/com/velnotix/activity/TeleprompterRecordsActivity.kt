/*
 * Shows one saved teleprompter record: it reads a title and a JSON "genResult" from the intent,
 * downloads the text at its "genUrl" through UrlTextTask, and displays it. The start button hands
 * the title and text to FloatWindowHelper only after overlay permission and non-empty text are
 * confirmed.
 */
package com.velnotix.activity

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.velnotix.databinding.ActivityTelepropterRecordsDetailBinding
import org.json.JSONObject
import unnamed.FloatWindowHelper
import unnamed.StatusBarHelper
import unnamed.UrlTextTask

/**
 * 提词记录结果页面
 */
class TeleprompterRecordsActivity : BaseLoadingActivity<ActivityTelepropterRecordsDetailBinding>() {
    /**
     * Stays empty until the download returns non-empty text, and onStartClick refuses to start
     * while it is empty.
     */
    private var content=""
    private var title=""


    override fun inflateViewBinding(inflater: LayoutInflater): ActivityTelepropterRecordsDetailBinding {
        return ActivityTelepropterRecordsDetailBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarHelper.setStatusBarStyle(this, false)
    }

    override fun initData() {
        val genResult = intent.getStringExtra("genResult")
        // toString() turns a missing extra into the string "null" instead of leaving the title
        // null.
        title = intent.getStringExtra("title").toString()
        bindListeners()
        binding.tvTitle.text = title
        val jsonObject = JSONObject(genResult)
        // getString throws JSONException when genUrl is absent.
        val genUrl = jsonObject.getString("genUrl")
        UrlTextTask(this) { it -> onContentLoaded(it)}.execute(genUrl)
    }

    private fun onContentLoaded(text: String?) {
        // Null or empty results are ignored, so any earlier content stays.
        if (!TextUtils.isEmpty(text)){
            setContent(text.toString())
        }
    }

    fun bindListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivStart.setOnClickListener { onStartClick(it) }
    }
    fun setContent(content: String) {
        this.content = content;
        // tvCount receives the full text, not a count.
        binding.tvCount.text = content
    }

    private fun onBackClick(view: View) {
            finish()
    }

    private fun onStartClick(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtils.showShort("悬浮窗权限未开启")
                return
            }
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("提词内容不能为空")
            return
        }
        // The task is sent to the background before the floating window is shown, so the overlay
        // sits over whatever comes to the front.
        moveTaskToBack(true)
        FloatWindowHelper.getInstance(this).show(title, content)
    }
}
