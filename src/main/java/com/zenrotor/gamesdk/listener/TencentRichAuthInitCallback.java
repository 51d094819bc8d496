package com.zenrotor.gamesdk.listener;

/**
 * 腾讯一键登录初始化回调
 */
public interface TencentRichAuthInitCallback {
    void onTencentInitSuccess();

    void onTencentInitFailure();
}
