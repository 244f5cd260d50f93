package unnamed

import android.app.Activity
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

class AdManager {
    private var firstHandler: XYAdHandler? = null
    private var secondHandler: XYAdHandler? = null
    private var adListener: AdListenerAdapter? = null

    fun showOrLoad(activity: Activity) {
        if (AdShowPolicy.shouldShowNextAd()) {
            loadFirstAd(activity)
        } else {
            adListener?.onAdClosed()
        }
    }

    fun getAdListener(): AdListenerAdapter? {
         return adListener
    }

    fun setAdListener(adListener: AdListenerAdapter?) {
        this.adListener = adListener
    }

    fun destroyHandlers() {
        secondHandler?.oOOOoOO0()
        firstHandler?.oOOOoOO0()
    }

    fun loadFirstAd(activity: Activity) {
        firstHandler = XYAdHandler(
            activity,
            XYAdRequest(posIdSecond), null,
            object : AdListenerAdapter() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    firstHandler?.ooOO0oO(activity)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    adListener?.onAdClosed()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adListener?.onAdClosed()
                }
            })
        firstHandler?.o000o0oo()
    }

    fun loadSecondAd(activity: Activity) {
        secondHandler = XYAdHandler(
            activity,
            XYAdRequest(posIdFirst), null,
            object : AdListenerAdapter() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    secondHandler?.ooOO0oO(activity)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    showOrLoad(activity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    showOrLoad(activity)
                }

            })
        secondHandler?.o000o0oo()
    }

    companion object {
        private val posIdFirst = StringDecryptor.decrypt("")
        private val posIdSecond = StringDecryptor.decrypt("")
    }
}
