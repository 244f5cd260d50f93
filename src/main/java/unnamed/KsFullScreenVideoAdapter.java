/*
 * Connects a KsAdSDK full-screen video ad to the BaseAdAdapter flow. loadAd schedules the request
 * through executeTask. The load callback keeps the first returned ad in fullScreenAd and reports
 * success or failure. showAd needs that stored ad: it attaches an interaction listener that
 * forwards click, skip, dismiss and playback events to the shared listener, then starts playback.
 * getAdInfo reads a private field of the stored ad, so it only works after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends BaseAdAdapter {
    /**
     * Stays null until a successful load; showAd and getAdInfo both depend on it.
     */
    public KsFullScreenVideoAd fullScreenAd;

    public KsFullScreenVideoAdapter(
            Context context,
            AdRequestInfo requestInfo,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener listener,
            AdConfig config,
            String adSlotBytesString
    ) {
        super(context, requestInfo, positionConfigItem, listener, config, adSlotBytesString);
    }

    // 通过反射读取广告对象内部的 AdInfo
    @Override
    public Object getAdInfo() throws Throwable {
        // The field is looked up on the ad's runtime class by a name from StringDecryptor. A
        // missing field throws NoSuchFieldException, and calling this before a load throws
        // NullPointerException.
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        return (AdInfo) field.get(fullScreenAd);
    }

    @Override
    public void loadAd() {
        // Loading is handed to executeTask, so the outcome arrives later through the listener, not
        // when this method returns.
        executeTask(this::loadFullScreenAd);
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public boolean isFullScreenAd() {
        return true;
    }

    private void loadFullScreenAd() {
        KsScene adScene = createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(adScene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String msg = StringDecryptor.decrypt("") +
                        code + StringDecryptor.decrypt("") + message;
                // On an SDK error the base adapter is told of the failure first. The code and
                // message are then reported, joined by a decrypted separator.
                onLoadFailed();
                reportLoadError(code + StringDecryptor.decrypt("") + message);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                String logNoShowAdSlot = positionId + StringDecryptor.decrypt("");
                // A null list, an empty list or a null first element all count as a failed load.
                // Only the first ad is used, and any others are ignored.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    // 广告数据为空，加载失败
                    onLoadFailed();
                    reportLoadError(StringDecryptor.decrypt(""));
                    return;
                }

                fullScreenAd = adList.get(0);
                // The media extra info is handled before onAdLoaded, so the base adapter has
                // processed it by the time the listener hears about the load.
                handleMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Returns without any listener callback when no ad was loaded, when the SDK reports the ad
        // as not enabled, or when there is no activity.
        if (fullScreenAd == null || !fullScreenAd.isAdEnable() || activity == null) {
            return;
        }
        // Playback is fixed to portrait by passing false to showLandscape.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        String logShowAdSlot = StringDecryptor.decrypt("") + codeId;

        // The listener is set before the show call so that events from this playback reach it.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                String logClickAdSlot = positionId + StringDecryptor.decrypt("");

                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                String logCloseAdSlot = positionId + StringDecryptor.decrypt("");

                // A dismissal is reported as two events, first page dismissed and then ad closed.
                if (listener != null) {
                    listener.onPageDismissed();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                String logSkipAdSlot = positionId + StringDecryptor.decrypt("");

                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                String endAdSlot = positionId + StringDecryptor.decrypt("");

                if (listener != null) {
                    listener.onVideoFinished();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Playback errors are not passed on to the listener.
                String playErrorAdSlot = positionId + StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + extra;
            }

            @Override
            public void onVideoPlayStart() {
                String startAdSlot = positionId + StringDecryptor.decrypt("");
                if (listener != null) {
                    // The start of video playback, not a separate impression callback, is what
                    // triggers onAdShowed.
                    listener.onAdShowed();
                }
            }
        });

        fullScreenAd.showFullScreenVideoAd(activity, playConfig);
    }

}
