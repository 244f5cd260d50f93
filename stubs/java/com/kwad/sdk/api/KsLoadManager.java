// Stand-in for Kuaishou's ad load manager (com.kwad.sdk, not served): a full-screen video load answers with one ad, later on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }
}
