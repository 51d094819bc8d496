// Stand-in for the Douyin game platform SDK's PayInfo (not served by any registry): the order handed to pay().
package com.bytedance.ttgame.tob.optional.union.api.pay;

public class PayInfo {
    private String cpOrderId;
    private int amountInCent;
    private String productId;
    private String productName;
    private String sdkParam;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setAmountInCent(int amountInCent) {
        this.amountInCent = amountInCent;
    }

    public int getAmountInCent() {
        return amountInCent;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSdkParam(String sdkParam) {
        this.sdkParam = sdkParam;
    }
}
