package com.game.sdk.so;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Meta-data settings and the install/open counter.
 */
public class SdkNative {
    private static final String SP_NAME = "sdk_native";
    private static final String KEY_INSTALL_OPEN_CNT = "install_open_cnt";

    /**
     * Counts this open; 1 is the first open after install (or after resetInstall).
     */
    public static int addInstallOpenCnt(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // An absent key reads as 0, so the first call returns 1.
        int cnt = sp.getInt(KEY_INSTALL_OPEN_CNT, 0) + 1;
        // commit rather than apply, so the new count is on disk before this returns.
        sp.edit().putInt(KEY_INSTALL_OPEN_CNT, cnt).commit();
        return cnt;
    }

    /**
     * Starts counting again, so the next open counts as an install.
     */
    public static void resetInstall(Activity activity) {
        // Storing 0 has the same effect as a fresh install: the next addInstallOpenCnt returns 1.
        activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_INSTALL_OPEN_CNT, 0).commit();
    }

    /**
     * The meta-data value as a string (numbers included), or "" when absent.
     */
    public static String getMetaDataByName(Context context, String key) {
        Object value = getMetaData(context).get(key);
        // Numeric meta-data arrives as a number object, and String.valueOf turns 123 into "123".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Same as getMetaDataByName, but "-1" when absent.
     */
    public static String getMetaDataByOptionalName(Context context, String key) {
        Object value = getMetaData(context).get(key);
        // "-1" marks an absent key, which keeps it distinct from a value that is present but
        // empty.
        return value == null ? "-1" : String.valueOf(value);
    }

    private static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.EMPTY spares callers a null check, and an app without meta-data reads every
            // key as absent.
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
