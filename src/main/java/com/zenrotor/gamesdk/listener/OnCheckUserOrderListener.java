package com.zenrotor.gamesdk.listener;

import com.zenrotor.sdkmaster.model.QueryOrderInfo;

/**
 * 订单查询结果回调
 */
public interface OnCheckUserOrderListener {
    void paymentSuccess(QueryOrderInfo queryOrderInfo);

    /**
     * Argument order is msg then code, the reverse of LoginErrorMsg.
     */
    void paymentError(String msg, int code);
}
