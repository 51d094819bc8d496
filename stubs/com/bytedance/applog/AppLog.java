// Stand-in for ByteDance's Rangers AppLog (not served by any registry): analytics calls are accepted and dropped.
package com.bytedance.applog;

import android.content.Context;

import java.util.HashMap;

public class AppLog {
    private static final IAppLogInstance INSTANCE = new IAppLogInstance() {
    };

    public static void init(Context context, InitConfig config) {
    }

    public static IAppLogInstance getInstance() {
        return INSTANCE;
    }

    public static void setUserUniqueID(String id) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setHeaderInfo(HashMap<String, Object> header) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
