/*
 * Plain bean describing one purchase: two order ids (cp_order_id and order_id), product id, name,
 * description and price, currency, an ext string and risk-control info, each reached through a
 * getter and setter. Until they are set, the strings are null and the price is 0.
 */
package com.zenrotor.sdkmaster.model;

/**
 * 订单
 */
public class Order {
    private String cp_order_id;
    private String currency;
    private String ext;
    private String order_id;
    private String product_desc;
    private String product_id;
    private String product_name;
    /**
     * A float keeps only about seven significant digits, so prices are approximations. 0.1f is
     * stored as 0.100000001490116..., and 16777217 cannot be held at all and becomes 16777216.
     */
    private float product_price ;
    /**
     * An opaque string; this class neither builds nor checks it.
     */
    private String  risk_control_info;


    public String getCp_order_id() {
        return cp_order_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExt() {
        return ext;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public float getProduct_price() {
        return product_price;
    }

    public String getRisk_control_info() {
        return risk_control_info;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public void setRisk_control_info(String risk_control_info) {
        this.risk_control_info = risk_control_info;
    }
}
