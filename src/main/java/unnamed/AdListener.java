package unnamed;

/** The app's ad callbacks. Each does nothing until a caller overrides it. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
    }

    public void onAdClosed() {
    }

    public void onPageDismissed() {
    }

    public void onSkippedVideo() {
    }

    public void onVideoFinished() {
    }

    public void onAdRewarded() {
    }

    public void begin() {
    }

    public void stop() {
    }

    public void reset() {
    }

    public void release() {
    }

    public void destroy() {
    }
}
