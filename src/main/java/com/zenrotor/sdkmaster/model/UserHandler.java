/*
 * Implements IUserHandler for the Activity it is given. It hands the caller the app id, client id,
 * client key, role info, RSA key and user token, and turns incoming events into SDK actions.
 * Real-name and account-select results go to InnerSdkManager, and the Activity finishes once that
 * work reports success; logout and account change finish it at once. Token updates write
 * SdkConstant.userToken, the value SignInterceptor sends as HS-Token.
 */
package com.zenrotor.sdkmaster.model;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.game.sdk.SdkNativeConstant;
import com.google.gson.Gson;
import com.zenrotor.gamesdk.SdkConfig;
import com.zenrotor.sdkmaster.SdkConstant;
import com.zenrotor.sdkmaster.https.BaseServerCallback;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.utils.PhoneInfoMap;
import com.zenrotor.sdkweb.view.IUserHandler;

public class UserHandler implements  IUserHandler {

    private Activity activity;

    public UserHandler(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void loginRetUrl(String url) {

    }

    /**
     * An empty string, unparsable JSON or a JSON null all fall through to the failure path. That
     * path shows a toast and still calls sdkloginSuccess with null, finishing the Activity when
     * that call succeeds.
     */
    @Override
    public void authIdentify(String identify_str) {
        LogUtils.d("identify_str", identify_str);

        if (!TextUtils.isEmpty(identify_str)) {
            try {
                Gson gson = new Gson();

                InnerAuthInfo innerAuthInfo = gson.fromJson(identify_str, InnerAuthInfo.class);
                if (innerAuthInfo != null) {
                    InnerSdkManager.getInstance().sdkloginSuccess(innerAuthInfo, new BaseServerCallback() {
                        @Override
                        public void onSuccess(Object object, String message) {
                            activity.finish();
                        }
                    });
                    // Skips the failure path, so a parsed result reports login only once.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Toast.makeText(activity, "认证失败", Toast.LENGTH_SHORT).show();
        InnerSdkManager.getInstance().sdkloginSuccess(null, new BaseServerCallback() {
            @Override
            public void onSuccess(Object object, String message) {
                activity.finish();
            }
        });
    }

    /**
     * Unlike logout, this also clears SdkConfig.HAS_CHANGE_ACCOUNT before logging out.
     */
    @Override
    public void changeAccount() {
        activity.finish();
        SdkConfig.HAS_CHANGE_ACCOUNT = false;
        InnerSdkManager.getInstance().logout();
    }

    @Override
    public String getAppId() {
        return PhoneInfoMap.getInstance().getAppId();
    }

    @Override
    public String getClientId() {
        return PhoneInfoMap.getInstance().getClientId();
    }

    @Override
    public String getClientKey() {
        return SdkNativeConstant.HS_CLIENTKEY;
    }

    @Override
    public String getRoleInfo() {
        return SdkConstant.GAME_ROLE_INFO_JSON;
    }

    @Override
    public String getRsaKey() {
        return SdkNativeConstant.RSA_PUBLIC_KEY;
    }

    @Override
    public String getToken() {
        return SdkConstant.userToken;
    }

    @Override
    public void logout() {
        activity.finish();
        InnerSdkManager.getInstance().logout();
    }

    /**
     * SignInterceptor then sends an empty HS-Token until setToken stores a new one.
     */
    @Override
    public void resetToken() {
        SdkConstant.userToken = "";
    }

    /**
     * On error the message is shown as a toast and the Activity stays open; only success finishes
     * it.
     */
    @Override
    public void selectAccountLogin(String userName, String token) {
        InnerSdkManager.getInstance().selectAccountLoginSuccess(userName,token, new BaseServerCallback<Object>() {
            @Override
            protected void onError(int code, String msg) {
                Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object object, String message) {
                System.out.println("ddm_huosu_sdk 上报数据完成" + message);
                activity.finish();
            }
        });
    }

    @Override
    public void setToken(String token) {
        SdkConstant.userToken = token;
    }

    /**
     * Only 0 and 1 act; any other value leaves the float view as it is.
     */
    @Override
    public void switchFloat(int open) {
        if (open == 0){
            InnerSdkManager.getInstance().removeFloatView();
        } else if (1 == open) {
            InnerSdkManager.getInstance().showFloatView();
        }
    }

    @Override
    public String getAgent() {
        return null;
    }


}
