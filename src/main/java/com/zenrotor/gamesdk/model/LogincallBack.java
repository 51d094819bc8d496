package com.zenrotor.gamesdk.model;

import com.zenrotor.sdkmaster.model.AuthInfo;

/**
 * 登录成功后回调给游戏的用户信息
 */
public class LogincallBack {
    public String mem_id;          //会员id
    public String user_token;      //登录校验码
    public String cp_user_token;   //CP服务器校验参数
    public String uuid;
    public String ddm;
    /**
     * authInfo is created non-null with the object, while uuid and ddm stay null until set.
     */
    public AuthInfo authInfo = new AuthInfo();   //实名信息

    public LogincallBack(String mem_id, String user_token, String cp_user_token) {
        this.mem_id = mem_id;
        this.user_token = user_token;
        this.cp_user_token = cp_user_token;
    }
}
