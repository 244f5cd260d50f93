/*
 * Shows a beginner screen whose title and subtitle wrap the app name read from string resources,
 * with a close button that finishes the activity. inflateViewBinding supplies the binding, and
 * initData assumes it is ready: it fills both texts first and then attaches the close listener.
 */
package com.renrilin.stepaward.module.fragment.activity

import android.view.LayoutInflater
import com.renrilin.stepaward.R
import com.renrilin.stepaward.databinding.ActivityBeginnerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.StatusBarHelper
import com.velnotix.activity.BaseLoadingActivity
import unnamed.StringDecryptor

@Route(path = "/variant/BeginnerActivity")
class BeginnerActivity : BaseLoadingActivity<ActivityBeginnerBinding>() {

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBeginnerBinding {
        val viewBinding = ActivityBeginnerBinding.inflate(inflater)
        return viewBinding
    }

    override fun initData() {
        // 读取 strings.xml 中的应用名称并拼接到标题文本中
        val formatStr = resources.getText(R.string.app_name)
        // Both texts place the resource name between decrypted pieces; the subtitle ends with a
        // literal closing parenthesis instead of a second piece.
        binding.titleText.text = StringDecryptor.decrypt("") + formatStr + StringDecryptor.decrypt("")
        binding.subtitleText.text = StringDecryptor.decrypt("") + formatStr + ")"

        // Attaches the listener once for each initData call, after the texts are set.
        initClickListener()
    }

    fun initClickListener() {
        // 关闭按钮点击
        binding.closeButton.setOnClickListener {
            finish() // 关闭 Activity
        }

    }

}
