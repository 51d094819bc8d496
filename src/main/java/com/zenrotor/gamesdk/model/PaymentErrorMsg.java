package com.zenrotor.gamesdk.model;

/**
 * 支付失败信息
 */
public class PaymentErrorMsg {
    public int code;
    public String msg;
    public float rmb;   //订单金额（元）

    public PaymentErrorMsg(int code, String msg, float rmb) {
        this.code = code;
        this.msg = msg;
        this.rmb = rmb;
    }
}
