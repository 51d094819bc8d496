package com.zenrotor.sdkweb.view;

/**
 * Payment calls of the web pages (JS bridge "huo").
 */
public interface IPayHandler {

    /**
     * Only the order id is passed here; payResult below also carries the status and the message.
     */
    void payNotify(String orderId);

    /** JSCommonApi passes (order_id, status, cp_status, msg). */
    void payResult(String orderId, String status, String cpStatus, String msg);

    void callGood(String orderId);

    void huoPay(String orderJson);

    /** @param json the order: paytype, order_id, token, status, ext, real_amount */
    void huoGood(String json);
}
