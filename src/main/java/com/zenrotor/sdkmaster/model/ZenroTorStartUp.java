package com.zenrotor.sdkmaster.model;

import java.util.List;

/**
 * 启动接口（v8/app/startup）返回数据
 */
public class ZenroTorStartUp {
    private int hb_time;              //心跳间隔
    private String user_token;
    private List<Oauth> oauth_list;   //第三方登录配置
    private UpInfo up_info;           //更新信息
    private int toggle;               //2 表示重置安装计数并重新初始化

    /**
     * Getters only. Unset ints read 0, so a missing toggle is never 2 and a missing hb_time is 0.
     */
    public int getHb_time() {
        return hb_time;
    }

    public String getUser_token() {
        return user_token;
    }

    public List<Oauth> getOauth_list() {
        return oauth_list;
    }

    public UpInfo getUp_info() {
        return up_info;
    }

    public int getToggle() {
        return toggle;
    }
}
