package com.zenrotor.sdkmaster.model;

/**
 * 确认支付结果（v8/cpay/post）
 */
public class FinalPayPageResultBean {
    /**
     * Only getters. Fields never filled stay at Java defaults, so status and is_native read 0,
     * neither of the 2 values above.
     */
    private int status;          //2 表示余额支付已完成
    private String pay_type;     //支付方式
    private String order_id;
    private float real_amount;
    private int is_native;       //2 表示调起原生SDK支付
    private String token;        //网页支付地址，或原生支付订单串

    public int getStatus() {
        return status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public float getReal_amount() {
        return real_amount;
    }

    public int getIs_native() {
        return is_native;
    }

    public String getToken() {
        return token;
    }
}
