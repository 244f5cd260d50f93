package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's screens: inflates the binding, shows it, then runs the set-up hooks.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    protected abstract fun inflateViewBinding(inflater: LayoutInflater): VB

    /** Views and status bar, once after the content is set. */
    protected open fun initView() {}

    /** Extras, data and listeners, once after [initView]. */
    protected open fun initData() {}

    /** Runs on every resume. */
    protected open fun onResumeHook() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateViewBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }
}
