package com.game.sdk.db;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Login state: the user token of the logged-in account, kept in SharedPreferences.
 */
public class LoginControl {
    private static final String SP_NAME = "huo_login_control";
    private static final String KEY_USER_TOKEN = "user_token";

    public static boolean isLogin() {
        // Logged in means a non-empty stored token, so saving "" counts as logged out.
        return !TextUtils.isEmpty(SPUtils.getInstance(SP_NAME).getString(KEY_USER_TOKEN));
    }

    public static void saveUserToken(String userToken) {
        // true means commit rather than apply, so isLogin sees the token right after this returns.
        SPUtils.getInstance(SP_NAME).put(KEY_USER_TOKEN, userToken, true);
    }

    public static void clearLogin() {
        SPUtils.getInstance(SP_NAME).remove(KEY_USER_TOKEN, true);
    }
}
