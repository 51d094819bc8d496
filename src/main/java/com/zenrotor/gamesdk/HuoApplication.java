/*
 * Application subclass that runs start-up setup in onCreate and keeps process-wide static OAID
 * state: the OAID string, a support flag and an error code. Other code fills these in through the
 * static setters and reads them through the static getters.
 */
package com.zenrotor.gamesdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.zenrotor.sdkmaster.utils.InstallOpenBugFix;
import com.zenrotor.sdkmaster.utils.Logger;
import com.zenrotor.sdkmaster.utils.UnionSDKUtils;

public class HuoApplication extends Application {

    private static String oaid;
    /**
     * Starts as true, so isSupportOaid reports support until a setter clears it.
     */
    private static boolean isSupportOaid = true;

    private static int errorCode;

    /**
     * errorCode is an int, so before any setter runs this returns "0".
     */
    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    public static String getOaid() {
        return oaid;
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean isSupportOaid) {
        HuoApplication.isSupportOaid = isSupportOaid;
    }

    public static void setOaid(String oaid) {
        HuoApplication.oaid = oaid;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);



    }
    @Override
    public void onCreate() {
        super.onCreate();

        InstallOpenBugFix.bugFix(this);

        Logger.init(this);

        // GBCommonSDK is started only when UnionSDKUtils.isDYXXB reports true for this app, while
        // the two steps above run on every onCreate.
        if (UnionSDKUtils.isDYXXB(this)) {
            Log.d("", "UnionSDKUtils.isDYXXB dyxxb");
            GBCommonSDK.onCreate(this);
        }


    }


    public static void setIsSupportOaid(boolean isSupportOaid, int errorCode) {
        HuoApplication.isSupportOaid = isSupportOaid;
        HuoApplication.errorCode = errorCode;
    }
}
