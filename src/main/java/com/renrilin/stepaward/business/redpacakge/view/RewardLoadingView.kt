package com.renrilin.stepaward.business.redpacakge.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A spinner laid over the screen while a reward ad loads. */
class RewardLoadingView(context: Context) : FrameLayout(context) {
    private val progressBar = ProgressBar(context).also {
        it.visibility = View.GONE
        addView(it)
    }

    fun startLoading() {
        progressBar.visibility = View.VISIBLE
    }
}
