/*
 * Dialog fragment that asks for confirmation and reports the result through callback when it
 * closes. Each of its three buttons sets isConfirmed and then dismisses. onDismiss passes that
 * flag to callback, so a cancel by other means reports false. applyWindowParams styles the window
 * using getBackgroundResId, getGravity, and the padding and size getters.
 */
package com.renrilin.stepaward.module.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.dialog.BaseFragmentDialog
import com.renrilin.stepaward.databinding.NotificationOtherDialogBinding

class NotificationOtherDialog(
    private val callback: (Boolean) -> Unit = {},
) : BaseFragmentDialog<NotificationOtherDialogBinding>() {

    // Starts false, and only confirmButton sets it true.
    private var isConfirmed = false // 用于判断是否点击确认按钮

    override fun applyWindowParams(savedInstanceState: Bundle?) {
        // run skips everything when the dialog or its window is null, so nothing is applied in
        // that case.
        dialog?.window?.run {
            // 设置背景资源
            setBackgroundDrawableResource(getBackgroundResId())

            // 设置 DecorView 的 padding（可按需设置）
            val padding = getDialogPadding()
            decorView.setPadding(padding.left, padding.top, padding.right, padding.bottom)

            // 设置窗口属性：位置、宽度、高度
            val lp = attributes
            lp.gravity = getGravity()
            lp.width = getWindowWidth()
            lp.height = getWindowHeight()
            // Assigning attributes back makes the window apply the changed layout params.
            attributes = lp

            // gravity 为底部时设置底部弹出动画
            if (lp.gravity == Gravity.BOTTOM) {
                setWindowAnimations(R.style.base_bottom_animation_dialog)
            }
        }
    }


    override fun initListeners() {
        binding.confirmButton.setOnClickListener {
            isConfirmed = true
            dismiss()
        }

        binding.dismissButton.setOnClickListener {
            isConfirmed = false
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            isConfirmed = false
            dismiss()
        }
    }

    // callback runs once per dismissal, after the base handling, and receives whatever the last
    // button click stored.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 调用 callback 返回点击状态
        callback.invoke(isConfirmed)
    }

    fun getBackgroundResId(): Int {
        val backgroundResId = R.drawable.shape_first
        return backgroundResId
    }

    fun getGravity(): Int {
        return Gravity.CENTER_VERTICAL
    }

    override fun isDialogCancelable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NotificationOtherDialogBinding {
        // Passing false for attachToParent lets the dialog add the view itself.
        val viewBinding = NotificationOtherDialogBinding.inflate(inflater, container, false)
        return viewBinding
    }

}
