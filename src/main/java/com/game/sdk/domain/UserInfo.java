package com.game.sdk.domain;

/**
 * 本地保存的账号
 */
public class UserInfo {
    /**
     * These fields have the same names as the columns of the userlogin table.
     */
    public String username;
    public String password;
    public String fastoken;   //快速登录token
}
