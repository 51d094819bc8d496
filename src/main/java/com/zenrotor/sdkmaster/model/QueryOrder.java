package com.zenrotor.sdkmaster.model;

/**
 * 订单查询结果（v8/order/query）
 */
public class QueryOrder {
    private String orderId;
    private String cp_order_id;
    private String status;        //"2" 表示已支付
    private String cpStatus;      //"2" 表示CP已发货
    private float realAmount;
    private String productId;
    private String productName;
    private String payway;
    private String mem_id;
    private String mg_mem_id;
    private String role_id;
    private String role_name;

    public String getOrderId() {
        return orderId;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    /**
     * status and cpStatus are Strings, so compare them with "2".equals(...), since == only checks
     * identity. When unset they are null.
     */
    public String getStatus() {
        return status;
    }

    public String getCpStatus() {
        return cpStatus;
    }

    /**
     * Only getters. realAmount reads 0 when it was never filled.
     */
    public float getRealAmount() {
        return realAmount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPayway() {
        return payway;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getMg_mem_id() {
        return mg_mem_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }
}
