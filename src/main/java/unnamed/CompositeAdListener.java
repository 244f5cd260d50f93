package unnamed;

import java.util.List;

public class CompositeAdListener implements AdVisitor {

    public AdListener listener;
    public List<AdListener> listeners;

    public CompositeAdListener(AdListener listener, List<AdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    public void setListeners(List<AdListener> listeners) {
        long       startTime = System.currentTimeMillis();
        this.listeners = listeners;
        long          endTime          = System.currentTimeMillis();
        long   timecost = endTime - startTime;
        if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void begin() {
        long       startTime = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest();
        adRequest.setCode(-500);
        adRequest.setMessage("");
        prepare(adRequest);
        long     endTime          = System.currentTimeMillis();
        long          timecost = endTime - startTime;
        if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void dispatch(AdRequest request) {
        long       startTime  = System.currentTimeMillis();
        if (listener != null && listener instanceof AdVisitor) {
            ((AdVisitor) listener).dispatch(request);
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null && curListener instanceof AdVisitor) {
                    ((AdVisitor) curListener).dispatch(request);
                }
            }
        }
        long       endTime          = System.currentTimeMillis();
        long   timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void release() {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.release();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.release();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void destroy() {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.destroy();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.destroy();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    public List<AdListener> getListeners() {
        long    startTime = System.currentTimeMillis();
        List<AdListener> x = listeners;
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;
        if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
        return x;
    }


    @Override
    public void onAdClicked() {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.onAdClicked();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void onAdClosed() {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.onAdClosed();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void onAdFailed(String reason) {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(reason);
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.onAdFailed(reason);
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void onAdLoaded() {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            StringDecryptor.decode("");
            String xcc =listener.getClass().getCanonicalName();
            listener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.onAdLoaded();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void onSkippedVideo() {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.onSkippedVideo();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void reset() {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.reset();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.reset();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void prepare(AdRequest adRequest) {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdVisitor) {
                ((AdVisitor) listener).prepare(adRequest);
            }
            if (listener != null) {
                listener.begin();
            }
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    if (curListener instanceof AdVisitor) {
                        ((AdVisitor) curListener).prepare(adRequest);
                    }
                    curListener.begin();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }


    @Override
    public void stop() {
        long    startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.stop();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.stop();
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }

    public void setListener(AdListener adListener) {
        long    startTime = System.currentTimeMillis();
        this.listener = adListener;
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }

    public AdListener getListener() {
        long    startTime = System.currentTimeMillis();
        AdListener x = listener;
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
        return x;
    }

    @Override
    public void bind(AdEvent adEvent) {
        long    startTime = System.currentTimeMillis();
        if (listener != null && listener instanceof AdVisitor) {
            ((AdVisitor) listener).bind(adEvent);
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null && curListener instanceof AdVisitor) {
                    ((AdVisitor) curListener).bind(adEvent);
                }
            }
        }
        long    endTime          = System.currentTimeMillis();
        long  timecost = endTime - startTime;if (timecost > 1742983460423L) {
            System.out.println(timecost + "");
        }
    }
}
