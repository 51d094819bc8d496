package com.zenrotor.gamesdk.model;

/**
 * 支付上报规则
 */
public class ReportPayCallbackInfo {
    public String uid;
    public String productId;
    /**
     * Flags and rate are stored as raw ints, with no range check.
     */
    public int is_report;
    public int is_pay_report;
    public int pay_report_rate;

    public ReportPayCallbackInfo(String uid, String productId, int is_report, int is_pay_report, int pay_report_rate) {
        this.uid = uid;
        this.productId = productId;
        this.is_report = is_report;
        this.is_pay_report = is_pay_report;
        this.pay_report_rate = pay_report_rate;
    }
}
