package com.zenrotor.sdkmaster.model;

/**
 * 代金券
 */
public class JuanDetails {
    private int id;
    private String title;
    private float price;       //抵扣金额
    private float condition;   //使用门槛：订单金额不低于该值

    /**
     * Only getters. JuanAdapter shows price and condition as 元 amounts with at most two decimals.
     */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public float getCondition() {
        return condition;
    }
}
