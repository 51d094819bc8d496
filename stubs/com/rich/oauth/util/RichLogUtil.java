// Stand-in for the RichAuth one-click login SDK's RichLogUtil (not served by any registry).
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    private static final String TAG = "RichAuth";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(TAG, tag + ": " + msg);
    }
}
