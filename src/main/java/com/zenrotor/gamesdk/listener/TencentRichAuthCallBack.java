package com.zenrotor.gamesdk.listener;

/**
 * 腾讯一键登录取号结果回调
 */
public interface TencentRichAuthCallBack {
    void onTencentCancel();

    void onTencentTokenFailure(String msg);

    void onTencentTokenSuccess(String token, String carrier);
}
