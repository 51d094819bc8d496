package com.zenrotor.gamesdk.listener;

/**
 * 穿山甲/GroMore 初始化回调
 */
public interface TTInitCallBack {
    void initSuccess();

    void initFail(int code, String msg);
}
