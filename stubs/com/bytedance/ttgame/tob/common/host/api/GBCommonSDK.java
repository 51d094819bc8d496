// Stand-in for the Douyin game platform SDK's GBCommonSDK (not served by any registry): init succeeds; the union
// service signs in the device's user (from ANDROID_ID) and answers every payment as cancelled.
package com.bytedance.ttgame.tob.common.host.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.optional.union.api.IUnionService;
import com.bytedance.ttgame.tob.optional.union.api.account.IAccountCallback;
import com.bytedance.ttgame.tob.optional.union.api.account.ILogoutCallback;
import com.bytedance.ttgame.tob.optional.union.api.account.UserInfo;
import com.bytedance.ttgame.tob.optional.union.api.account.UserInfoResult;
import com.bytedance.ttgame.tob.optional.union.api.pay.IPayCallback;
import com.bytedance.ttgame.tob.optional.union.api.pay.PayInfo;
import com.bytedance.ttgame.tob.optional.union.api.pay.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GBCommonSDK {
    /** sdkCode reported when the user leaves the cashier without paying. */
    private static final int PAY_CANCEL = -2;

    private static final UnionService SERVICE = new UnionService();
    private static volatile Context appContext;
    private static volatile boolean nextPayPaid;
    private static volatile PayInfo lastPayInfo;

    public static void onCreate(Application application) {
        appContext = application;
    }

    public static void init(Activity activity, InitCallback callback) {
        appContext = activity.getApplicationContext();
        callback.onSuccess();
    }

    public static void setGameActivity(Activity activity) {
    }

    public static Object getService(Class<?> clazz) {
        return clazz == IUnionService.class ? SERVICE : null;
    }

    /** Test-only: the next pay() reports success instead of cancel. */
    public static void setNextPayPaid(boolean paid) {
        nextPayPaid = paid;
    }

    /** Test-only: the order that the last pay() was handed. */
    public static PayInfo lastPayInfo() {
        return lastPayInfo;
    }

    private static String androidId(Context context) {
        return context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static class UnionService implements IUnionService {
        @Override
        public void login(Activity activity, IAccountCallback<UserInfoResult> callback) {
            String id = androidId(activity);
            if (id == null || id.isEmpty()) {
                callback.onFailed(new UserInfoResult(-1, "无法获取设备标识", null));
                return;
            }
            String nickname = "抖音用户" + id.substring(Math.max(0, id.length() - 4));
            UserInfo user = new UserInfo(UUID.randomUUID().toString(), new UserInfo.ExtraData(id, nickname, ""));
            callback.onSuccess(new UserInfoResult(0, "登录成功", user));
        }

        @Override
        public void logout(Activity activity, IAccountCallback<UserInfoResult> callback) {
            callback.onSuccess(new UserInfoResult(0, "退出成功", null));
        }

        @Override
        public void setLogoutCallback(ILogoutCallback callback) {
            // Only the platform's own account UI logs out through this; the stand-in has none.
        }

        @Override
        public String getRiskControlInfo() {
            JSONObject info = new JSONObject();
            try {
                info.put("device_id", androidId(appContext));
                info.put("model", Build.MODEL);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return info.toString();
        }

        @Override
        public void pay(Activity activity, PayInfo payInfo, IPayCallback<PayResult> callback) {
            lastPayInfo = payInfo;
            boolean paid = nextPayPaid;
            nextPayPaid = false;
            if (paid) {
                callback.onSuccess(new PayResult(0, "支付成功"));
            } else {
                callback.onFailed(new PayResult(PAY_CANCEL, "用户取消支付"));
            }
        }
    }
}
