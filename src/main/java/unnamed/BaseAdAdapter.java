package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwad.sdk.api.KsScene;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Map;

/** An ad network's loader for one ad position: runs the network's calls on the main thread and reports to its listener. */
public abstract class BaseAdAdapter extends AdLoader {
    private static final String TAG = "BaseAdAdapter";

    protected final Context context;
    protected final AdListener listener;
    protected final AdConfig config;
    protected final String positionId;
    protected final String codeId;
    protected Map<String, Object> mediaExtraInfo;

    public BaseAdAdapter(Context context, AdRequestInfo requestInfo,
                         PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener,
                         AdConfig config, String adSlotBytesString) {
        this.context = context;
        this.listener = listener;
        this.config = config;
        this.positionId = positionConfigItem != null ? positionConfigItem.getPositionId() : null;
        this.codeId = positionConfigItem != null ? positionConfigItem.getCodeId() : null;
    }

    /** Runs [task] on the main thread: at once when already there, else posted to it. */
    protected void executeTask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** A scene for this position's code id. */
    protected KsScene.Builder createSceneBuilder() {
        return new KsScene.Builder(codeId);
    }

    protected void onLoadFailed() {
        Log.w(TAG, "load failed: " + positionId);
    }

    /** Hands a load error on to the listener. */
    protected void reportLoadError(String message) {
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    /** Keeps the network's extra info of the loaded ad. */
    protected void handleMediaExtraInfo(Map<String, Object> extraInfo) {
        mediaExtraInfo = extraInfo;
    }

    /** The loaded ad's own info object. */
    public abstract Object getAdInfo() throws Throwable;

    public boolean isVideoAd() {
        return false;
    }

    public boolean isFullScreenAd() {
        return false;
    }

    @Override
    public abstract void loadAd();

    @Override
    public abstract void showAd(Activity activity);
}
