package com.renrilin.stepaward.business.scene.model;

import androidx.annotation.Keep;

/** The ad-reward report that is sent encrypted: which ad was shown, its eCPM and when. */
@Keep
public class EncryptBean {
    private String adId;
    private double ecpm;
    private String sourceId;
    private boolean isEcpmSuccess;
    private long timestamp;

    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public boolean isEcpmSuccess() { return isEcpmSuccess; }
    public void setEcpmSuccess(boolean ecpmSuccess) { isEcpmSuccess = ecpmSuccess; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
