package com.renrilin.stepaward.base.oss;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OssTokenBean implements Serializable {
    private String expiration;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucket;
    private String objectKey;
    private String requestId;

    public String getExpiration() {
        String expiration = this.expiration;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getAccessKeyId() {
        String accessKeyId = this.accessKeyId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getAccessKeySecret() {
        String accessKeySecret = this.accessKeySecret;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getSecurityToken() {
        String securityToken = this.securityToken;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getEndpoint() {
        String endpoint = this.endpoint;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getBucket() {
        String bucket = this.bucket;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getObjectKey() {
        String objectKey = this.objectKey;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getRequestId() {
        String requestId = this.requestId;
        for (int i = 0; i < 10; i++) {
        }
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
