/*
 * Fans out ad lifecycle callbacks to one primary listener and then to each listener in a list, in
 * list order, skipping null entries and a null list. Calls that belong to AdVisitor (dispatch,
 * bind, prepare) reach only targets that also implement AdVisitor, while plain AdListener
 * callbacks reach every non-null target. begin starts a chain: it builds a fresh AdRequest and
 * hands it to prepare, which prepares each target and then calls that target's begin.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdVisitor {

    /**
     * The primary listener is always called before any list entry.
     */
    public AdListener listener;
    /**
     * Stored by reference, so later changes a caller makes to this list change which targets get
     * callbacks.
     */
    public List<AdListener> listeners;

    public CompositeAdListener(AdListener listener, List<AdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * The list is taken as given; null is allowed and turns off list delivery.
     */
    public void setListeners(List<AdListener> listeners) {
        this.listeners = listeners;
    }


    @Override
    public void begin() {
        AdRequest adRequest = new AdRequest();
        // Each begin sends a new request with code -500, shared by all targets of that round
        // through prepare.
        adRequest.setCode(-500);
        adRequest.setMessage("");
        prepare(adRequest);
    }


    @Override
    public void dispatch(AdRequest request) {
        // A primary listener that is not an AdVisitor is skipped silently here.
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
    }


    /**
     * Same order as every callback: primary first, then list entries; an exception thrown by one
     * target stops delivery to the targets after it.
     */
    @Override
    public void release() {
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
    }


    @Override
    public void destroy() {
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
    }


    public List<AdListener> getListeners() {
        return listeners;
    }


    @Override
    public void onAdClicked() {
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
    }


    @Override
    public void onAdClosed() {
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
    }


    @Override
    public void onAdFailed(String reason) {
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
    }


    @Override
    public void onAdLoaded() {
        if (listener != null) {
            StringDecryptor.decode("");
            listener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener curListener : listeners) {
                if (curListener != null) {
                    curListener.onAdLoaded();
                }
            }
        }
    }


    @Override
    public void onSkippedVideo() {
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
    }


    @Override
    public void reset() {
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
    }


    @Override
    public void prepare(AdRequest adRequest) {
        if (listener != null) {
            // For each target the order is prepare, then begin, so the target has the request
            // before its begin runs; begin still runs on targets that are not AdVisitors.
            if (listener instanceof AdVisitor) {
                ((AdVisitor) listener).prepare(adRequest);
            }
            if (listener != null) {
                listener.begin();
            }
        }
        // List entries follow the same prepare-then-begin order, one target at a time.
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
    }


    @Override
    public void stop() {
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
    }

    /**
     * Replacing the primary listener does not release, stop or destroy the old one.
     */
    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    public AdListener getListener() {
        return listener;
    }

    /**
     * Like dispatch, bind reaches only targets that implement AdVisitor.
     */
    @Override
    public void bind(AdEvent adEvent) {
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
    }
}
