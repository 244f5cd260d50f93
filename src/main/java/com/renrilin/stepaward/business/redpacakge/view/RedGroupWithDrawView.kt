/*
 * Shows a panel of withdrawal tiers as a two-column grid, with a progress bar and tip images that
 * follow the selected tier, plus buttons that either hand a tier to the caller or run a reward ad
 * that ends by finishing the host activity. showView registers the listeners once and observes the
 * view model; each emitted list goes through updateWithdrawInfo, which preselects a tier, feeds
 * the adapter, sets selectedIndex and redraws through bindRewardInfo. selectedIndex is shared
 * state: the adapter's selectItem and updateWithdrawInfo write it, and btnWithdraw and
 * bindRewardInfo read it. adReady is set by the ad listeners and read when the loading animation
 * ends, to decide whether to offer a reload. The view must be inflated from XML so that
 * onFinishInflate creates the binding before showView runs.
 */
package com.renrilin.stepaward.business.redpacakge.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrilin.stepaward.base.utils.ktx.countDown
import com.renrilin.stepaward.business.R
import com.renrilin.stepaward.business.bean.RedGroupWithDrawListInfo
import com.renrilin.stepaward.business.databinding.LayoutRedGroupWithdrawListBinding
import com.renrilin.stepaward.business.redpacakge.RedGroupTaskViewModel
import com.renrilin.stepaward.business.redpacakge.RedGroupWithTaskActivity
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeRelativeLayout
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import kotlinx.coroutines.Job

import unnamed.AdInfo
import unnamed.AdConfig
import unnamed.AdManager
import unnamed.AppDispatchers
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.LifecycleUtils
import unnamed.RewardAdHelper
import unnamed.AdListener
import unnamed.StringDecryptor
import unnamed.ThreadDispatcher
import unnamed.TimeFormatter
import unnamed.ViewClickExtensions
import unnamed.hide
import unnamed.show

/**
 * The context passed in must implement ViewModelStoreOwner; otherwise the cast in the viewModel
 * initializer throws ClassCastException while the view is being constructed.
 */
class RedGroupWithDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only in onFinishInflate, so any method that touches binding before inflation
     * finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutRedGroupWithdrawListBinding
    /**
     * The view model comes from the context's ViewModelStore, so when the context is the activity,
     * the view and the activity share one RedGroupTaskViewModel instance.
     */
    private val viewModel =
        ViewModelProvider(context as ViewModelStoreOwner).get(RedGroupTaskViewModel::class.java)
    /**
     * Holds the running loading-progress animation so cancelAnimators can stop it as soon as an ad
     * shows.
     */
    private var progressAnimator: ValueAnimator? = null
    private var tipAnimator: ObjectAnimator? = null
    /**
     * Replaced on every showView and every observed update. The quick-withdraw button reads index
     * 0, and the withdraw button reads selectedIndex.
     */
    private var withdrawConfigList = mutableListOf<RedGroupWithDrawListInfo.WithdrawConfigListBean>()
    private lateinit var withdrawListInfo: RedGroupWithDrawListInfo
    val TAG: String = StringDecryptor.decrypt("")
    /**
     * Guards showView so listeners, the observer and the preload are set up only once; later calls
     * still refresh withdrawConfigList and withdrawListInfo before returning.
     */
    private var viewShown = false
    /**
     * Set to true when an ad loads or shows. Nothing in this class sets it back to false, so after
     * the first ad every later end of the progress animation skips the reload prompt.
     */
    private var adReady = false
    private var adRequested = false
    /**
     * Index of the tier the user is acting on; read when the withdraw button is tapped and when
     * bindRewardInfo picks its layout.
     */
    private var selectedIndex = 0

    private var timerJob: Job? = null
    /**
     * Makes startTimeInterval a one-shot for the life of this view.
     */
    private var intervalStarted = false

    /**
     * Handler from the most recent showRewardAd call; finishActivity reports its ad callback.
     */
    private var adHandler: XYAdHandler? = null

    /**
     * Binds each tier row, switching the labels and the two layouts that represent the selected
     * and unselected states.
     */
    private val mAdapter =
        object : BaseQuickAdapter<RedGroupWithDrawListInfo.WithdrawConfigListBean, BaseViewHolder>(R.layout.item_red_group_withdraw_level) {
            var lastSelected = 0
            var hasSelection = false

            override fun convert(
                holder: BaseViewHolder,
                item: RedGroupWithDrawListInfo.WithdrawConfigListBean
            ) {
                if (item == null) {
                    return
                }

                val rlUnselected: RelativeLayout = holder.getView<ShapeRelativeLayout>(R.id.rl_unselected)
                // Exact double comparison: only a tier whose money is exactly 0.15 takes this
                // branch. For example, 0.15 goes here, while 0.2 and 10.0 go to the else branch.
                if (item.money == 0.15) {
                    // The first two matched levels show item_iv_tag at full opacity. Any other
                    // 0.15 tier hides the tag and is dimmed to alpha 0.5.
                    when (item.withdrawLevel) {
                        StringDecryptor.decrypt("") -> {
                            holder.setVisible(R.id.item_iv_tag, true)
                            holder.setText(R.id.item_tv_money, StringDecryptor.decrypt(""))
                            holder.setText(R.id.item_tv_money2, StringDecryptor.decrypt(""))
                            rlUnselected.alpha = 1f
                        }

                        StringDecryptor.decrypt("") -> {
                            holder.setVisible(R.id.item_iv_tag, true)
                            holder.setText(R.id.item_tv_money, StringDecryptor.decrypt(""))
                            holder.setText(R.id.item_tv_money2, StringDecryptor.decrypt(""))
                            rlUnselected.alpha = 1f
                        }

                        else -> {
                            holder.setVisible(R.id.item_iv_tag, false)
                            holder.setText(R.id.item_tv_money, StringDecryptor.decrypt(""))
                            holder.setText(R.id.item_tv_money2, StringDecryptor.decrypt(""))
                            rlUnselected.alpha = 0.5f
                        }
                    }
                    // item_iv_tag1 marks every 0.15 tier, whatever its level.
                    holder.setVisible(R.id.item_iv_tag1, true)
                } else {
                    rlUnselected.alpha = 1f
                    holder.setVisible(R.id.item_iv_tag1, false)
                    // toInt truncates, so a tier of 2.9 is shown as "2" in both the selected and
                    // unselected layouts.
                    holder.setText(R.id.item_tv_money, "${item.money.toInt()}")
                    holder.setText(R.id.item_tv_money2, "${item.money.toInt()}")
                    holder.setVisible(R.id.item_iv_tag, false)
                }

                // Only one of the two layouts is visible at a time. Both carry the same money
                // text, so changing the selection only toggles visibility.
                if (item.isSelected) {
                    holder.setVisible(R.id.rl_selected, true)
                    holder.setVisible(R.id.rl_unselected, false)
                } else {
                    holder.setVisible(R.id.rl_selected, false)
                    holder.setVisible(R.id.rl_unselected, true)
                }
            }

            // Clears every flag, then marks only the tapped position and copies it into the outer
            // selectedIndex. A position outside the data leaves nothing selected and leaves
            // selectedIndex unchanged. notifyDataSetChanged then rebinds every row so convert
            // redraws the selected and unselected layouts.
            fun selectItem(position: Int) {
                hasSelection = false
                data.forEachIndexed { index, item ->
                    item.isSelected = false
                    if (position == index) {
                        item.isSelected = true
                        lastSelected = index
                        this@RedGroupWithDrawView.selectedIndex = index
                    }
                }
                notifyDataSetChanged()
            }

        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToParent is true, so the inflated layout becomes a child of this view itself.
        binding = LayoutRedGroupWithdrawListBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * withdrawCallback receives the money and withdrawLevel of the first tier when the
     * quick-withdraw button is tapped. The view hides itself just before the callback runs.
     */
    fun showView(
        activity: Activity,
        redGroupWithDrawInfo: RedGroupWithDrawListInfo,
        withdrawCallback: (Double, String) -> Unit
    ) {
        withdrawConfigList = redGroupWithDrawInfo.withdrawConfigList
        withdrawListInfo = redGroupWithDrawInfo
        if (viewShown) return
        viewShown = true

        // Observation starts before the listeners are set, so any list the view model emits drives
        // updateWithdrawInfo, which fills the adapter and the progress views.
        observeData(activity)
        show()

        EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))

        with(binding) {
            tvTip2.text = StringDecryptor.decrypt("")
            tvCompleteTask.text = StringDecryptor.decrypt("")
            tvPassTask.text = StringDecryptor.decrypt("")
            layoutAdLoading.root.findViewById<TextView>(R.id.tv_text).text =
                StringDecryptor.decrypt("")

            // Closing only stops the task animation when the host is RedGroupWithTaskActivity; it
            // neither hides this view nor finishes the activity.
            ivClose.setOnClickListener { view ->
                if (activity is RedGroupWithTaskActivity) {
                    activity.stopTaskAnimation()
                }
                // Analytics click tracking; the same call closes every click listener in this
                // class.
                com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(
                    view
                )
            }

            // Two columns: tiers fill left to right, so even adapter positions land in the left
            // column.
            rvRedGroupWithdrawList.apply {
                layoutManager =
                    GridLayoutManager(this.context, 2, GridLayoutManager.VERTICAL, false)
                adapter = this@RedGroupWithDrawView.mAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Every item gets a 5dp top gap, and left-column items also get a 6dp
                        // right gap. Positions 0 and 2 take the first branch, 1 and 3 the second.
                        // A detached view reports -1, and -1 % 2 is -1 in Kotlin, so it falls to
                        // the else branch.
                        val position = parent.getChildAdapterPosition(view)
                        val totalCount = parent.adapter?.itemCount
                        if (totalCount == null) {
                            return
                        }
                        when {
                            position % 2 == 0 -> outRect.set(
                                0,
                                DensityUtils.dp2px(5),
                                DensityUtils.dp2px(6),
                                0
                            )
                            else -> outRect.set(0, DensityUtils.dp2px(5), 0, 0)
                        }
                    }
                })
            }

            // Always uses the first tier, not selectedIndex. On an empty list, index 0 throws, the
            // catch prints the trace, and neither hide nor the callback runs.
            btnQuickWithdraw.setOnClickListener { view ->
                EventTracker.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                try {
                    val item = withdrawConfigList[0]
                    if (item != null) {
                        this@RedGroupWithDrawView.hide()
                        withdrawCallback.invoke(item.money, item.withdrawLevel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(
                    view
                )
            }

            // A tier whose level matches this particular value only shows a toast; it is never
            // selected and the progress is not recomputed.
            mAdapter.setOnItemClickListener { _, _, position ->
                if (StringDecryptor.decrypt("") == mAdapter.getItem(position)?.withdrawLevel) {
                    android.widget.Toast.makeText(
                        this@RedGroupWithDrawView.context,
                        StringDecryptor.decrypt(""),
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                    return@setOnItemClickListener
                }
                mAdapter.selectItem(position)
                val adapterItem = mAdapter.data[position]
                val money = adapterItem.money
                // Strictly greater than 1: a tier of exactly 1.0, like 0.3, gets the withdraw_5min
                // and withdraw_tips images.
                if (money > 1) {
                    this@RedGroupWithDrawView.binding.ivTip.setImageResource(R.drawable.withdraw_buzu)
                    this@RedGroupWithDrawView.binding.ivAddTip.setImageResource(R.drawable.withdraw_tips2)
                    tvTip2.text = StringDecryptor.decrypt("")
                } else {
                    this@RedGroupWithDrawView.binding.ivTip.setImageResource(R.drawable.withdraw_5min)
                    this@RedGroupWithDrawView.binding.ivAddTip.setImageResource(R.drawable.withdraw_tips)
                    tvTip2.text = StringDecryptor.decrypt("")
                }
                // Recomputes the progress and tips for the new selectedIndex; for index 0,
                // bindRewardInfo sets the images and tip text again itself.
                bindRewardInfo(activity, withdrawListInfo, "", null)
            }

            // Tiers above 1 go to showRewardAd. Smaller tiers compare the reward count with the
            // limit: below the limit an ad is shown through AdManager, otherwise the level is
            // passed to the activity's showRedGroupResult.
            btnWithdraw.setOnClickListener { view ->
                val item = withdrawConfigList[selectedIndex]
                if (item.money > 1) {
                    EventTracker.track(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                    )
                    this@RedGroupWithDrawView.showRewardAd(
                        activity,
                        StringDecryptor.decrypt("")
                    )
                } else {
                    EventTracker.track(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                    )
                    // Both values are truncated before comparing; for example, a count of 2.0
                    // against a limit of 3.0 gives 2 < 3, so the ad path runs.
                    val rewardTotalCount = withdrawListInfo.rewardTotalCount.toInt()
                    val withdrawRewardLimit = withdrawListInfo.withdrawRewardLimit.toInt()
                    if (rewardTotalCount < withdrawRewardLimit) {
                        // The loading overlay starts before AdManager.show so something is visible
                        // while the ad loads. If no ad is ready when the animation ends, the
                        // overlay switches to the reload prompt.
                        startProgressAnimation(activity, null)
                        AdManager.show(activity, object : AdListener() {
                            override fun onVideoFinished() {
                                super.onVideoFinished()
                            }

                            override fun onAdShowed() {
                                super.onAdShowed()
                                adReady = true
                                // Setting adReady before cancelling matters: cancel makes the
                                // animator call onAnimationEnd, and there adReady is already true,
                                // so the reload prompt is not shown.
                                this@RedGroupWithDrawView.cancelAnimators()
                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                                val handler = AdManager.currentHandler()
                                // Closing the ad reports the current AdManager handler's callback
                                // and finishes the activity.
                                finishWithAd(activity, handler?.getAdCallback(), null)
                            }

                            override fun onAdFailed(msg: String?) {
                                super.onAdFailed(msg)
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                adReady = true
                            }
                        })
                    } else {
                        if (activity is RedGroupWithTaskActivity) {
                            activity.showRedGroupResult(item.withdrawLevel)
                        }
                    }
                }
                com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(
                    view
                )
            }
        }
        // Preloads the ad that the withdraw and reload paths later show, so it can be ready before
        // the button is tapped.
        AdManager.preload(
            activity,
            StringDecryptor.decrypt("")
        )
    }

    private fun onProgressUpdate(bar: ProgressBar, animator: ValueAnimator) {
        // The cast holds because the animator is built with ValueAnimator.ofInt.
        bar.progress = animator.animatedValue as Int
    }

    /**
     * Null results are ignored. Otherwise, the first tier is preselected unless its level matches
     * a particular value, in which case the second tier is preselected instead.
     */
    private fun updateWithdrawInfo(
        activity: Activity,
        withdrawInfo: RedGroupWithDrawListInfo?
    ) {
        if (withdrawInfo == null) {
            return
        }

        withdrawConfigList = withdrawInfo.withdrawConfigList
        withdrawListInfo = withdrawInfo
        // An empty list makes index 0 throw; the catch keeps going, so the adapter still receives
        // the empty list.
        try {
            val item = withdrawInfo.withdrawConfigList[0]
            if (StringDecryptor.decrypt("") != item.withdrawLevel) {
                withdrawInfo.withdrawConfigList.forEachIndexed { index, bean ->
                    bean.isSelected = index == 0
                }
            } else {
                withdrawInfo.withdrawConfigList.forEachIndexed { index, bean ->
                    bean.isSelected = (index == 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The adapter is given the same list that withdrawConfigList holds, so selectItem's flag
        // changes are seen through both references.
        mAdapter.setNewInstance(withdrawInfo.withdrawConfigList)
        // selectedIndex ends at the last flagged tier; if none is flagged, it keeps its previous
        // value.
        withdrawInfo.withdrawConfigList.forEachIndexed { index, bean ->
            if (bean.isSelected) {
                selectedIndex = index
            }
        }

        bindRewardInfo(activity, withdrawInfo, "", null)
        binding.tvTotalMoney.text = "${withdrawInfo.coinInfo.cash.toString()}"
    }

    /**
     * Hides the loading overlay and stops the progress animation. Listeners are removed only after
     * cancel, so onAnimationEnd still runs once during the cancel.
     */
    private fun cancelAnimators() {
        with(binding) {
            layoutAdLoading.root.hide()
            cancelTipAnimator()
            layoutAdLoading.root.hide()
            progressAnimator?.cancel()
            progressAnimator?.removeAllListeners()
        }
    }

    private fun cancelTipAnimator() {
        tipAnimator?.cancel()
        tipAnimator = null
    }

    /**
     * The countdown job runs on AppDispatchers.background; each tick formats the remaining value
     * with TimeFormatter and posts it to tvTimer on the main thread.
     */
    private fun startTimeInterval() {
        if (intervalStarted) {
            return
        }
        intervalStarted = true
        (6..15).random()
        timerJob?.cancel()
        // countDown receives 300 as its start value, the tick lambda, an empty completion lambda,
        // and the dispatcher.
        timerJob = countDown(
            300,
            { remainingSeconds: Int ->
                ThreadDispatcher.runOnMain {
                    binding.tvTimer.text = TimeFormatter.format(remainingSeconds, false)
                }
            },
            {
            },
            AppDispatchers.background
        )
    }

    /**
     * Cancels the job but leaves intervalStarted true, so a later startTimeInterval call returns
     * without starting a new countdown.
     */
    fun cancelTimeInterval() {
        timerJob?.cancel()
    }

    /**
     * Index 0 shows reward progress as rewardTotalCount out of withdrawRewardLimit and starts the
     * timer. Any other index shows cash against the tier amount. For example, cash 3.7 with a tier
     * of 10 gives max 10, progress 3, and text "3.7" followed by the tier value 10.
     */
    private fun bindRewardInfo(
        activity: Activity,
        redGroupWithDrawInfo: RedGroupWithDrawListInfo,
        tag: String,
        callback: ((Boolean) -> Unit)?
    ) {
        // An index outside the list throws on the lookup and lands in the catch, leaving every
        // view as it was.
        try {
            val item = redGroupWithDrawInfo.withdrawConfigList[selectedIndex]
            when (selectedIndex) {
                0 -> {
                    startTimeInterval()
                    with(binding) {
                        pbProgress.max = redGroupWithDrawInfo.withdrawRewardLimit.toInt()
                        pbProgress.progress = redGroupWithDrawInfo.rewardTotalCount.toInt()
                        // Each setForegroundColor applies to the segment appended just before it.
                        // If parseColor throws, the catch skips the rest of this block, so
                        // tvBtnTip, the timer and the images keep their old state.
                        com.blankj.utilcode.util.SpanUtils.with(tvWithdrawTip)
                            .append(redGroupWithDrawInfo.rewardTotalCount.toString())
                            .setForegroundColor(android.graphics.Color.parseColor(StringDecryptor.decrypt("")))
                            .append(StringDecryptor.decrypt("") + redGroupWithDrawInfo.withdrawRewardLimit)
                            .setForegroundColor(android.graphics.Color.parseColor(StringDecryptor.decrypt("")))
                            .create()
                        tvBtnTip.text = StringDecryptor.decrypt("")
                        tvTimer.show()
                        llWithdrawTimeout.hide()
                        ivTip.setImageResource(R.drawable.withdraw_5min)
                        ivAddTip.setImageResource(R.drawable.withdraw_tips)
                        tvTip2.text = StringDecryptor.decrypt("")
                    }
                }

                else -> {
                    with(binding) {
                        tvBtnTip.text = StringDecryptor.decrypt("")
                        pbProgress.max = item.money.toInt()
                        pbProgress.progress = redGroupWithDrawInfo.coinInfo.cash.toInt()
                        com.blankj.utilcode.util.SpanUtils.with(tvWithdrawTip)
                            .append(redGroupWithDrawInfo.coinInfo.cash.toString())
                            .setForegroundColor(android.graphics.Color.parseColor(StringDecryptor.decrypt("")))
                            .append(StringDecryptor.decrypt("") + item.money.toInt())
                            .setForegroundColor(android.graphics.Color.parseColor(StringDecryptor.decrypt("")))
                            .create()
                        tvTimer.hide()
                        llWithdrawTimeout.show()
                        ivTip.setImageResource(R.drawable.withdraw_buzu)
                        ivAddTip.setImageResource(R.drawable.withdraw_tips2)
                        tvTip2.text = StringDecryptor.decrypt("")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showRewardAd(activity: Activity, adAdCode: String) {
        // The loading view is centered over the activity's decor view, which is cast to
        // FrameLayout, and is added on the main thread.
        val loadingView = RewardLoadingView(activity)
        val forLoop = activity.window.decorView as FrameLayout
        ThreadDispatcher.runOnMain {
            loadingView.startLoading()
            val loadingParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            loadingView.layoutParams = loadingParams
            forLoop.addView(loadingView)
        }
        // A new handler replaces the previous one on each call, so finishActivity always reports
        // the newest handler's callback.
        adHandler = XYAdHandler(
            activity,
            XYAdRequest(adAdCode),
            AdConfig(),
            object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    TAG
                    adAdCode + StringDecryptor.decrypt("")
                    ThreadDispatcher.runOnMain {
                        forLoop.removeView(loadingView)
                        // The loading view is removed just before the ad is shown on the main
                        // thread.
                        adHandler?.show(activity)
                    }
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    ThreadDispatcher.runOnMain {
                        forLoop.removeView(loadingView)
                        // A failed load still ends the flow through finishActivity, which hides
                        // the view and finishes the activity.
                        finishActivity(activity)
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Closing the ad and finishing the video both end the flow through
                    // finishActivity.
                    finishActivity(activity)
                }

                override fun onVideoFinished() {
                    super.onVideoFinished()
                    finishActivity(activity)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    TAG
                    adAdCode + StringDecryptor.decrypt("")
                }
            })
        adHandler?.load()
        // Remove the loading view if the ad has not come back within five seconds
        ThreadDispatcher.postDelayed({
            onRewardTimeout(forLoop, loadingView)
        }, 5000L)
    }

    /**
     * Removes the loading view if the ad has not already done so.
     */
    private fun onRewardTimeout(forLoop: FrameLayout, loadingView: RewardLoadingView) {
        forLoop.removeView(loadingView)
    }

    /**
     * Runs 0 to 100 over 3000 ms, repeated twice, so three passes take about 9 seconds.
     * onAnimationEnd fires after the last pass or on cancel, and it shows the reload prompt only
     * if no ad has loaded or shown.
     */
    private fun startProgressAnimation(
        activity: Activity,
        callback: ((Boolean) -> Unit)?
    ) {
        with(binding) {
            layoutAdLoading.root.show()
            val progressBar = layoutAdLoading.root.findViewById<ProgressBar>(R.id.pb_progress)
            progressBar.show()
            layoutAdLoading.root.findViewById<TextView>(R.id.tv_text2).hide()
            layoutAdLoading.root.findViewById<ImageView>(R.id.ic_btn_reload_ad).hide()
            layoutAdLoading.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide).hide()

            progressBar.max = 100
            val animator = ValueAnimator.ofInt(0, 100)
            progressAnimator = animator
            animator.apply {
                duration = 3000L
                repeatCount = 2
                repeatMode = ValueAnimator.RESTART
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { updatedAnimator ->
                    onProgressUpdate(progressBar, updatedAnimator)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // Clearing the listeners here makes sure this end handler runs only once
                        // per animator.
                        progressAnimator?.removeAllListeners()
                        animator.cancel()
                        // No ad has shown by the end of the progress: offer a reload
                        if (!adReady) {
                            setupViews(activity, callback)
                        }
                    }
                })
                start()
            }
        }
    }

    /**
     * Switches the overlay from progress to a reload prompt: the progress bar is hidden, and a
     * second text, a reload button and a finger animation are shown. Tapping reload preloads and
     * shows an ad whose show and close handling matches the withdraw button's path.
     */
    private fun setupViews(activity: Activity, callback: ((Boolean) -> Unit)?) {
        with(binding) {
            layoutAdLoading.root.show()
            layoutAdLoading.root.findViewById<TextView>(R.id.tv_text2).show()
            val btnReloadAd = layoutAdLoading.root.findViewById<ImageView>(R.id.ic_btn_reload_ad)
            btnReloadAd.show()
            btnReloadAd?.setOnClickListener { view ->
                adRequested = true
                AdManager.preload(
                    activity,
                    StringDecryptor.decrypt("")
                )
                AdManager.show(activity, object : AdListener() {
                    override fun onAdShowed() {
                        super.onAdShowed()
                        adReady = true
                        this@RedGroupWithDrawView.cancelAnimators()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        finishWithAd(activity, AdManager.currentHandler()?.getAdCallback(), callback)
                    }
                })
                com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(
                    view
                )
            }
            val progressBar = layoutAdLoading.root.findViewById<ProgressBar>(R.id.pb_progress)
            progressBar.hide()
            val ivLottieFinger =
                layoutAdLoading.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
            ivLottieFinger.show()
            ivLottieFinger.playAnimation()
        }
    }

    /**
     * Preloads the next ad, reports the ad result with the flag false, then finishes the activity;
     * a null activity skips finishing. callback is not invoked here.
     */
    private fun finishWithAd(
        activity: Activity?,
        adCallback: AdInfo?,
        callback: ((Boolean) -> Unit)?
    ) {
        AdManager.preload(
            activity,
            StringDecryptor.decrypt("")
        )
        RewardAdHelper().handleAdResult(
            adCallback,
            false,
            StringDecryptor.decrypt("")
        )
        activity?.finish()
    }

    /**
     * Reports the result of the last showRewardAd handler, hides this view, then finishes the
     * activity.
     */
    fun finishActivity(activity: Activity) {
        RewardAdHelper().handleAdResult(
            adHandler?.getAdCallback(),
            false,
            StringDecryptor.decrypt("")
        )
        hide()
        activity.finish()
        StringDecryptor.decrypt("")
    }

    private fun observeData(activity: Activity) {
        // If no lifecycle owner can be obtained from the activity, nothing is observed and the
        // list is never refreshed from the view model.
        LifecycleUtils.getLifecycleOwner(activity)?.let {
            viewModel.withDrawListRef.observe(it) { withdrawResult ->
                this@RedGroupWithDrawView.updateWithdrawInfo(activity, withdrawResult)
            }
        }
    }

}
