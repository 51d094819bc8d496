package com.zenrotor.sdkmaster.ui.view.newloginview;

/**
 * 登录页各注册方式共用的回调
 */
public interface BaseInterface {
    // 查看用户协议
    void OnAgreeListener();

    // 快捷登录
    void OnQuickLoginListener();
}
