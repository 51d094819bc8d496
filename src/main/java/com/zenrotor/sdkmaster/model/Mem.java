package com.zenrotor.sdkmaster.model;

/**
 * 账号登录/注册参数
 */
public class Mem {
    public String username;
    public String password;

    public Mem(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * password stays null with this constructor.
     */
    public Mem(String username) {
        this.username = username;
    }
}
