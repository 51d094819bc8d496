// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): log helper.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "TTComponent";

    public static void log(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
