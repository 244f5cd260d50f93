/*
 * Provides an ad source that does nothing on init and always reports ready. It returns a fixed
 * source type and treats no ad type as video or cacheable.
 */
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
        return pretty_things.decode("");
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
