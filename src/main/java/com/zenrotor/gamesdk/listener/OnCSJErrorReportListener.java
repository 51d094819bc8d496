package com.zenrotor.gamesdk.listener;

/**
 * 广告错误上报结果回调
 */
public interface OnCSJErrorReportListener {
    void reportSuccess();

    void reportFailure();
}
