/*
 * Shows a withdrawal-progress overlay and sends the withdraw button either to a confirmation
 * dialog or to a rewarded-ad flow. showRewardView must run first: it stores the mode, page id and
 * callback, observes the shared RedGroupTaskViewModel list when a lifecycle owner is found, and
 * binds the first data; later list emissions re-run bindRewardView with those stored values. On
 * the ad path, startProgressAnimation swaps the content panel for an ad-guide panel with a
 * progress bar. Ad callbacks set animationEnded, which decides whether the bar's end reveals a
 * retry button. Closing an ad goes through handleProcess: in remind mode it finishes the activity,
 * otherwise it asks the view model to reload the list, which feeds the observer again.
 */
package com.renrilin.stepaward.business.redpacakge.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.renrilin.stepaward.base.utils.ktx.countDown
import com.renrilin.stepaward.business.R
import com.renrilin.stepaward.business.bean.RedGroupWithDrawListInfo
import com.renrilin.stepaward.business.redpacakge.RedGroupTaskViewModel
import com.renrilin.stepaward.business.redpacakge.RedGroupWithTaskActivity
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SpanUtils

import kotlin.jvm.JvmOverloads
import kotlin.random.Random

import unnamed.AdListener
import unnamed.AdManager
import unnamed.AppComponents
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.LifecycleUtils
import unnamed.StringDecryptor
import unnamed.ThreadDispatcher
import unnamed.TimeFormatter
import unnamed.TimerMode
import unnamed.ToastHelper
import unnamed.RewardAdHelper
import unnamed.AdInfo
import unnamed.hide
import unnamed.show

class RedGroupWithDrawResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: com.renrilin.stepaward.business.databinding.LayoutRedGroupWithdrawResultBinding
    /**
     * The context must be a ViewModelStoreOwner, or the cast throws while the view is being
     * constructed. Using the activity's store means this view shares the host's
     * RedGroupTaskViewModel instance.
     */
    private val taskViewModel: RedGroupTaskViewModel =
        ViewModelProvider(context as ViewModelStoreOwner).get(RedGroupTaskViewModel::class.java)
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * Guards startCountdown so the countdown starts only once per view, even though bindRewardView
     * runs again on every list update.
     */
    private var timerStarted: Boolean = false
    /**
     * When true, the withdraw button always goes to the ad flow whatever the progress is, and
     * closing the ad finishes the activity.
     */
    private var remindMode: Boolean = false
    /**
     * Kept so that rebinds driven by the observer pass the same callback as the first
     * showRewardView call.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null
    private var pageId = ""
    private var isAdClicked: Boolean = false
    /**
     * Reset to false when the progress bar starts. Set to true by ad load or reward, so the bar's
     * end then skips the retry guide.
     */
    private var animationEnded: Boolean = false
    private var progressAnimator: ValueAnimator? = null
    private var fingerAnimator: ObjectAnimator? = null
    
    /**
     * binding is set only here, so the view must come from XML inflation before showRewardView
     * touches binding; otherwise the lateinit access throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = com.renrilin.stepaward.business.databinding.LayoutRedGroupWithdrawResultBinding.inflate(LayoutInflater.from(context), this, true)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleAnimation?.cancel()
        scaleAnimation = null
        // Listeners are removed before cancel, so the end callback, which would call
        // bindGuideViews, does not fire on a detached view.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }
    
    fun showRewardView(
        remindMode: Boolean, 
        activity: Activity,
        info: RedGroupWithDrawListInfo, 
        money: Double,
        pageId: String, 
        au: ((Boolean) -> Unit)?
    ) {
        this.remindMode = remindMode
        this.resultCallback = au
        this.pageId = pageId
        EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        show()
        binding.layoutAdGuide.root.findViewById<TextView>(R.id.tv_text).text = StringDecryptor.decrypt("")
        binding.tvTitle.text = StringDecryptor.decrypt("")
        // Registers a new observer on each call. Every emission rebinds with the fields stored
        // just above.
        observeViewModel(activity)
        // Posted so the pulse starts after the button has been laid out.
        postPulseAnimation()
        AdManager.preload(activity, StringDecryptor.decrypt(""))
        binding.tvDesc.text = StringDecryptor.decrypt("")
        binding.btnClose.setOnClickListener {
            hide(); activity.finish()
        }
        bindRewardView(activity, info, pageId, au)
        // The remind title gets 20dp of bottom padding. The else branch resets the padding to 0 in
        // case an earlier call set it.
        if (this.remindMode) {
            EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            binding.ivTitle.setImageResource(R.drawable.wx_withdraw_title_remind)
            binding.ivTitle.setPadding(0, 0, 0, DensityUtils.dp2px(20))
        } else {
            EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            binding.ivTitle.setImageResource(R.drawable.wx_withdraw_title)
            binding.ivTitle.setPadding(0, 0, 0, 0)
        }
    }
    
    private fun observeViewModel(activity: Activity) {
        LifecycleUtils.getLifecycleOwner(activity)?.let {
            taskViewModel.withDrawListRef.observe(it) { info ->
                renderRewardInfo(activity, info)
            }
        }
    }
    
    private fun renderRewardInfo(
        activity: Activity,
        i: RedGroupWithDrawListInfo?
    ) {
        // Null emissions are ignored and the current binding stays as it is.
        i ?: return
        bindRewardView(activity, i, this@RedGroupWithDrawResultView.pageId, resultCallback)
    }
    
    private fun postPulseAnimation() {
        binding.btnWithdraw.post { this@RedGroupWithDrawResultView.startPulseAnimation() }
    }
    
    private fun startPulseAnimation() {
        // Scales between 97% and 101% around the centre, 300ms each way, reversing forever, so one
        // full pulse takes 600ms. Only onDetachedFromWindow cancels it.
        scaleAnimation = ScaleAnimation(
            0.97f, 1.01f, 0.97f, 1.01f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        
        binding.btnWithdraw.startAnimation(scaleAnimation)
    }
    
    private fun startCountdown() {
        if (timerStarted) return
        timerStarted = true
        
        // 生成一个 6-15 中的随机值
        val randomSeconds = (6..15).random(Random)
        
        // 倒计时
        val count = 5 * 60
        countDown(count, { i ->
            ThreadDispatcher.runOnMain {
                binding.tvCountdown.text = TimeFormatter.format(i, false)
            }
        }, {
            binding.tvCountdown.hide()
        }, TimerMode.DEFAULT)
    }
    
    private fun bindRewardView(
        activity: Activity,
        i: RedGroupWithDrawListInfo,
        inviteMode: String,
        au: ((Boolean) -> Unit)?
    ) {
        // 1) 进度
        binding.pbReward.max = i.withdrawRewardLimit.toInt()
        // The bar max is the limit. For example, a total of 30 against a limit of 50 fills 30/50
        // of the bar.
        binding.pbReward.progress = i.rewardTotalCount.toInt()
        // 2) 文案
        SpanUtils.with(binding.tvRewardProgress)
            .append(i.rewardTotalCount.toString()).setForegroundColor(Color.parseColor(StringDecryptor.decrypt("")))
            .append(StringDecryptor.decrypt("") + i.withdrawRewardLimit).setForegroundColor(Color.parseColor(StringDecryptor.decrypt(""))).create()
        
        // 3) 状态切换
        when {
            // Both sides are truncated by toInt before comparing. A total of 50 against a limit of
            // 50 counts as reached.
            i.rewardTotalCount.toInt() < i.withdrawRewardLimit.toInt() -> { // 未达标
                binding.tvStatus.text = StringDecryptor.decrypt("")
            }
            
            else -> { // 已达标
                binding.tvStatus.text = StringDecryptor.decrypt("")
            }
        }
        
        // 4) 按钮
        if (i.rewardTotalCount.toInt() >= i.withdrawRewardLimit.toInt()) {
            (activity as? RedGroupWithTaskActivity)?.showRedGroupResult(inviteMode)
        }
        // The listener is replaced on each bind, so it captures the latest i.
        binding.btnWithdraw.setOnClickListener {
            // Remind mode starts the ad flow whatever the progress is. The return skips the
            // threshold branch below.
            if (remindMode == true) {
                startProgressAnimation(activity, au)
                AdManager.show(activity, object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Marks the flag so that, when the progress bar finishes, the retry guide
                        // is not shown.
                        animationEnded = true
                    }
                    
                    override fun onAdShowed() {
                        super.onAdShowed()
                    }
                    
                    override fun onAdRewarded() {
                        super.onAdRewarded()
                        animationEnded = true
                        // Set before stopAnimations because its cancel fires the bar's end
                        // callback, and the flag keeps bindGuideViews from running.
                        stopAnimations()
                    }
                    
                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Passes the current handler's ad callback data on, so the next step can
                        // act on the ad result.
                        handleProcess(activity, AdManager.currentHandler()?.getAdCallback(),
                            au)
                    }
                    
                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                    }
                })
                return@setOnClickListener
            }
            if (i.rewardTotalCount.toInt() >= i.withdrawRewardLimit.toInt()) {
                // The first lambda tracks an event and calls au with true. The second shows a
                // toast.
                AppComponents.getInstance().dialogs().showWithdrawDialog(context, {
                    EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    au?.invoke(true)
                }, {
                    ToastHelper.show(activity, StringDecryptor.decrypt(""))
                })
            } else {
                EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                // 金额未达标 → 显示倒计时进度条，完成后出现"看广告提现"
                startProgressAnimation(activity, au)
                AdManager.show(activity, object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        animationEnded = true
                    }
                    
                    override fun onAdShowed() {
                        super.onAdShowed()
                    }
                    
                    override fun onAdRewarded() {
                        super.onAdRewarded()
                        animationEnded = true
                        stopAnimations()
                    }
                    
                    override fun onAdClosed() {
                        super.onAdClosed()
                        handleProcess(activity, AdManager.currentHandler()?.getAdCallback(),
                            au)
                    }
                    
                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                    }
                })
            }
        }
        EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        // Tracks an event on each bind, but the countdown starts only on the first bind because of
        // timerStarted.
        startCountdown()
    }
    
    private fun startProgressAnimation(
        activity: Activity,
        au: ((Boolean) -> Unit)?
    ) {
        // Reset first, so only ad callbacks fired during this run can suppress the guide.
        animationEnded = false
        binding.layoutContent.hide()
        binding.layoutAdGuide.root.show()
        val pb = binding.layoutAdGuide.root.findViewById<ProgressBar>(R.id.pb_progress)
        val tv = binding.layoutAdGuide.root.findViewById<TextView>(R.id.tv_text2)
        val iv = binding.layoutAdGuide.root.findViewById<android.widget.ImageView>(R.id.ic_btn_reload_ad)
        val lottie = binding.layoutAdGuide.root.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_finger_guide)
        pb.show()
        tv.hide()
        iv.hide()
        lottie.hide()
        
        pb.max = 100
        // Counts 0 to 100 over 3000ms. repeatCount 2 gives three runs, about 9 seconds, before
        // onAnimationEnd unless it is cancelled earlier.
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 3000
            repeatCount = 2
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateProgress(pb, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Listeners are cleared before cancel, so the cancel does not re-enter this
                    // callback.
                    progressAnimator?.removeAllListeners()
                    val animator = this@apply
                    animator.cancel()
                    // 动画结束后直接显示引导布局
                    if (!animationEnded) {
                        bindGuideViews(activity, au)
                    }
                }
            })
            start()
        }
    }

    private fun bindGuideViews(
        activity: Activity,
        au: ((Boolean) -> Unit)?
    ) {
        // Swaps the bar for the retry button and the finger Lottie, so the user can ask for the ad
        // again.
        binding.layoutAdGuide.root.show()
        binding.layoutAdGuide.root.findViewById<TextView>(R.id.tv_text2).show()
        val iv =
            binding.layoutAdGuide.root.findViewById<android.widget.ImageView>(R.id.ic_btn_reload_ad)
        iv.show()
        iv?.setOnClickListener {
            // The retry preloads and then shows the ad. Its close also goes through handleProcess
            // with the same au.
            isAdClicked = true
            AdManager.preload(activity, StringDecryptor.decrypt(""))
            AdManager.show(activity, object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdRewarded() {
                    super.onAdRewarded()
                    animationEnded = true
                    stopAnimations()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    handleProcess(activity, AdManager.currentHandler()?.getAdCallback(), au)
                }
            })
        }
        binding.layoutAdGuide.root.findViewById<ProgressBar>(R.id.pb_progress).hide()
        // 开启手指引导动画
        val fingerLottie = binding.layoutAdGuide.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
        fingerLottie.show()
        fingerLottie.playAnimation()
    }
    
    private fun updateProgress(pb: ProgressBar, animation: ValueAnimator) {
        // Cast to Int holds because the animator was built with ofInt.
        val p = animation.animatedValue as Int
        pb.progress = p
    }
    
    private fun stopAnimations() {
        // Brings back the content panel and hides the ad guide. Cancel then removeAllListeners
        // stops the bar; the end callback still fires on cancel and reads animationEnded.
        binding.layoutContent.show()
        binding.layoutAdGuide.root.hide()
        cancelFingerAnimator()
        binding.layoutAdGuide.root.hide()
        progressAnimator?.cancel()
        progressAnimator?.removeAllListeners()
    }
    
    private fun handleProcess(
        activity: Activity?,
        w: AdInfo?,
        au: ((Boolean) -> Unit)?
    ) {
        // Preloads the next ad before branching, so both modes have one ready.
        AdManager.preload(activity, StringDecryptor.decrypt(""))
        if (remindMode) {
            activity?.finish()
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            RewardAdHelper().handleAdResult(w, false, StringDecryptor.decrypt(""))
        } else {
            // A null result ends the callback. Otherwise loadWithDrawList runs, and its emission
            // reaches renderRewardInfo through the observer and rebinds the view.
            taskViewModel.loadRewardAd(w, StringDecryptor.decrypt("")) {
                it ?: return@loadRewardAd
                taskViewModel.loadWithDrawList()
            }
        }
        
    }
    
    private fun cancelFingerAnimator() {
        // Does nothing when fingerAnimator is null. Clearing it drops the reference after cancel.
        fingerAnimator?.cancel()
        fingerAnimator = null
    }
}
