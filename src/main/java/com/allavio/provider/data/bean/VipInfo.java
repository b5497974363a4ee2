package com.allavio.provider.data.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * VIP status and cloud space of a user (sizes in MB, expiry in seconds).
 */
public class VipInfo {
    @SerializedName("isVip")
    private boolean vip;
    @SerializedName("expireTime")
    private long expireTime;
    @SerializedName("cloudUseSpace")
    private float cloudUseSpace;
    @SerializedName("cloudTotalSpace")
    private float cloudTotalSpace;
    @SerializedName("is_pr_ws")
    private int prWs;

    public boolean isVip() { return vip; }
    public long getExpireTime() { return expireTime; }
    public float getCloudUseSpace() { return cloudUseSpace; }
    public float getCloudTotalSpace() { return cloudTotalSpace; }
    public int isPrWs() { return prWs; }

    /** The record as JSON, handed on to the Flutter pages. */
    public String getJsonOrigin() {
        return new Gson().toJson(this);
    }
}
