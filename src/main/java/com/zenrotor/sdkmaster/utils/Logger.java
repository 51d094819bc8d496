package com.zenrotor.sdkmaster.utils;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

/**
 * SDK log wrapper.
 */
public class Logger {
    /**
     * Hands the application to the utilcode helpers (SPUtils, NetworkUtils, ...) the SDK relies on.
     */
    public static void init(Application application) {
        // Must run before any utilcode helper is used.
        Utils.init(application);
    }

    public static void e(String tag, String msg) {
        // Log.e throws on a null message; String.valueOf logs "null" instead.
        Log.e(tag, String.valueOf(msg));
    }
}
