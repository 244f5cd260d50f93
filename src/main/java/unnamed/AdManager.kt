/*
 * Runs ads through XYAdHandler in two ways. An instance loads one ad at a time and shows it as
 * soon as it loads, then tells its own AdListener that the flow ended through onAdClosed. The
 * second ad's flow ends by calling showOrLoad again, so a policy check decides whether a first ad
 * follows. The companion keeps one process-wide ad: preload fetches it ahead, and show displays it
 * later while forwarding its callbacks to the listener that the latest show call supplied.
 */
package unnamed

import android.app.Activity
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

class AdManager {
    private var firstHandler: XYAdHandler? = null
    private var secondHandler: XYAdHandler? = null
    private var adListener: AdListener? = null

    fun showOrLoad(activity: Activity) {
        // The policy gates each new flow; when it declines, the listener still gets onAdClosed,
        // the same signal it would get after a shown ad.
        if (AdShowPolicy.shouldShowNextAd()) {
            loadFirstAd(activity)
        } else {
            adListener?.onAdClosed()
        }
    }

    fun getAdListener(): AdListener? {
         return adListener
    }

    fun setAdListener(adListener: AdListener?) {
        this.adListener = adListener
    }

    /**
     * Handlers are destroyed but their fields are not cleared; each load method assigns a fresh
     * handler anyway.
     */
    fun destroyHandlers() {
        secondHandler?.destroy()
        firstHandler?.destroy()
    }

    fun loadFirstAd(activity: Activity) {
        // The handler is assigned before load() runs, so the listener's firstHandler?.show reaches
        // this new handler once it loads.
        firstHandler = XYAdHandler(
            activity,
            XYAdRequest(posIdSecond), null,
            object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    firstHandler?.show(activity)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    // A failed load ends the flow just like a close, so the outer listener hears
                    // onAdClosed either way and never onAdFailed.
                    adListener?.onAdClosed()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adListener?.onAdClosed()
                }
            })
        firstHandler?.load()
    }

    fun loadSecondAd(activity: Activity) {
        secondHandler = XYAdHandler(
            activity,
            XYAdRequest(posIdFirst), null,
            object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    secondHandler?.show(activity)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    // Failure and close both re-enter showOrLoad, so after this ad the policy
                    // decides whether the first ad's flow starts; if it declines, the outer
                    // listener gets onAdClosed.
                    showOrLoad(activity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    showOrLoad(activity)
                }

            })
        secondHandler?.load()
    }

    companion object {
        private val posIdFirst = StringDecryptor.decrypt("")
        private val posIdSecond = StringDecryptor.decrypt("")

        // The shared ad: one handler loaded ahead by preload, shown by show to the listener given there.
        private var sharedHandler: XYAdHandler? = null
        /**
         * Every preload resets this to false, so show never treats a newly created handler as
         * loaded before its own onAdLoaded arrives.
         */
        private var sharedLoaded = false
        private var sharedListener: AdListener? = null
        /**
         * The activity a show call waits on while the ad is still loading; onAdLoaded consumes it
         * once, and preload clears it.
         */
        private var pendingShow: Activity? = null

        /** Loads the ad of [position] ahead; its handler replaces the current one. */
        @JvmStatic
        fun preload(activity: Activity?, position: String) {
            // A null activity leaves the previous shared ad in place, untouched.
            if (activity == null) return
            // Only one shared handler lives at a time; a show still pending on the old ad is
            // dropped along with it.
            sharedHandler?.destroy()
            sharedLoaded = false
            pendingShow = null
            sharedHandler = XYAdHandler(activity, XYAdRequest(position), null, object : AdListener() {
                override fun onAdLoaded() {
                    sharedLoaded = true
                    sharedListener?.onAdLoaded()
                    // pendingShow is cleared before the show, so a repeated onAdLoaded cannot show
                    // the ad a second time for the same waiting call.
                    pendingShow?.let { pendingShow = null; sharedHandler?.show(it) }
                }

                override fun onAdFailed(msg: String?) { sharedListener?.onAdFailed(msg) }
                override fun onAdClicked() { sharedListener?.onAdClicked() }
                override fun onAdShowed() { sharedListener?.onAdShowed() }
                override fun onAdClosed() { sharedListener?.onAdClosed() }
                override fun onVideoFinished() { sharedListener?.onVideoFinished() }
                override fun onAdRewarded() { sharedListener?.onAdRewarded() }
            })
            sharedHandler?.load()
        }

        /** Shows the preloaded ad (at once if loaded, else when it loads); [listener] gets its callbacks. */
        @JvmStatic
        fun show(activity: Activity, listener: AdListener?) {
            // The listener is stored even when no ad exists, so the callbacks of a later preload
            // also reach it until another show replaces it.
            sharedListener = listener
            val handler = sharedHandler
            when {
                // Without a prior preload, the listener gets onAdFailed with a null message at
                // once.
                handler == null -> listener?.onAdFailed(null)
                sharedLoaded -> handler.show(activity)
                else -> pendingShow = activity
            }
        }

        /** The handler of the shared ad, whose getAdCallback() is the shown ad's info. */
        @JvmStatic
        fun currentHandler(): XYAdHandler? = sharedHandler
    }
}
