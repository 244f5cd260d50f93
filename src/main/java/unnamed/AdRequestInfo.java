package unnamed;

import android.content.Context;

/** An ad source: its set-up, readiness, type name and what its ads can do. */
public abstract class AdRequestInfo {
    public abstract void init(Context context, AdInitCallback adInitCallback);

    public abstract boolean isReady();

    public abstract String getSourceType();

    public abstract boolean isVideoAd(int adType);

    public abstract boolean canCache(int type);
}
