package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** The splash loader AdLoaderFactory makes: loads the position's ad through the ad SDK's handler. */
public class SplashAdLoader extends BaseAdAdapter {
    private XYAdHandler handler;

    public SplashAdLoader(Context context, AdRequestInfo requestInfo,
                          PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener,
                          AdConfig config, String adSlotBytesString) {
        super(context, requestInfo, positionConfigItem, listener, config, adSlotBytesString);
    }

    @Override
    public void loadAd() {
        executeTask(() -> {
            handler = new XYAdHandler(context, new XYAdRequest(positionId), config, listener);
            handler.load();
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (handler != null && activity != null) {
            handler.show(activity);
        }
    }

    @Override
    public Object getAdInfo() {
        return handler != null ? handler.getAdCallback() : null;
    }
}
