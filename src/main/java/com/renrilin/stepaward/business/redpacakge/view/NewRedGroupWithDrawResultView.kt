package com.renrilin.stepaward.business.redpacakge.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrilin.stepaward.business.R
import unnamed.hide
import unnamed.show

/** The outcome of a withdraw request: success or failure, the money withdrawn; close ends the screen. */
class NewRedGroupWithDrawResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val tvStatus: TextView
    private val tvMoney: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_new_red_group_withdraw_result, this, true)
        tvStatus = findViewById(R.id.tv_result_status)
        tvMoney = findViewById(R.id.tv_result_money)
    }

    fun showNewRewardView(activity: Activity, money: Double, success: Boolean) {
        tvStatus.setText(if (success) R.string.red_group_withdraw_success else R.string.red_group_withdraw_failed)
        tvMoney.text = context.getString(R.string.red_group_money, money)
        tvMoney.visibility = if (success) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_result_close).setOnClickListener {
            hide()
            activity.finish()
        }
        show()
    }
}
