package com.velnotix.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/** Answer of a copywriting extraction request: status 1 extracting, 2 done, 3 failed. */
@Keep
public class VideoWenBean implements Serializable {
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
