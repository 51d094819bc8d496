package com.zenrotor.sdkmaster.model;

/**
 * 实名认证信息（登录返回的 auth_info，以及实名页面 setIdentify 回传的 JSON）
 */
public class InnerAuthInfo {
    private int status;        //2 表示已实名
    private String realName;   //姓名
    private String id_card;    //身份证号
    private String birthday;   //出生日期

    /**
     * Only getters. An unset status reads 0, which is not the verified value 2.
     */
    public int getStatus() {
        return status;
    }

    public String getRealName() {
        return realName;
    }

    public String getId_card() {
        return id_card;
    }

    public String getBirthday() {
        return birthday;
    }
}
