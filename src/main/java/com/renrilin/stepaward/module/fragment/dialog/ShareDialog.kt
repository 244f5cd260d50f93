package com.renrilin.stepaward.module.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.renrilin.stepaward.R

/** Offers the reminder's link two ways: share it to a platform, or copy it. */
class ShareDialog(
    private val onShare: () -> Unit = {},
    private val onCopy: () -> Unit = {},
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_share, container, false)
        view.findViewById<View>(R.id.share_wechat_button).setOnClickListener {
            onShare()
            dismiss()
        }
        view.findViewById<View>(R.id.share_copy_button).setOnClickListener {
            onCopy()
            dismiss()
        }
        return view
    }
}
