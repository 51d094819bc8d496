/*
 * Plain bean for an order as preorder and dyPreorder return it: a check int, order id, pay token,
 * pay URL and an SDK parameter string, each with a getter and setter.
 */
package com.zenrotor.sdkmaster.model;

/**
 * 订单信息bean
 */
public class OrderInfo {


    /**
     * Stays 0 until set; this class gives it no meaning.
     */
    private int check;
    private String order_id;
    private String pay_token;
    private String pay_url;
    private String sdk_param;


    public int getCheck() {
        return check;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getPay_url() {
        return pay_url;
    }

    public String getSdk_param() {
        return sdk_param;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public void setSdk_param(String sdk_param) {
        this.sdk_param = sdk_param;
    }
}
