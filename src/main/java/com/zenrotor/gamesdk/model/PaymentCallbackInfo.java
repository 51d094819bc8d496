package com.zenrotor.gamesdk.model;

/**
 * 支付成功信息
 */
public class PaymentCallbackInfo {
    public String status;   //支付结果描述
    public float amount;    //金额（元）

    public PaymentCallbackInfo(String status, float amount) {
        this.status = status;
        this.amount = amount;
    }
}
