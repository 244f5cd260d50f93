// Stand-in for the maker's ad SDK handler (com.xiang.yun, not served): a load reports loaded, a show shown then closed, each later on the main thread.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import java.util.UUID;

import unnamed.AdConfig;
import unnamed.AdInfo;
import unnamed.AdListener;

public class XYAdHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final XYAdRequest request;
    private final AdListener listener;
    private AdInfo adInfo;
    private boolean destroyed;

    public XYAdHandler(Context context, XYAdRequest request, AdConfig config, AdListener listener) {
        this.request = request;
        this.listener = listener != null ? listener : new AdListener();
    }

    public void load() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            adInfo = new AdInfo(UUID.randomUUID().toString(), 0d, request.getPositionId());
            listener.onAdLoaded();
        });
    }

    /** Shows a loaded ad; a show before the load has answered does nothing. */
    public void show(Activity activity) {
        if (adInfo == null) {
            return;
        }
        main.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onAdShowed();
            main.post(() -> {
                if (!destroyed) {
                    listener.onAdClosed();
                }
            });
        });
    }

    /** Stops all callbacks still to come. */
    public void destroy() {
        destroyed = true;
    }

    /** The loaded ad's info, null before the load has answered. */
    public AdInfo getAdCallback() {
        return adInfo;
    }
}
