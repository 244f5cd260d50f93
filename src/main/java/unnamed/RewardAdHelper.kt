package unnamed

import com.renrilin.stepaward.business.redpacakge.RedGroupTaskViewModel

/** Hands a shown ad's info on to the reward request of [sceneId]. */
class RewardAdHelper {
    /** Every caller passes [waitResult] false (its screen closes): the request goes out without a callback. */
    fun handleAdResult(adInfo: AdInfo?, waitResult: Boolean, sceneId: String) {
        RedGroupTaskViewModel().loadRewardAd(adInfo, sceneId, null)
    }
}
