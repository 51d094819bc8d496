package com.zenrotor.sdkmaster.model;

/**
 * 回调给游戏的订单查询结果
 */
public class QueryOrderInfo {
    private String orderId;
    private String cp_order_id;
    /**
     * status is a String, like QueryOrder's, so it can be copied across without conversion.
     */
    private String status;
    private float realAmount;
    private String productId;
    private String productName;
    private String uuid;
    private String mem_id;
    private String role_id;
    private String role_name;

    /**
     * Setters only. Nothing in this class reads the fields back, and any field left unset stays
     * null or 0.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRealAmount(float realAmount) {
        this.realAmount = realAmount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
