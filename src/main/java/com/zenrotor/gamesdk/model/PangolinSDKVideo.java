package com.zenrotor.gamesdk.model;

/**
 * 激励视频请求参数
 */
public class PangolinSDKVideo {
    /**
     * Set once in the constructor and has no setter.
     */
    private String extra;   //透传给激励视频页的参数

    public PangolinSDKVideo(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
