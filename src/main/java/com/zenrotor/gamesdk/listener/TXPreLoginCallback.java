package com.zenrotor.gamesdk.listener;

/**
 * 腾讯一键登录预取号状态回调（status 为 "true"/"false"）
 */
public interface TXPreLoginCallback {
    void onPreLoginStatusChanged(String status);
}
