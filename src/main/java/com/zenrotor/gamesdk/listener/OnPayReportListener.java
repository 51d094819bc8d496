package com.zenrotor.gamesdk.listener;

import com.zenrotor.gamesdk.model.ReportPayCallbackInfo;

/**
 * 支付上报规则回调
 */
public interface OnPayReportListener {
    void payReportSuccess(ReportPayCallbackInfo reportPayCallbackInfo);
}
