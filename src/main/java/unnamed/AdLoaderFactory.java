/*
 * Picks an ad loader from the request's source type and the position's ad type. It builds a
 * SplashAdLoader only for the one matching pair and returns null otherwise, including when the
 * source or config is null.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    public static AdLoader createLoader(Context context, AdRequestInfo abSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String adSlotBytesString) {
        String sourceType = "";
        AdLoader adLoader = null;
        if (abSource != null) {
            sourceType = abSource.getSourceType();
        }
        // With no config, adType stays -1 and fails the adType == 1 test, so the method returns
        // null.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // Only the matching source type with ad type 1 gets a loader
        if (sourceType.hashCode() == -2123480495 && sourceType.equals(pretty_things.decode("")) && adType == 1) {
            adLoader = new SplashAdLoader(context, abSource, positionConfigItem, adListener, adConfig, adSlotBytesString);
        }
        return adLoader;
    }
}
