package com.zenrotor.gamesdk;

import android.app.Activity;

import com.zenrotor.gamesdk.listener.OnDialogListener;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.sdkjar.util.DialogUtils;
import com.zenrotor.sdkmaster.https.HttpClientUtils;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkpay.HuoPayApi;

/**
 * SDK 对外接口：游戏通过它调用登录、支付、角色上报等，全部交给 InnerSdkManager。
 */
public class YLSDK {

    /**
     * Eager singleton: creating it also runs InnerSdkManager.getInstance when YLSDK is first
     * loaded.
     */
    private static final YLSDK instance = new YLSDK();

    /**
     * Every call except onDestroy forwards to this one shared manager.
     */
    private final InnerSdkManager sdk = InnerSdkManager.getInstance();

    private YLSDK() {
    }

    public static YLSDK getInstance() {
        return instance;
    }

    /**
     * @param screenOrientation 0 横屏，1 竖屏
     */
    public void setScreenOrientation(int screenOrientation) {
        sdk.setScreenOrientation(screenOrientation);
    }

    public void initSDK(Activity activity, OnInitSdkListener listener) {
        sdk.initYLSdk(activity, listener);
    }

    public void addLoginListener(OnLoginListener listener) {
        sdk.addLoginListener(listener);
    }

    public void addLogoutListener(OnLogoutListener listener) {
        sdk.addLogoutListener(listener);
    }

    public void openLogin() {
        sdk.showLogin();
    }

    /**
     * Fetches the Alipay discount text into zfbData first; the pay screen opens whether or not
     * that request succeeds.
     */
    public void openPay(CustomPayParam param, OnPaymentListener listener) {
        // The payment result reaches the caller only through listener. Nothing is returned.
        HttpClientUtils.getInstance().getZhiFuBaoJianMian(param, listener);
    }

    public void uploadRole(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        sdk.setRole(roleInfo, callBack);
    }

    public void logout() {
        sdk.logout();
    }

    public void showExitDialog(Activity activity, String msg, OnDialogListener listener) {
        sdk.showExitDialog(activity, msg, listener);
    }

    public void onResume() {
        sdk.onResume();
    }

    public void onPause() {
        sdk.onPause();
    }

    /**
     * Releases what the SDK holds for the host activity. Unlike InnerSdkManager.recycle() this
     * does not call System.exit, so the host process decides its own end.
     */
    public void onDestroy() {
        // Only releases resources. Login state and listeners are not cleared here.
        sdk.removeFloatView();
        DialogUtils.onDestroy();
        HuoPayApi.getInstance().onDestory();
    }
}
