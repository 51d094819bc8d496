package com.zenrotor.sdkmaster.model;

/**
 * 交给支付插件的订单信息
 */
public class PayResultBean {
    private String paytype;       //支付插件名，如 alipay
    private String order_id;
    private String token;         //支付订单串
    /**
     * A float cannot hold most cent amounts exactly; for example, 0.1 is stored as about
     * 0.100000001.
     */
    private float real_amount;
    private String product_name;
    private int status;
    private String ext;

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * real_amount, product_name, status and ext have setters only, so nothing in this class reads
     * them back.
     */
    public void setReal_amount(float real_amount) {
        this.real_amount = real_amount;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
