package com.zenrotor.gamesdk.listener;

/**
 * SDK 初始化结果回调
 */
public interface OnInitSdkListener {
    /**
     * code is a String here, unlike the int codes used by other listeners.
     */
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
