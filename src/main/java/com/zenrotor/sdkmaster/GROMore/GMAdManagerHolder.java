/*
 * Initialises the ad SDK once for the life of this class and hands out its ad manager. init
 * forwards to doInit, which builds a config with buildConfig, calls TTAdSdk.init and then
 * TTAdSdk.start, and passes the start result to the caller's TTInitCallBack. A static flag turns
 * later calls into no-ops. Two helpers read the device's Android ID and the app's label.
 */
package com.zenrotor.sdkmaster.GROMore;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.zenrotor.gamesdk.listener.TTInitCallBack;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class GMAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    /**
     * Set as soon as start has been called, not when it succeeds, so a second init never
     * re-initialises even if the first start reported fail.
     */
    private static boolean sInit;

    /**
     * Turns on mediation and multi-process support, and the custom controller answers false to
     * alist; the context argument is not read.
     */
    public static TTAdConfig buildConfig(Context context, String ttId, boolean isdebugger) {
        return new TTAdConfig.Builder()
                .appId(ttId)
                .appName("youlong")
                .supportMultiProcess(true)
                .debug(isdebugger)
                .useMediation(true)
                .customController(new TTCustomController() {
                    @Override
                    public boolean alist() {
                        return false;
                    }
                }).build();
    }

    private static void doInit(Context context, String ttId, boolean isdebugger, final TTInitCallBack ttInitCallBack) {
        if (!sInit) {
            // init must run before start; start's callbacks forward to ttInitCallBack, so it must
            // be non-null by the time a result arrives.
            TTAdSdk.init(context, buildConfig(context, ttId, isdebugger));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    ttInitCallBack.initSuccess();
                }

                @Override
                public void fail(int code, String msg) {
                    ttInitCallBack.initFail(code, msg);
                }
            });
            sInit = true;
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }


    /**
     * Returns null if the lookup throws.
     */
    public static String getAndroidId(Context context) {
        String ANDROID_ID = null;
        try {
            ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ANDROID_ID;
    }

    /**
     * Reads the label resource of this package; any failure, such as a labelRes of 0 that
     * getString cannot resolve, falls back to "yl".
     */
    public synchronized static String getAppName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "yl";
    }

    /**
     * Calls after the first do nothing, and their callbacks are never invoked.
     */
    public static void init(Context context, String ttId, boolean isdebugger, TTInitCallBack ttInitCallBack) {
        doInit(context, ttId, isdebugger, ttInitCallBack);
    }

}
