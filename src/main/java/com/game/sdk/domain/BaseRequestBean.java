/*
 * Holds the common fields attached to an SDK request. Each instance copies the app, client,
 * source, agent, device and package values from SdkNativeConstant when it is built, and records
 * its creation time in milliseconds. Every field has a plain getter and setter, so callers can
 * override any default after construction.
 */
package com.game.sdk.domain;

import com.game.sdk.SdkNativeConstant;

public class BaseRequestBean {
    /**
     * These initializers read the static SdkNativeConstant values at construction, so reassigning
     * those statics later does not change beans that already exist.
     */
    private String app_id = SdkNativeConstant.HS_APPID;
    private String client_id = SdkNativeConstant.HS_CLIENTID;
    private String from = SdkNativeConstant.FROM;
    private String agentgame = SdkNativeConstant.HS_AGENT;
    private long timestamp = 0;
    /**
     * Only the reference is copied, so this bean and SdkNativeConstant point at the same
     * DeviceBean object.
     */
    private DeviceBean device = SdkNativeConstant.deviceBean;
    private String packagename = SdkNativeConstant.packageName ;

    public BaseRequestBean() {
        // The time is stamped when the bean is built and stays fixed unless setTimestamp replaces
        // it.
        timestamp = System.currentTimeMillis();
    }

    public String getAgentgame() {
        return agentgame;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public String getFrom() {
        return from;
    }

    public String getPackagename() {
        return packagename;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAgentgame(String agentgame) {
        this.agentgame = agentgame;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
