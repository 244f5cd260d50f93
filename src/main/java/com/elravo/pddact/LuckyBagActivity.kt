/*
 * Runs a timed, multi-stage "lucky bag" reward sequence in which each stage shows a reward dialog,
 * a banner ad and a reward ad, with delays chaining one stage to the next. initView starts stage
 * 1, and advanceStage picks and stores a random reward per stage in the shared rewardMap. Three
 * seconds later a banner ad loads; when it closes, fails or rewards, showStageView restyles the
 * screen and schedules the next stage. After stage 3 the final views run, and a last banner close
 * finishes the screen and opens LoopActivity. All timing goes through
 * ThreadDispatcher.postDelayed, and only one countdown timer runs at a time.
 */
package com.elravo.pddact

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater

import com.blizzard.tool.base.activity.AbstractActivity
import com.elravo.pddact.databinding.ActivityLuckyBagBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.AdConfig
import unnamed.AdListener
import unnamed.RewardState
import unnamed.StatusBarHelper
import unnamed.StringDecryptor
import unnamed.ThreadDispatcher
import unnamed.EventTracker
import unnamed.hide
import unnamed.invisible
import unnamed.show

class LuckyBagActivity : AbstractActivity<ActivityLuckyBagBinding>() {

    /** 广告实例 */
    private var bannerAd: XYAdHandler? = null
    /**
     * Holds the current reward-ad handler so the next loadRewardAd call and onDestroy can destroy
     * it.
     */
    private var rewardAd: XYAdHandler? = null
    /**
     * The single active countdown; startCountdown cancels it before replacing it, so only one
     * timer drives the on-screen text.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityLuckyBagBinding.inflate(inflater)

    /**
     * Each resume re-applies the light status bar; when the reward state equals the decrypted
     * constant, the background is made invisible and reset to the first background drawable.
     */
    override fun onResumeHook() {
        StatusBarHelper.setLightStatusBar(this, true)
        if (RewardState.currentState() == StringDecryptor.decrypt("")) {
            binding.backgroundLayout.invisible()
            binding.backgroundLayout.background =
                getResources().getDrawable(R.drawable.yg_act_bg_lingshe1)
        }
    }

    /**
     * The whole sequence is started from here, beginning with stage 1.
     */
    override fun initView() {
        advanceStage(1)
    }

    /**
     * The empty body skips super, so Back does nothing and the screen is left only through
     * goToNextPage calling finish.
     */
    override fun onBackPressed() {
    }

    /**
     * Stops the timer and releases both ad handlers when the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        bannerAd?.destroy()
        rewardAd?.destroy()
    }

    /**
     * Starts a 4000 ms countdown ticking every 1000 ms and hands each remaining-millis value to
     * the callback; a new call cancels any running countdown first.
     */
    fun startCountdown(callback: (millisLeft: Long) -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = CountdownCallbackTimer(callback, 4000).start()
    }

    /**
     * Forwards each tick's remaining time to the lambda; nothing happens on finish, so the last
     * text written stays on screen.
     */
    private class CountdownCallbackTimer(
        private val callback: (Long) -> Unit,
        millisInFuture: Long
    ) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            callback(millisUntilFinished)
        }

        override fun onFinish() {}
    }

    /**
     * Sets up one stage: stages 1 and 2 draw a random reward, stage 3 sums the first two, and any
     * stage above 3 goes to showRewardStage instead. The stage's reward is saved, then a banner
     * load is scheduled at 3 s and a reward-ad load at 5 s.
     */
    fun advanceStage(stage: Int) {
        if (stage > 3) {
            showRewardStage()
            return
        }
        binding.overlayView.invisible()
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + stage
        // The tracked event name is a decrypted prefix with the stage number appended, so each
        // stage gets its own event.
        EventTracker.track(StringDecryptor.decrypt("") + stage)
        // Stays 0 when the reward state does not match for stages 1 or 2, and 0 is still stored
        // for that stage.
        var reward = 0
        when (stage) {
            1 -> {
                if (RewardState.currentState() == StringDecryptor.decrypt("")) {
                    binding.rewardDialogLayout.show()
                    // Picks an integer from 80 to 90 inclusive, for example 85.
                    reward = (80..90).random()
                    binding.rewardImage.setImageResource(R.drawable.pdd_reward_bg4)
                    binding.tipView.hide()
                    binding.rewardCountdownText.invisible()
                    startCountdown { millisLeft ->
                        binding.rewardCountdownText.setText(
                            StringDecryptor.decrypt("") + (millisLeft / 1000) + StringDecryptor.decrypt(
                                ""
                            )
                        )
                    }
                    binding.bannerImage.show()
                }
            }

            2 -> {
                if (RewardState.currentState() == StringDecryptor.decrypt("")) {
                    binding.rewardDialogLayout.show()
                    binding.overlayView.invisible()
                    binding.tipView.invisible()
                    // Picks an integer from 10 to 30 inclusive, for example 20.
                    reward = (10..30).random()
                    binding.rewardImage.invisible()
                    binding.backgroundLayout.background =
                        getResources().getDrawable(R.drawable.yg_act_bg_lingshe1)
                    binding.rewardImage.setImageResource(R.drawable.pdd_reward_bg5)
                    binding.rewardCountdownText.show()
                    binding.bannerCountdownText.show()
                    startCountdown { millisLeft ->
                        binding.secondRewardCountdownText.setText(
                            StringDecryptor.decrypt("") + (millisLeft / 1000) + StringDecryptor.decrypt(
                                ""
                            )
                        )
                    }
                    binding.bannerImage.show()
                }
            }

            else -> {
                // Reached for stage 3; with 85 stored for stage 1 and 20 for stage 2 the reward is
                // 105. The !! throws if either earlier stage was never stored.
                reward = rewardMap.get(stage - 2)!! + rewardMap.get(stage - 1)!!
                binding.bannerImage.show()
                binding.overlayView.show()
                binding.stageLayout.invisible()
                binding.backgroundLayout.background =
                    getResources().getDrawable(R.drawable.yg_act_bg_lingshe4)
                binding.bannerImage.setImageResource(R.drawable.yg_act_bg_lingshe5)
            }
        }
        // rewardMap lives in the companion object, so stored rewards outlast this activity
        // instance and a later run overwrites them per stage.
        rewardMap.put(stage, reward)
        binding.stageLayout.show()


        // Gives the stage dialog 3 seconds on screen before the banner that leads to the next
        // stage is requested.
        ThreadDispatcher.postDelayed({ this.loadStageBanner(stage) }, 3000)

        // The reward ad is requested 2 seconds after the banner; its close callback is empty, so
        // it does not move the sequence on.
        ThreadDispatcher.postDelayed({ this.showRewardAdThenFinish() }, 5000)
    }

    /**
     * The banner's close, failure or reward callback is what continues the stage chain; if none
     * fires, the sequence stops here.
     */
    private fun loadStageBanner(stage: Int) {
        loadBannerAd(getStageTitle(stage)) { this.showStageViewDelayed(stage) }
    }

    /**
     * Hides the reward dialog, then restyles the screen using the reward state read at this
     * moment.
     */
    private fun showStageViewDelayed(stage: Int) {
        binding.rewardDialogLayout.hide()
        showStageView(stage, RewardState.currentState())
    }

    private fun showRewardAdThenFinish() {
        loadRewardAd(StringDecryptor.decrypt("")) { }
    }

    /**
     * Applies the per-stage layout for stages 1 to 3 when the status matches the decrypted
     * constant, and otherwise swaps in a different banner image. In every case it schedules
     * advanceStageDelayed for this stage 3 seconds later.
     */
    fun showStageView(rewardId: Int, status: String) {
        binding.overlayView.hide()
        if (status == StringDecryptor.decrypt("")) {
            when (rewardId) {
                1 -> {
                    binding.bannerImage.show()
                    binding.bannerCountdownText.invisible()
                    binding.rewardCountdownText.show()
                    binding.overlayView.invisible()
                    binding.rewardImage.show()
                    binding.tipView.show()
                    binding.backgroundLayout.background =
                        getResources().getDrawable(R.drawable.yg_act_bg_lingshe2)
                    startCountdown { millisLeft ->
                        binding.bannerCountdownText.setText(
                            StringDecryptor.decrypt("") + (millisLeft / 1000) + StringDecryptor.decrypt(
                                ""
                            )
                        )
                    }
                }

                2 -> {
                    binding.bannerImage.show()
                    binding.overlayView.show()
                    binding.secondBannerCountdownText.invisible()
                    binding.backgroundLayout.background =
                        getResources().getDrawable(R.drawable.yg_act_bg_lingshe3)
                    startCountdown { millisLeft ->
                        binding.secondBannerCountdownText.setText(
                            StringDecryptor.decrypt("") + (millisLeft / 1000) + StringDecryptor.decrypt(
                                ""
                            )
                        )
                    }
                }

                3 -> {
                    binding.bannerImage.show()
                    binding.bannerCountdownText.show()
                    binding.rewardCountdownText.show()
                    binding.overlayView.show()
                    binding.rewardImage.show()
                    binding.tipView.show()
                    binding.backgroundLayout.background =
                        getResources().getDrawable(R.drawable.yg_act_bg_huafei)
                    binding.bannerImage.setImageResource(R.drawable.yg_act_bg_lingshe5)
                }
            }
        } else {
            binding.bannerImage.setImageResource(R.drawable.pdd_reward_banner1)
            binding.bannerImage.invisible()
        }
        // Whatever the branch above set, the banner image ends invisible at this point.
        binding.bannerImage.invisible()

        ThreadDispatcher.postDelayed({ this.advanceStageDelayed(rewardId) }, 3000)
    }

    /**
     * Creates a fresh banner handler for the ad group, shows it as soon as it loads, and runs
     * onClose on failure, close or reward so the caller's flow continues even without an ad.
     */
    fun loadBannerAd(adGroupId: String, onClose: Runnable) {
        val adConfig = AdConfig()
        // Destroys the previous banner before a new one replaces it in the field.
        bannerAd?.destroy()

        val adHandler = XYAdHandler(this, XYAdRequest(adGroupId), adConfig, object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Shows through the field, which is assigned after load() is called below.
                bannerAd?.show(this@LuckyBagActivity)
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
            }

            override fun onAdFailed(reason: String?) {
                super.onAdFailed(reason)
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
                onClose.run()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
                // A click resets RewardState only when the ad group equals the decrypted constant.
                if (StringDecryptor.decrypt("") == adGroupId) {
                    StringDecryptor.decrypt("")
                    adGroupId + StringDecryptor.decrypt("")
                    RewardState.reset()
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
                onClose.run()
            }

            override fun onAdRewarded() {
                super.onAdRewarded()
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
                onClose.run()
            }
        })
        adHandler.load()
        StringDecryptor.decrypt("")
        adGroupId + StringDecryptor.decrypt("")

        // Keeps the handler so the next load and onDestroy can destroy it.
        bannerAd = adHandler
    }

    /**
     * Same load-and-show pattern as loadBannerAd with the reward field; a click has no extra
     * effect here.
     */
    fun loadRewardAd(adGroupId: String, onClose: Runnable) {
        val adConfig = AdConfig()
        rewardAd?.destroy()

        val adHandler = XYAdHandler(this, XYAdRequest(adGroupId), adConfig, object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                rewardAd?.show(this@LuckyBagActivity)
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
            }

            override fun onAdFailed(reason: String?) {
                super.onAdFailed(reason)
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
                onClose.run()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
                onClose.run()
            }

            override fun onAdRewarded() {
                super.onAdRewarded()
                StringDecryptor.decrypt("")
                adGroupId + StringDecryptor.decrypt("")
                onClose.run()
            }
        })
        adHandler.load()
        StringDecryptor.decrypt("")
        adGroupId + StringDecryptor.decrypt("")

        rewardAd = adHandler
    }

    /**
     * Maps stage 1 and 2 to their own decrypted ad-group ids; 3 and every higher value share the
     * third.
     */
    fun getStageTitle(stage: Int): String {
        return when (stage) {
            1 -> StringDecryptor.decrypt("")
            2 -> StringDecryptor.decrypt("")
            else -> StringDecryptor.decrypt("")
        }
    }

    /**
     * Entered once the stage number passes 3; it applies the final background and countdown, then
     * schedules the final views 3 seconds later.
     */
    fun showRewardStage() {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        binding.bannerImage.show()
        binding.bannerCountdownText.invisible()
        binding.rewardCountdownText.show()
        binding.overlayView.show()
        binding.rewardImage.show()
        binding.tipView.show()
        binding.backgroundLayout.background = getResources().getDrawable(R.drawable.yg_act_bg_lingshe6)

        startCountdown { millisLeft ->
            binding.bannerCountdownText.setText(
                StringDecryptor.decrypt("") + (millisLeft / 1000) + StringDecryptor.decrypt(
                    ""
                )
            )
        }

        ThreadDispatcher.postDelayed({ this.showFinalStageDelayed() }, 3000)
    }

    /**
     * Shows the last reward dialog, then schedules a banner at 3 s, whose close ends the screen,
     * and a reward ad at 5 s.
     */
    fun showFinalStageViews() {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        binding.rewardDialogLayout.show()
        binding.bannerCountdownText.show()
        binding.rewardImage.invisible()
        binding.overlayView.invisible()
        binding.rewardImage.setImageResource(R.drawable.yg_act_bg_lingshe7)
        binding.backgroundLayout.invisible()
        binding.backgroundLayout.background = getResources().getDrawable(R.drawable.yg_act_bg_lingshe1)
        binding.tipView.hide()
        binding.rewardCountdownText.invisible()
        startCountdown { millisLeft ->
            binding.rewardCountdownText.setText(
                StringDecryptor.decrypt("") + (millisLeft / 1000) + StringDecryptor.decrypt(
                    ""
                )
            )
        }

        binding.bannerImage.show()

        ThreadDispatcher.postDelayed({ this.loadBannerAndNext() }, 3000)

        ThreadDispatcher.postDelayed({ this.loadRewardThenNext() }, 5000)
    }

    private fun loadBannerAndNext() {
        // Failure, close or reward of this banner all lead to goToNextPage.
        loadBannerAd(StringDecryptor.decrypt("")) { this.goToNextPageIfDue() }
    }

    private fun goToNextPageIfDue() {
        goToNextPage()
    }

    private fun loadRewardThenNext() {
        loadRewardAd(StringDecryptor.decrypt("")) { }
    }

    /**
     * Finishes this screen first, then launches LoopActivity with a callback that ignores the
     * position it receives.
     */
    fun goToNextPage() {
        finish()

        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")

        LoopActivity.start(this) { position -> }
    }

    private fun showFinalStageDelayed() {
        showFinalStageViews()
    }

    /**
     * Hides the stage's banner and countdown texts, then moves to the next stage number.
     */
    private fun advanceStageDelayed(stage: Int) {
        binding.bannerImage.hide()
        binding.rewardCountdownText.hide()
        binding.secondBannerCountdownText.hide()

        // Any exception from the next stage, such as a missing rewardMap entry at stage 3, is
        // printed instead of crashing, which leaves the sequence stopped.
        try {
            advanceStage(stage + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Stage number to reward value, shared by all instances; stage 3 reads the values stored
         * for stages 1 and 2.
         */
        val rewardMap: HashMap<Int, Int> = HashMap()

        /**
         * Launches the screen from any context.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LuckyBagActivity::class.java))
        }
    }
}
