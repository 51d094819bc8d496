// Stand-in for the RichAuth one-click login SDK's entry point (not served by any registry): it drives the
// SDK's own carrier client in package rich, whose answers come from the device's SIM, network and
// READ_PHONE_STATE grant. No auth page is drawn; callbacks arrive on the main thread.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.JsonBuildUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rich.InitResponseHandler;
import rich.InitResult;
import rich.InitStore;
import rich.LoginManager;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();
    private final InitStore store = new InitStore();
    private boolean debugMode;
    private int overTime;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The init service hands back the carrier credentials for an app id: here the app id itself with the
     * SIM's carrier as service type. An empty app id is refused with 102203.
     */
    public void init(Context context, String appId, final InitCallback callback) {
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(appId)) {
                json.put("status", "102203").put("msg", "输入参数错误");
            } else {
                JSONObject info = new JSONObject().put("appId", appId).put("appSecret", "")
                        .put("serviceType", Integer.parseInt(getOperatorType(context))).put("rsaKey", "");
                json.put("status", "0").put("msg", "成功").put("info", new JSONArray().put(info));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new InitResponseHandler(store, new InitResultCallback() {
            @Override
            public void initResultSuccess(InitResult result) {
                post(callback::onInitSuccess);
            }

            @Override
            public void initFailure(String errorJson) {
                post(() -> callback.onInitFailure(errorJson));
            }
        }).onResult(json);
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setOverTime(int millis) {
        overTime = millis;
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        InitResult.AppInfo appInfo = appInfo();
        if (appInfo == null) {
            String error = JsonBuildUtil.getJsonString(55550, "未初始化");
            post(() -> callback.onPreLoginFailure(error));
            return;
        }
        LoginManager.getInstance().preLogin(activity, new Relay(callback, null, null), appInfo);
    }

    /** Answers with the carrier token and the carrier type ("1" mobile, "2" unicom, "3" telecom). */
    public void login(Activity activity, UIConfigBuild config, TokenCallback callback) {
        InitResult.AppInfo appInfo = appInfo();
        if (appInfo == null) {
            String error = JsonBuildUtil.getJsonString(55550, "未初始化");
            post(() -> callback.onTokenFailureResult(error));
            return;
        }
        LoginManager.getInstance().openAuthPage(activity, new Relay(null, callback, getOperatorType(activity)), appInfo, config);
    }

    /** No page is ever drawn and login answers at once, so there is no page left to close. */
    public void closeOauthPage() {
    }

    /** Carrier of the SIM from its MCC+MNC: "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" unknown. */
    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        switch (operator == null ? "" : operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008": case "46013":
                return "1";
            case "46001": case "46006": case "46009": case "46010":
                return "2";
            case "46003": case "46005": case "46011": case "46012":
                return "3";
            default:
                return "0";
        }
    }

    private InitResult.AppInfo appInfo() {
        InitResult result = store.get();
        return result == null || result.infos.isEmpty() ? null : result.infos.get(0);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Passes the carrier client's answers on to the app's callbacks. */
    private static class Relay implements ModelCallback {
        private final PreLoginCallback preLogin;
        private final TokenCallback token;
        private final String carrier;

        Relay(PreLoginCallback preLogin, TokenCallback token, String carrier) {
            this.preLogin = preLogin;
            this.token = token;
            this.carrier = carrier;
        }

        @Override
        public void onSuccessResult(String json, int type) {
            String accessCode;
            try {
                accessCode = new JSONObject(json).optString("token");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            post(() -> token.onTokenSuccessResult(accessCode, carrier));
        }

        @Override
        public void onFailureResult(String errorJson, int type) {
            post(() -> token.onTokenFailureResult(errorJson));
        }

        @Override
        public void onPreLoginSuccessResult(String json, int type) {
            post(preLogin::onPreLoginSuccess);
        }

        @Override
        public void onPreLoginFailuresResult(String errorJson, int type) {
            post(() -> preLogin.onPreLoginFailure(errorJson));
        }

        // RichAuth exposes no access-code call, so these answers never come.
        @Override
        public void onGetAccessCodeSuccessResult(String token, int type) {
        }

        @Override
        public void onGetAccessCodeFailureResult(String errorJson, int type) {
        }
    }
}
