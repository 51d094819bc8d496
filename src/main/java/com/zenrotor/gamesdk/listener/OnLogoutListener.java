package com.zenrotor.gamesdk.listener;

/**
 * 注销结果回调。type：1 正常注销，2 切换账号，3 token 失效
 */
public interface OnLogoutListener {
    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
