package com.zenrotor.gamesdk.model;

/**
 * 游戏下单参数
 */
public class CustomPayParam {
    private String cp_order_id;    //CP订单号
    /**
     * Price is a float in yuan, so 0.1f is not exactly 0.1. Convert with care.
     */
    private float product_price;   //商品价格（元）
    private String product_id;
    private String product_name;
    private String product_desc;
    private String ext;            //透传参数
    /**
     * This class applies no default, so an unset currency stays null.
     */
    private String currency;       //货币，默认CNY
    /**
     * Getters and setters store and return references as-is, with no checks.
     */
    private RoleInfo role;

    public String getCp_order_id() {
        return cp_order_id;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public float getProduct_price() {
        return product_price;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public RoleInfo getRole() {
        return role;
    }

    public void setRole(RoleInfo role) {
        this.role = role;
    }
}
