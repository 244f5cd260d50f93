package unnamed;

/** Takes an ad's callbacks plus its request and event steps (CompositeAdListener passes them on). */
public interface AdVisitor {
    void begin();

    void prepare(AdRequest request);

    void dispatch(AdRequest request);

    void bind(AdEvent event);

    void onAdLoaded();

    void onAdFailed(String reason);

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    void stop();

    void reset();

    void release();

    void destroy();
}
