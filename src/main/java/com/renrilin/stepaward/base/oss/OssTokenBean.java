/*
 * Carries the fields of a temporary object-storage credential: its expiry, access key pair and
 * security token, plus the endpoint, bucket and object key to use and a request id. It is a plain
 * mutable bean. Being Serializable lets it travel in Intents or Bundles, and @Keep keeps code
 * shrinking from removing or renaming its members.
 */
package com.renrilin.stepaward.base.oss;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OssTokenBean implements Serializable {
    /**
     * Kept as the raw string; nothing here parses it or checks whether the credential has lapsed.
     */
    private String expiration;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucket;
    private String objectKey;
    private String requestId;

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
