package com.renrilin.stepaward.business.redpacakge

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.renrilin.stepaward.business.bean.RedGroupWithDrawListInfo
import com.renrilin.stepaward.business.databinding.ActivityRedGroupWithdrawTaskBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import unnamed.EventTracker
import unnamed.AppComponents
import unnamed.StringDecryptor
import unnamed.ViewClickExtensions

/**
 * Screen that loads a withdraw list, shows either the task view or the reward view depending on
 * the level passed in the launch intent, and runs a withdraw once the user confirms a reward.
 */
class RedGroupWithTaskActivity : AbstractActivity< ActivityRedGroupWithdrawTaskBinding>() {

    private val viewModel: RedGroupTaskViewModel by viewModels()
    /**
     * Replaced in initData from the launch intent; observeWithdrawInfo compares it to pick which
     * view to show.
     */
    private var extraLevel = StringDecryptor.decrypt("")
    /**
     * Level the user last confirmed, stored by setWithdrawLevel just before the withdraw flow
     * starts.
     */
    private var withdrawLevel = ""

    companion object {
        @JvmStatic
        fun start(context: Context, withdrawLevel: String) {
            val intent = Intent(context, RedGroupWithTaskActivity::class.java)
            // The level goes under the same extra key that initData reads back.
            intent.putExtra(StringDecryptor.decrypt(""), withdrawLevel)
            context.startActivity(intent)
        }
    }

    override fun inflateViewBinding(layoutInflater: LayoutInflater): ActivityRedGroupWithdrawTaskBinding {
        return ActivityRedGroupWithdrawTaskBinding.inflate(layoutInflater)
    }

    fun getExtraLevel(): String {
        return extraLevel
    }

    fun observeWithdrawInfo() {
        // A null list returns early, so neither view is shown.
        viewModel.loadWithDrawList {
            if (it == null) {
                return@loadWithDrawList
            }
            // 根据Extra去展示界面
            if (getExtraLevel() == StringDecryptor.decrypt("")) {
                // Task-view path: showView reports the money and level the user picked, and the
                // activity closes instead of showing a reward when the first config's level
                // matches.
                binding.redGroupTaskView.showView(this, it) { money, level ->
                    if (hasMatchingLevel(it)) {
                        finish()
                        return@showView
                    }

                    // The first argument is true on this path and false on the other; a true
                    // confirmation callback starts the withdraw for the picked level.
                    binding.redGroupWithDrawResultView.showRewardView(true, this, it, money, level) { method ->
                        if (method) {
                            setWithdrawLevel(level)
                        }
                    }

                }
            } else if (getExtraLevel() == StringDecryptor.decrypt("")){
                // Uses the first config directly, so an empty withdrawConfigList throws here.
                val config = it.withdrawConfigList[0]
                binding.redGroupWithDrawResultView.showRewardView(false, this, it, config.money.toDouble(), config.withdrawLevel) {
                    it -> if (it) {
                        setWithdrawLevel(config.withdrawLevel)
                    }
                }

            }

        }
    }

    /**
     * Only the first config is checked; any exception, such as an empty list, is printed and
     * treated as no match.
     */
    private fun hasMatchingLevel(withDrawListInfo: RedGroupWithDrawListInfo): Boolean {
        return try {
            val config =  withDrawListInfo.getWithdrawConfigList()[0]
            config.withdrawLevel == StringDecryptor.decrypt("")
        } catch (e: Exception) {
            e.printStackTrace()
            return  false
        }
    }

    fun showRedGroupResult(withdrawLevel: String) {
        // The first lambda tracks an event and then withdraws at the given level; the second only
        // shows a toast.
        AppComponents.getInstance().eventBus.observe(
            this, {
                EventTracker.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                viewModel.withdraw(withdrawLevel) { resultInfo ->
                    val result = resultInfo != null
                    if (result) {
                        ToastUtils.showShort(StringDecryptor.decrypt(""))
                    }

                    // Called on both outcomes, before the result view is shown.
                    ViewClickExtensions.resetClick(binding.redGroupTaskView)
                    binding.newRedGroupWithDrawResultView.showNewRewardView(this@RedGroupWithTaskActivity, resultInfo?.money ?: 0.0, result)
                }
            },
            {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }
        )

    }

    override fun initData() {
        // A missing extra falls back to a default, so extraLevel is set before observeWithdrawInfo
        // compares it.
        extraLevel = intent.getStringExtra(StringDecryptor.decrypt(""))?: StringDecryptor.decrypt("")
        observeWithdrawInfo()
    }

    override fun initView() {
    }
    override fun onDestroy() {
        super.onDestroy()
        // Exceptions are printed and swallowed, so teardown carries on.
        try {
            binding.redGroupTaskView.cancelTimeInterval()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopTaskAnimation() {
        binding.taskAnimationView.stopAnimation()
    }

    /**
     * Called only from the reward view's confirmation callbacks.
     */
    private fun setWithdrawLevel(withdrawLevel: String) {
        this.withdrawLevel = withdrawLevel
        showRedGroupResult(withdrawLevel)
    }
}
