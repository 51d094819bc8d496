// Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (not served by any registry): no auth
// page is shown; getLoginToken answers "700000" (user cancelled) unless a test set the next result.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    private static PhoneNumberAuthHelper instance;
    private static String[] nextResult;

    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private volatile TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper; every call replaces its listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** Test hook: the next getLoginToken answers this code ("600000" or "600001" → onTokenSuccess). */
    public static synchronized void setNextResult(String code, String msg, String token) {
        nextResult = new String[]{code, msg, token};
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, to whatever listener is set by then. */
    public void getLoginToken(Context context, int timeoutMillis) {
        String[] result;
        synchronized (PhoneNumberAuthHelper.class) {
            result = nextResult != null ? nextResult : new String[]{"700000", "用户取消登录", ""};
            nextResult = null;
        }
        final String ret;
        try {
            ret = new JSONObject().put("code", result[0]).put("msg", result[1]).put("token", result[2]).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener l = listener;
            if (reporter.loggerEnabled) {
                Log.d(TAG, "token answer " + ret + (l == null ? " (no listener)" : ""));
            }
            if (l == null) {
                return;
            }
            if ("600000".equals(result[0]) || "600001".equals(result[0])) {
                l.onTokenSuccess(ret);
            } else {
                l.onTokenFailed(ret);
            }
        });
    }

    /** No page is ever shown, so there is none to close. */
    public void quitLoginPage() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Views are only ever registered through XML configs here, so there are none to remove. */
    public void removeAuthRegisterViewConfig() {
    }
}
