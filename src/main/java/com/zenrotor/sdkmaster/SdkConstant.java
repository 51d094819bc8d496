package com.zenrotor.sdkmaster;

import com.zenrotor.sdkmaster.model.Oauth;

import java.util.List;

/**
 * 运行时共享的登录与角色数据
 */
public class SdkConstant {
    /**
     * Each field is null until something assigns it, and every reader must allow for that.
     */
    public static String userToken;             //请求头 HS-Token
    public static String GAME_ROLE_INFO_JSON;   //最近一次上报的角色信息（供 JS 读取）
    public static List<Oauth> thirdLoginInfoList;   //启动接口下发的第三方登录配置
}
