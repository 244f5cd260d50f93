// Stand-in for Kuaishou's full-screen video ad (com.kwad.sdk, not served): a show starts the video, plays it to its end and closes the page, each later on the main thread.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.core.response.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdInfo adInfo = new AdInfo();
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private FullScreenVideoAdInteractionListener interactionListener;

    public boolean isAdEnable() {
        return true;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = interactionListener;
        if (l == null) {
            return;
        }
        main.post(() -> {
            l.onVideoPlayStart();
            main.post(() -> {
                l.onVideoPlayEnd();
                main.post(l::onPageDismiss);
            });
        });
    }
}
