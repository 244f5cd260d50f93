package com.renrilin.stepaward.base.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's dialogs: inflates the binding as the dialog's view, then sets the window up
 * and wires the listeners.
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    protected abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun applyWindowParams(savedInstanceState: Bundle?)

    protected abstract fun initListeners()

    protected open fun isDialogCancelable(): Boolean = true

    protected open fun getDialogPadding(): Rect = Rect()

    protected open fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    protected open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = isDialogCancelable()
        binding = inflateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowParams(savedInstanceState)
        initListeners()
    }
}
