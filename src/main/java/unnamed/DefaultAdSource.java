package unnamed;

import android.content.Context;

public class DefaultAdSource extends AdRequestInfo {
    @Override
    public void init(Context context, AdInitCallback adInitCallback) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getSourceType() {
        String sourceType = pretty_things.decode("");
        return sourceType;
    }

    @Override
    public boolean isVideoAd(int adType) {
        return false;
    }

    @Override
    public boolean canCache(int type) {
        return false;
    }
}
