package com.zenrotor.sdkmaster.https;

import android.util.Log;

/**
 * Callback for fire-and-forget reports (events, crash logs): no toast, the outcome is only logged.
 */
public class LogServerCallback extends BaseServerCallback<Object> {
    private static final String TAG = "LogServerCallback";

    public LogServerCallback() {
        super(false);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        // Reply data is ignored and only msg is logged.
        Log.d(TAG, "success: " + msg);
    }

    @Override
    protected void onError(int code, String msg) {
        // Failures end here: they are logged at warning level and not passed on to the game.
        Log.w(TAG, "error " + code + ": " + msg);
    }
}
