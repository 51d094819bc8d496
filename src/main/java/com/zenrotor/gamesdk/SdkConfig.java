package com.zenrotor.gamesdk;

/**
 * 运行时全局标记
 */
public class SdkConfig {
    /**
     * Plain statics with no synchronisation. Their values last for the life of the process.
     */
    public static boolean HAS_CAN_FLAG = false;        //手动登录界面已显示，屏蔽返回键
    public static boolean HAS_CHANGE_AC = false;       //已登录成功
    public static boolean HAS_CHANGE_ACCOUNT = false;  //正在切换账号
    public static boolean HAS_WS_AC = false;           //悬浮球已显示消息提示
}
