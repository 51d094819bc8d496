/*
 * Holds an SMS verification-code record: send type, mobile number and the optional longting and
 * code strings. Fields a constructor does not set stay null, or 0 for type.
 */
package com.zenrotor.sdkmaster.model;

/**
 * 验证码实体类
 */
public class Sms {


    public int type;              //发送时的类型
    public String mobile;
    public String longting;
    public String code;

    public Sms(int type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }

    public Sms() {
    }

    public Sms(int type, String mobile, String longting){
        this.type = type;
        this.mobile = mobile;
        this.longting = longting;
    }
}
