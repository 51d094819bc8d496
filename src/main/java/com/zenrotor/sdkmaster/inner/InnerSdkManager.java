/*
 * Runs the game's SDK session from one shared object: initialization, login, role reports,
 * payment, logout, self-update and the floating toolbar. Initialization is a chain of callbacks
 * from initYLSdk through OAID lookup, native init, an optional union-service init and the startUp
 * request, ending in onInitSuccess or onInitError. Login and payment are chains of NetworkApi
 * requests that end in loginSuccess/loginError or paymentSuccess/paymentError, which post most
 * results to the game's listener fields on the main looper. Flags such as isInit, initSuccess and
 * the isInitXxx tracker flags are shared state that later calls check, so the init methods must
 * run before the calls they enable.
 */
package com.zenrotor.sdkmaster.inner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.baidu.mobads.action.BaiduAction;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.applog.game.WhalerGameHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.optional.union.api.IUnionService;
import com.bytedance.ttgame.tob.optional.union.api.account.IAccountCallback;
import com.bytedance.ttgame.tob.optional.union.api.account.ILogoutCallback;
import com.bytedance.ttgame.tob.optional.union.api.account.UserInfo;
import com.bytedance.ttgame.tob.optional.union.api.account.UserInfoResult;
import com.bytedance.ttgame.tob.optional.union.api.pay.IPayCallback;
import com.bytedance.ttgame.tob.optional.union.api.pay.PayInfo;
import com.bytedance.ttgame.tob.optional.union.api.pay.PayResult;
import com.game.sdk.SdkNativeApi;
import com.game.sdk.SdkNativeConstant;
import com.game.sdk.db.LoginControl;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.so.NativeListener;
import com.game.sdk.so.SdkNative;
import com.game.sdk.so.SdkNativeConfig;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.zenrotor.gamesdk.HuoApplication;
import com.zenrotor.gamesdk.HuoUnionApplicationExceptionHandler;
import com.zenrotor.gamesdk.SdkConfig;
import com.zenrotor.gamesdk.listener.OnCheckUserOrderListener;
import com.zenrotor.gamesdk.listener.OnDialogListener;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.listener.TencentRichAuthInitCallback;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PangolinSDKVideo;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.sdkjar.util.DialogUtils;
import com.zenrotor.sdkjar.util.OrderIdManager;
import com.zenrotor.sdkjar.util.YLDialogManager;
import com.zenrotor.sdkjar.util.local.LocalApi;
import com.zenrotor.sdkmaster.GROMore.RewardVideoActivity;
import com.zenrotor.sdkmaster.SdkConstant;
import com.zenrotor.sdkmaster.event.EventManager;
import com.zenrotor.sdkmaster.event.ReloadEvent;
import com.zenrotor.sdkmaster.https.BaseServerCallback;
import com.zenrotor.sdkmaster.https.LogServerCallback;
import com.zenrotor.sdkmaster.https.NetworkApi;
import com.zenrotor.sdkmaster.model.FloatInfo;
import com.zenrotor.sdkmaster.model.ZenroTorStartUp;
import com.zenrotor.sdkmaster.model.InnerAuthInfo;
import com.zenrotor.sdkmaster.model.JuanDetails;
import com.zenrotor.sdkmaster.model.JuanList;
import com.zenrotor.sdkmaster.model.Mem;
import com.zenrotor.sdkmaster.model.Notice;
import com.zenrotor.sdkmaster.model.Oauth;
import com.zenrotor.sdkmaster.model.Order;
import com.zenrotor.sdkmaster.model.OrderInfo;
import com.zenrotor.sdkmaster.model.PayPageResultBean;
import com.zenrotor.sdkmaster.model.QueryOrder;
import com.zenrotor.sdkmaster.model.QueryOrderInfo;
import com.zenrotor.sdkmaster.model.Sms;
import com.zenrotor.sdkmaster.model.UpInfo;
import com.zenrotor.sdkmaster.model.User;
import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;
import com.zenrotor.sdkmaster.ui.activity.SelectShareTypeActivity;
import com.zenrotor.sdkmaster.ui.view.ToolBar;
import com.zenrotor.sdkmaster.utils.DialogSDKUpdateUtil;
import com.zenrotor.sdkmaster.utils.Logger;
import com.zenrotor.sdkmaster.utils.PhoneInfoMap;
import com.zenrotor.sdkmaster.utils.TencentRichAuth;
import com.zenrotor.sdkmaster.utils.UnionSDKUtils;
import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.ChannelType;
import com.qq.gdt.action.GDTAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * (internal) SDK核心类，应该有且仅有一个实例
 */

public class InnerSdkManager implements ToolBar.OnToolBarUserCenterListener {
    //是否可用 如果为false 则SDK不可用
    private boolean isNormal = true;

    //注册监听器
    private OnLoginListener onLoginListener;//登录监听器
    /**
     * Set by addLogoutListener; while it is null, logoutSuccess and logoutError return at once, so
     * they do not remove the float view either.
     */
    private OnLogoutListener onLogoutListener;//登出监听器
    /**
     * Stored by initYLSDK after its re-entry guard; onInitSuccess and onInitError call it without
     * a null check, so it must be set before an init chain reports.
     */
    private OnInitSdkListener onInitSdkListener;//初始化监听器
    /**
     * Replaced by showPay(CustomPayParam, ...) outside the 300 ms throttle window; paymentError
     * and paymentSuccess skip the game callback while it is null but still dismiss the dialog.
     */
    private OnPaymentListener paymentListener;//充值监听器
    /**
     * Overwritten on each setRole(RoleInfo, ...) call, so if reports overlap, both results go to
     * the callback that was set last.
     */
    private SubmitRoleInfoCallBack submitRoleInfoCallBack;//回传游戏角色信息的监听器

    //信息保存
    private String uid;
    /**
     * Attached to role reports and to the login callback; logoutSuccess resets it to null.
     */
    private String ddm;
    private int screenOrientation;
    /**
     * Update text for the SDK_UPDATE dialog; startUp sets it from the server's up_info, and
     * mainHandler falls back to a fixed message when it is empty.
     */
    String content;
    /**
     * Taken from the logged-in user's float_point by sdkloginSuccess and thirdSdkloginSuccess.
     */
    private FloatInfo floatInfo;
    /**
     * Taken from the logged-in user's notice by the same two login-success methods.
     */
    private Notice notice;

    /**
     * The current account as returned by a login request. auth, loginSuccess, showRed,
     * notifyGameLoginResult and selectAccountLoginSuccess read it without a null check, so they
     * need an earlier sdkloginSuccess or thirdSdkloginSuccess.
     */
    private User user;
    /**
     * At most one toolbar exists: showFloatView recycles the old one before it creates a new one,
     * and removeFloatView recycles it and sets the field to null.
     */
    private ToolBar toolBar;
    /**
     * Comma-joined pair from setMasterUP; getMasterUP returns the literal user,pwd while it is
     * empty or null.
     */
    String masterUP;

    //是否校验订单号
    private boolean isCheckOrder = false;

    private static boolean paying;


    private int floatInitX, floatInitY;

    //sdk version
    private String sdkVersion = "1.0.7";

    /**
     * Time of the last showPay attempt, whether accepted or refused; it is static, so the 300 ms
     * throttle applies to all callers together.
     */
    private static long prePayTime;
    /**
     * Time of the last showLogin attempt, used for the same kind of 300 ms throttle as prePayTime.
     */
    private static long preLogin;

    private boolean login_show = false;

    /**
     * Account name stored by the login-success methods; it may be null or empty when the login
     * carried no name.
     */
    String username;

    // 是否正在初始化
    private boolean initializing = false;

    /**
     * Set by initYLSdk, initHeadlineSDK and initGDTSDK, and the last of these to run wins.
     * checkCallOk throws while it is null, and most screens this class opens start from it.
     */
    private Activity mActivity;

    /**
     * Member id of the last login that notifyGameLoginResult reported; tt_report sends it with
     * login and payment events.
     */
    private String mas_memid;


    /**
     * Becomes true only when initHeadlineSDK's posted runnable runs; it guards the AppLog and
     * helper calls everywhere except logoutSuccess.
     */
    private boolean isInitHeadline;
    /**
     * Becomes true only when initKuaiShouSDK's posted runnable runs; it guards the TurboAgent
     * calls made after init.
     */
    private boolean isInitKuaiShou;
    /**
     * Becomes true only when initGDTSDK's posted runnable runs; it guards the GDTAction and
     * ActionUtils calls.
     */
    private boolean isInitGDT;
    /**
     * Set synchronously by iniBaiduSDK. The other three flags become true only after their posted
     * runnable runs.
     */
    private boolean isInitBaidu;
    /**
     * Open id from the isDYXXB login. dyPreorder receives it, so that payment path needs an
     * earlier login through dy_xxbLogin.
     */
    private String mDyOpenId;


    /**
     * 检查调用是否成功
     *
     * @param requireInit 是否需要验证
     */
    private boolean checkCallOk(boolean requireInit) {
        // Throws instead of returning while no init method has stored an Activity, because the
        // toast below needs it as context. With requireInit, only initSuccess counts. initSuccess
        // is set only in startUp's success branch, so an init that reported success through the
        // isNormal == false shortcut still fails here.
        if (mActivity == null) {
            throw new RuntimeException("请在调用initSdk方法后调用此方法！");
        }
        if (requireInit) {
            if (!initSuccess) {
                Toast.makeText(mActivity, "初始化失败，请重新打开应用", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * 校验支付参数，并补全默认值
     */
    private boolean checkPayParams(CustomPayParam param) {
        // Checks run in order and stop at the first failure, each with its own toast: network,
        // login, null param, then the required fields. The param is also changed in place: the
        // price is rounded to cents, and an empty currency, description or ext is filled in.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(mActivity, "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!LoginControl.isLogin()) {
            Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (param == null) {
            Toast.makeText(mActivity, "参数错误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (param.getCp_order_id() == null) {
            Toast.makeText(mActivity, "订单号不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only an exact 0 is refused here; any other value, including a negative one, goes on to
        // rounding.
        if (param.getProduct_price() == 0) {
            Toast.makeText(mActivity, "商品价格不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        float price = param.getProduct_price();
        // Rounds a price that has more than two decimals. For 9.999, cent is 999.9, whose fraction
        // is above 0, so the price becomes Math.round(999.9) / 100f = 10.0. A price of 6.5 gives
        // 650.0 and is left unchanged.
        float cent = price * 100;
        if (cent - (int) cent > 0) {
            LogUtils.d("checkPayParams", "价格不合理，多于两位小数,已经去掉");
            param.setProduct_price(Math.round(cent) / 100f);
        }
        if (param.getProduct_id() == null) {
            Toast.makeText(mActivity, "商品id不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (param.getProduct_name() == null) {
            Toast.makeText(mActivity, "商品名称不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(param.getCurrency())) {
            // A missing currency becomes CNY and a missing description becomes the product name,
            // so the Order built in showPay always has both.
            param.setCurrency("CNY");
        }
        if (TextUtils.isEmpty(param.getProduct_desc())) {
            param.setProduct_desc(param.getProduct_name());
        }
        if (param.getExt() == null) {
            param.setExt(" ");
        }
        return true;
    }

    /**
     * 校验角色信息参数
     */
    private boolean checkRoleInfoParam(RoleInfo roleInfo) {
        if (roleInfo == null) {
            Toast.makeText(mActivity, "角色信息不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (roleInfo.getServer_id() == null) {
            Toast.makeText(mActivity, "游戏服务器id不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (roleInfo.getServer_name() == null) {
            Toast.makeText(mActivity, "游戏服务器名称不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (roleInfo.getRole_id() == null) {
            Toast.makeText(mActivity, "玩家角色id不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (roleInfo.getRole_name() == null) {
            Toast.makeText(mActivity, "玩家角色名称不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (roleInfo.getRole_level() < 0) {
            Toast.makeText(mActivity, "玩家角色等级不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 获取单例对象
     *
     * @return InnerSdkManager对象
     */
    public static InnerSdkManager getInstance() {
        // The holder class is initialized on the first call to getInstance, so the single instance
        // is created lazily, and JVM class-init locking creates it only once.
        return SingletonHolder.instance;
    }

    /**
     * 单例类维护的私有静态类对象
     */
    public static class SingletonHolder {

        /**
         * 单例类的实例
         */
        public static final InnerSdkManager instance = new InnerSdkManager();
    }

    private InnerSdkManager() {
        // prohibit instantiation
    }

    /**
     * 设置是否启用
     *
     * @param normal true:启用，false:禁用
     */
    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public void setCheckOrder(Context context, boolean isCheckOrder) {
        // OrderIdManager is initialized before the flag is turned on, because showPay saves
        // cp-order-to-order mappings through it while isCheckOrder is true, and checkUserCPOrder
        // reads them back.
        OrderIdManager.getInstance().init(context);
        this.isCheckOrder = isCheckOrder;
    }

    /**
     * 设置源（代理渠道）
     *
     * @param ddm 源（代理渠道）
     */
    public void setDdm(String ddm) {
        this.ddm = ddm;
    }


    /**
     * 获取源（代理渠道）
     *
     * @return 源（代理渠道）
     */
    public String getDdm() {
        return ddm;
    }

    /**
     * 设置Activity的显示方向
     *
     * @param screenOrientation 显示方向
     */
    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * 设置账号信息
     *
     * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /**
     * 设置更新内容
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置浮点信息
     *
     * @param floatInfo
     */
    public void setFloatInfo(FloatInfo floatInfo) {
        this.floatInfo = floatInfo;
    }

    /**
     * 添加回调中的公告信息
     */
    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    /**
     * 设置UID
     *
     * @param uid uuid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public OnInitSdkListener getOnInitSdkListener() {
        return onInitSdkListener;
    }

    /**
     * 获取Activity
     *
     * @return activity
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 设置浮点初始位置
     *
     * @param initX x轴
     * @param initY y轴
     */
    public void setFloatInitXY(int initX, int initY) {
        this.floatInitX = initX;
        this.floatInitY = initY;
    }

    /**
     * 获取Activity的ApplicationContext
     *
     * @return context
     */
    public Context getAppContext() {
        // Throws a NullPointerException before any init method has stored mActivity; showLogin's
        // pre-init toast goes through this.
        return mActivity.getApplicationContext();
    }

    /**
     * 发送短信登录请求
     */
    public void loginwithPhonecode(Sms phone, BaseServerCallback listener) {
        // Opens EVENT_LOGIN before the request. The matching endEvent calls are in loginError
        // (failure) and notifyGameLoginResult (success).
        EventManager.getInstance().startEvent(EventManager.EVENT_LOGIN, null);
        NetworkApi.getInstance().loginm(phone).enqueue(listener);
    }

    /**
     * 传统账号快速登录请求
     */
    public void MTLogin(Mem data, BaseServerCallback listener) {
        // Opens the same login event as loginwithPhonecode, with a Mem body for the request.
        EventManager.getInstance().startEvent(EventManager.EVENT_LOGIN, null);
        NetworkApi.getInstance().login(data).enqueue(listener);
    }

    /**
     * 发送短信请求
     */
    public void send(Sms phone, BaseServerCallback listener) {
        // Opens no event, unlike the login requests.
        NetworkApi.getInstance().send(phone).enqueue(listener);
    }

    /**
     * queryOrder请求 回调事件
     *
     * @param orderSN  orderSN
     * @param listener BaseServerCallback<QueryOrder>
     */
    public void queryOrder(final String orderSN, BaseServerCallback<QueryOrder> listener) {
        // Plain enqueue. The Context overload below, checkUserOrder and checkUserCPOrder all query
        // order status through it.
        NetworkApi.getInstance().queryOrder(orderSN).enqueue(listener);
    }

    /**
     * 游戏角色信息上报
     */
    public void setRole(String msg) {
        // String entry point that setRole(RoleInfo, ...) calls after serializing its RoleInfo. A
        // missing initSuccess or network only shows a toast and never reaches submitFail, while
        // unparseable JSON does.
        if (!checkCallOk(true)) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(mActivity, "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();

        RoleInfo role = null;
        try {
            role = gson.fromJson(msg, RoleInfo.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Gson returns null for empty input or the text null, and the catch leaves role null for
        // bad JSON, so all three cases end here.
        if (role == null) {
            submitFail("角色信息错误");
            return;
        }
        // Online time counts from loginTime, which onInitSuccess sets, so it measures time since
        // init finished: init at 10,000 ms and a report at 70,000 ms give 60,000.
        long onlineTime = System.currentTimeMillis() - loginTime;
        role.setOnlineTime(onlineTime);
        // The serialized role, with its online time, is stored in SdkConstant.GAME_ROLE_INFO_JSON
        // before the upload, so it is kept even if the upload fails.
        SdkConstant.GAME_ROLE_INFO_JSON = gson.toJson(role);
        final RoleInfo finalRole = role;
        NetworkApi.getInstance().upRole(role).enqueue(new BaseServerCallback() {
            @Override
            public void onError(int code, String msg) {
                submitFail(msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                submitSuccess();
                // Trackers hear only of reports the server accepted. Event 2 goes to each
                // initialized tracker as role creation and event 3 as a level-up; event 7 goes
                // only to GDTAction. Other event values reach no tracker.
                if (isInitKuaiShou) {
                    if (finalRole.getEvent() == 2) {
                        TurboAgent.onGameCreateRole(finalRole.getRole_name());
                    } else if (finalRole.getEvent() == 3) {
                        TurboAgent.onGameUpgradeRole(finalRole.getRole_level());
                    }
                }


                if (isInitBaidu) {
                    if (finalRole.getEvent() == 2) {
                        BaiduAction.logAction("CREATE_ROLE");
                    } else if (finalRole.getEvent() == 3) {
                        BaiduAction.logAction("UPGRADE");
                    }
                }
                if (isInitGDT) {
                    if (finalRole.getEvent() == 2) {
                        ActionUtils.onCreateRole(finalRole.getRole_name());
                    } else if (finalRole.getEvent() == 3) {
                        ActionUtils.onUpdateLevel(finalRole.getRole_level());
                    } else if (finalRole.getEvent() == 7) {
                        GDTAction.logAction("TUTORIAL_FINISH");
                    }
                }
                Log.i("finalRole.getEvent()11", finalRole.getEvent()+"");
            }
        });
    }

    public void exitGame() {
    }

    /**
     * 展示支付界面
     *
     * @param param 支付参数
     * @param listener OnPaymentListener
     */
    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        // Round-trips the param through JSON so both entry points share the String overload's
        // parsing and checks. The work is posted to the main looper, so it runs after the current
        // message.
        runMainThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                // A call that showPay refuses as too frequent keeps the open screen's listener.
                if (System.currentTimeMillis() - prePayTime > 300) {
                    paymentListener = listener;
                }

                showPay(mActivity, gson.toJson(param));
            }
        });
    }

    public void showPay(Activity activity, String msg) {
        // Refuses calls within 300 ms of the previous attempt and restamps prePayTime, so a fast
        // series keeps pushing the window forward. Calls at 1000 and 1200 ms both stamp the clock,
        // and a call at 1450 ms is still refused because it is only 250 ms after 1200.
        if (System.currentTimeMillis() - prePayTime <= 300) {
            prePayTime = System.currentTimeMillis();
            Toast.makeText(activity, "操作太频繁，请稍后再试！", Toast.LENGTH_LONG).show();
            return;
        }
        prePayTime = System.currentTimeMillis();

        paying = true;

        Gson gson = new Gson();

        CustomPayParam param = null;
        try {
            param = gson.fromJson(msg, CustomPayParam.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // A null param from bad JSON is also caught by checkPayParams. The error carries the raw
        // message and price 0 because there is no valid price to report.
        if (!checkPayParams(param)) {

            paymentError(-1, "参数错误：" + msg, 0);

            return;
        }

        // checkPayParams has already filled in defaults and rounded the price, so the price
        // reported here is the rounded one.
        if (!checkCallOk(true)) {
            paymentError(-1, "支付调用失败", param.getProduct_price());
            return;
        }

        // Copies the checked fields into the request body; the role is sent separately with the
        // preorder call.
        Order order = new Order();
        order.setCp_order_id(param.getCp_order_id());//CP订单号
        order.setCurrency(param.getCurrency());//货币
        order.setProduct_price(param.getProduct_price());//商品价格
        order.setProduct_id(param.getProduct_id());//商品id
        order.setProduct_name(param.getProduct_name());//商品名称
        order.setProduct_desc(param.getProduct_desc());//商品描述
        order.setExt(param.getExt());//额外的透传参数


        // Opens EVENT_PAY with the raw JSON before a preorder path is chosen.
        EventManager.getInstance().startEvent(EventManager.EVENT_PAY, msg);
        // The isDYXXB path preorders with the union service's risk-control info and mDyOpenId,
        // then pays through the union service in dy_xxbPay. The other path preorders with the SDK
        // server and opens the SDK's own pay screen through payPage.
        if (UnionSDKUtils.isDYXXB(mActivity)) {
            IUnionService iUnionService = (IUnionService) GBCommonSDK.getService(IUnionService.class);
            String riskControlInfo = iUnionService.getRiskControlInfo();
            RoleInfo finalRole = param.getRole();
            NetworkApi.getInstance().dyPreorder(order, finalRole, riskControlInfo, mDyOpenId).enqueue(new BaseServerCallback<OrderInfo>() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.e("preorder fail code=" + code + " msg=" + msg);
                    paymentError(code, msg, order.getProduct_price());
                }

                @Override
                public void onSuccess(OrderInfo order_info, String msg) {//预下单成功
                    dy_xxbPay(mActivity, order_info, order);
                }
            });

        } else {
            RoleInfo role = param.getRole();

            NetworkApi.getInstance().preorder(order, role).enqueue(new BaseServerCallback<OrderInfo>() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.e("preorder fail code=" + code + " msg=" + msg);
                    paymentError(code, msg, order.getProduct_price());
                }

                @Override
                public void onSuccess(OrderInfo order_info, String msg) {// 预下单成功
                    payPage(order_info.getOrder_id(), order_info.getPay_token(), order.getProduct_price());

                    // The mapping is saved only after preorder succeeds and only while
                    // setCheckOrder has the flag on; otherwise checkUserCPOrder finds nothing for
                    // this order.
                    if (isCheckOrder) {
                        OrderIdManager.getInstance().saveOrderMapping(order.getCp_order_id(), order_info.getOrder_id());
                    }
                }
            });
        }
    }

    private void dy_xxbPay(final Activity activity, OrderInfo order_info, final Order order) {
        // The SDK order id, not the game's cp order id, goes to the union service as its cp order
        // id, and dyQueryOrder later queries the same id.
        IUnionService iUnionService = (IUnionService) (GBCommonSDK.getService(IUnionService.class));
        PayInfo payInfo = new PayInfo();
        final String orderId = order_info.getOrder_id();
        payInfo.setCpOrderId(orderId);
        // The amount goes in whole cents, and Math.round is used instead of a cast, so 12.34 gives
        // 1234 even when the float product comes out just under it.
        payInfo.setAmountInCent(Math.round(order.getProduct_price() * 100));
        payInfo.setProductId(order.getProduct_id());
        payInfo.setProductName(order.getProduct_name());
        payInfo.setSdkParam(order_info.getSdk_param());
        iUnionService.pay(activity, payInfo, new IPayCallback<PayResult>() {
            @Override
            public void onSuccess(PayResult payResult) {
                // A success from the union service is not final; dyQueryOrder confirms it. Status
                // 2 counts as paid and the cp status only picks the message. Any other status, or
                // a null body, is reported as an error.
                Log.d("dy_xxbPay", "onSuccess");
                // 支付成功（具体结果以最终到账为准），向服务器查询订单状态
                NetworkApi.getInstance().dyQueryOrder(orderId).enqueue(new BaseServerCallback<QueryOrder>() {
                    @Override
                    protected void onError(int code, String msg) {
                        LogUtils.e("dyQueryOrder fail code=" + code + " msg=" + msg);
                        paymentError(code, msg, order.getProduct_price());

                    }

                    @Override
                    public void onSuccess(QueryOrder queryOrder, String msg) {
                        Log.d("dyQueryOrder", "onSuccess");
                        // Both success branches report the server's real amount, not the requested
                        // price; only a null body falls back to the order price.
                        if (queryOrder != null) {
                            if ("2".equals(queryOrder.getStatus())) {
                                if ("2".equals(queryOrder.getCpStatus())) {
                                    paymentSuccess("支付成功", queryOrder.getRealAmount(), queryOrder, orderId);
                                } else {
                                    paymentSuccess("支付成功，等待处理", queryOrder.getRealAmount(), queryOrder, orderId);
                                }
                            } else {
                                paymentError(-1, msg, queryOrder.getRealAmount());
                            }
                        } else {
                            paymentError(-1, msg, order.getProduct_price());
                        }
                    }
                });
            }

            @Override
            public void onFailed(PayResult payResult) {
                // The platform's failure code and message reach the game unchanged.
                paymentError(payResult.getSdkCode(), payResult.getSdkMessage(), order.getProduct_price());
            }
        });
    }

    public String zfbData = "";

    private void payPage(String order_sn, String pay_token, final float price) {
        // Second step of the non-isDYXXB path: trades the order id and pay token for the pay page
        // data. A nonzero cp_id means a coupon is attached, so its title and price are looked up
        // first; 0 opens the page with the placeholder title sdk and no coupon.
        NetworkApi.getInstance().payPage(order_sn, pay_token).enqueue(new BaseServerCallback<PayPageResultBean>() {
            @Override
            protected void onError(int code, String msg) {
                LogUtils.e("preorder fail code=" + code + " msg=" + msg);
                paymentError(code, msg, price);
            }

            @Override
            public void onSuccess(PayPageResultBean bean, String msg) {
                int cp_id = bean.getCp_id();
                if (cp_id != 0) {
                    getPayTiDetails(cp_id, bean);
                } else {
                    pay(mActivity, bean.getProduct_name(), bean, "sdk", 0, 0);
                }
            }
        });

    }

    private void getPayTiDetails(final int cp_id, final PayPageResultBean payPageResultBean) {
        // Linear search of the server's coupon list. The first entry whose id matches opens the
        // pay page with its title and price and returns, so later entries with the same id are
        // ignored.
        NetworkApi.getInstance().queryJuanDetails().enqueue(new BaseServerCallback<JuanList>() {
            @Override
            public void onSuccess(JuanList juanList, String msg) {
                List<JuanDetails> cp_list = juanList.getList();
                // An empty list skips the loop and falls through to the no-coupon call; a null
                // list throws in the for-each.
                for (JuanDetails details : cp_list) {
                    int id = details.getId();
                    if (cp_id == id) {
                        String title = details.getTitle();
                        float price = details.getPrice();
                        pay(mActivity, payPageResultBean.getProduct_name(), payPageResultBean, title, price, cp_id);
                        return;
                    }

                }
                // 列表里没有这张券：不带券打开支付页
                pay(mActivity, payPageResultBean.getProduct_name(), payPageResultBean, "sdk", 0, 0);
            }
        });
    }

    /**
     * 启动支付Activity
     *
     * @param context      Context
     * @param product_name 商品名称
     */
    private void pay(Context context, String product_name, PayPageResultBean payPageResult, String title, float price, int cp_id) {

        // Packs the pay page data, coupon title, price and coupon id into the MasterActivity
        // intent; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(context, MasterActivity.class);
        intent.putExtra("data", payPageResult);
        intent.putExtra("product_name", product_name);
        intent.putExtra("title", title);
        intent.putExtra("price", price);
        intent.putExtra("cp_id", cp_id);
        intent.setAction("com.xdw.hs.pay");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If mActivity itself was started with the pay action, the screen is not opened again, and
        // the intent built above is dropped.
        if (mActivity.getIntent() != null && "com.xdw.hs.pay".equals(mActivity.getIntent().getAction())) {
            Log.d("zenrotor", "============111");
            return;
        }

        Log.d("zenrotor", "============222" + intent);
        context.startActivity(intent);
    }

    public void queryOrder(Context context, final String orderSn, final float price, final String errorMsg) {
        // Settles a payment after the pay screen. Status 2 counts as paid and the cp status picks
        // the message; anything else reports errorMsg. The amount reported is the caller's price,
        // not the server's real amount. The context must be an Activity, because it is cast and
        // finished in every outcome.
        InnerSdkManager.getInstance().queryOrder(orderSn, new BaseServerCallback<QueryOrder>() {
            @Override
            public void onSuccess(QueryOrder data, String msg) {
                // 查询成功
                Log.d("zenrotor2", "===============查询支付结果===data=" + data + "==msg==" + msg);
                if (data != null) {
                    if ("2".equals(data.getStatus())) {
                        String cp_status = data.getCpStatus();
                        if ("2".equals(cp_status)) {
                            // cp处理成功
                            InnerSdkManager.getInstance().paymentSuccess("支付成功", price, data, orderSn);
                        } else {
                            // cp处理失败
                            InnerSdkManager.getInstance().paymentSuccess("支付成功，等待处理", price, data, orderSn);
                        }
                    } else {
                        // 支付失败
                        InnerSdkManager.getInstance().paymentError(-1, errorMsg, price);
                    }
                } else {
                    // 支付失败
                    InnerSdkManager.getInstance().paymentError(-1, errorMsg, price);
                }
                ((Activity) context).finish();

            }

            @Override
            protected void onError(int code, String msg) {
                InnerSdkManager.getInstance().paymentError(-1, msg, price);
                ((Activity) context).finish();

            }
        });
    }

    /**
     * 传统账号一键登录请求
     */
    public void fasterTryPlay(BaseServerCallback<User> listener) {
        // Unlike the other login requests, this opens no EVENT_LOGIN event.
        NetworkApi.getInstance().regOne().enqueue(listener);
    }

    /**
     * 第三方登录请求
     */
    public void THLogin(Oauth data, BaseServerCallback listener) {
        // Opens the same login event as the other logins; dy_xxbLogin calls this with the
        // union-service account.
        EventManager.getInstance().startEvent(EventManager.EVENT_LOGIN, null);

        NetworkApi.getInstance().loginOauth(data).enqueue(listener);
    }

    /**
     * 设置登录接口的监听
     *
     * @param listener OnLoginListener
     */
    public void addLoginListener(OnLoginListener listener) {
        // loginError and the delayed branch of loginSuccess call this listener without a null
        // check, so it must be set before a login can finish.
        this.onLoginListener = listener;
    }

    public boolean isShowActLogin = false;

    /**
     * 显示悬浮球
     */
    public void showFloatView() {
        // Does nothing until an Activity is known. The old toolbar is recycled first, so repeated
        // calls never leave two toolbars on screen. This object becomes the toolbar's user-center
        // listener, so taps come to onUserCenter, and showRed then needs user to be set.
        if (mActivity != null) {
            if (toolBar != null) {
                toolBar.recycle();
                toolBar = null;
            }
            toolBar = new ToolBar(mActivity, ToolBar.LEFT_MID);
            toolBar.setOnToolBarUserCenterListener(this);
            toolBar.show();

            showRed();
        }
    }

    public void sdkShowFloatView() {
        // Posts showFloatView 500 ms later on the main looper. notifyGameLoginResult calls this
        // when the server's isShowFloat is exactly the string true.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("float", "show");
                showFloatView();
            }
        }, 500);
    }

    /**
     * 取消登录
     */
    public void loginCancel() {
        System.out.println("ddm_huosu_sdk 用户取消登录");
        login_show = false;
    }

    public void logoutError(int type, final String code, final String msg) {

        // With no logout listener this returns before removing the float view; otherwise removal
        // and the callback run together on the main looper.
        if (onLogoutListener == null) {
            return;
        }

        runMainThread(() -> {
            removeFloatView();
            onLogoutListener.logoutError(type, code, msg);
        });
    }

    public void logoutSuccess(final int type, final String code, final String msg) {

        // Same early return as logoutError when no listener is registered.
        if (onLogoutListener == null) {
            return;
        }

        // Clears ddm and the AppLog user id before telling the game, so the game's handler already
        // sees the logged-out state.
        runMainThread(() -> {
            removeFloatView();
            ddm = null;
            AppLog.setUserUniqueID(null);
            // The game's logout listener opens the one login screen, which shows the selector.
            SdkConfig.HAS_CAN_FLAG = false;
            onLogoutListener.logoutSuccess(type, code, msg);
        });
    }

    public void loginError(boolean isLogin, final int code, final String msg) {
        // Closes EVENT_LOGIN as failed with a string built without a separator: code 400 and
        // message x give code=400msg=x.
        SdkConfig.HAS_CAN_FLAG = false;
        EventManager.getInstance().endEvent(EventManager.EVENT_LOGIN, false, new
                StringBuffer().append("code=").append(code).append("msg=").append(msg).toString());

        runMainThread(new Runnable() {
            @Override
            public void run() {
                onLoginListener.loginError(new LoginErrorMsg(code, msg));
                // With isLogin true, the login screen reopens with the logout extra set to true
                // and the float view is dropped. The checkAnti failures in loginSuccess pass false
                // and leave the screens as they are.
                if (isLogin) {
                    Intent intent = new Intent(mActivity, MasterActivity.class);
                    intent.setAction("com.xdw.hs.login");
                    intent.putExtra("com.xdw.hs.logout", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                    removeFloatView();
                }
            }
        });
    }

    public String antiMsg = "";

    /**
     * The game hears about the login only through the checkAnti reply, after tracker register
     * events and HAS_CHANGE_AC are posted. If is_ok is 0, the anti screen opens for uid and the
     * game's loginSuccess is not called. Any other value delivers loginSuccess 100 ms later. A
     * request error, or a body without is_ok or msg, becomes loginError with code 400.
     */
    public void loginSuccess(final LogincallBack logincallBack) {

        login_show = false;

        runMainThread(new Runnable() {
            @Override
            public void run() {
                if (isInitHeadline) {
                    AppLog.setUserUniqueID(logincallBack.mem_id);
                    GameReportHelper.onEventRegister("andsdk", true);
                }
                if (isInitKuaiShou) {
                    TurboAgent.onRegister();
                }
                if (isInitGDT) {
                    GDTAction.setUserUniqueId(logincallBack.mem_id);
                    GDTAction.logAction("REGISTER");
                    ActionUtils.onRegister("andsdk", true);
                }
                if (isInitBaidu) {
                    BaiduAction.logAction("REGISTER");
                }
                SdkConfig.HAS_CHANGE_AC = true;

            }
        });

        // user must already be set by a login-success method; its uuid selects the account to
        // check.
        String uuid = user.uuid;
        NetworkApi.getInstance().checkAnti(uuid).enqueue(new BaseServerCallback() {
            @Override
            protected void onError(int code, String msg) {
                Log.i("checkAnti is_ok", "checkAnti onError msg" + msg);
                loginError(false, 400, msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                // The body arrives as a generic object, so it is turned back into JSON text and
                // read with JSONObject. getString and getInt throw JSONException for a missing
                // key, which the catch below handles.
                String jsonString = new Gson().toJson(data);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    Log.i("checkAnti jsonObject", String.valueOf(jsonObject));
                    Log.i("checkAnti msg", jsonObject.getString("msg"));
                    Log.i("checkAnti msg", "message " + msg);
                    int is_ok = jsonObject.getInt("is_ok");
                    String anti_msg = jsonObject.getString("msg");
                    // Stored in antiMsg before the delayed branch runs, so it is already set when
                    // the anti screen is started.
                    getInstance().antiMsg = anti_msg;
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (is_ok == 0) {
                                getInstance().anti(mActivity, uid);
                            } else {
                                onLoginListener.loginSuccess(logincallBack);
                            }

                        }
                    }, 100);
                    Log.i("checkAnti is_ok", "onSuccess: " + jsonObject.getInt("is_ok"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginError(false, 400, "返回数据错误");
                }
            }
        });


    }

    public void anti(Context context, String uid) {
        // Starts MasterActivity with the anti action and the given uid 500 ms later on the main
        // looper; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(context, MasterActivity.class);
        intent.putExtra("uid", uid);
        intent.setAction("com.xdw.hs.anti");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("float", "show");
                context.startActivity(intent);
            }
        }, 500);

        Log.d("mActivity", "mActivity.getIntent()" + mActivity.getIntent());
    }

    public void addLogoutListener(OnLogoutListener listener) {
        this.onLogoutListener = listener;
    }


    public void sdkloginSuccess(String username, String password, String loginToken, User user, BaseServerCallback listener) {
        // First step after a server login. It stores user and its token in both LoginControl and
        // SdkConstant, refreshes the saved credentials for a non-empty username and copies the
        // float and notice info. Then auth decides between the verification page and notifying the
        // game.
        this.user = user;

        LoginControl.saveUserToken(user.user_token);
        SdkConstant.userToken = user.user_token;


        if (!TextUtils.isEmpty(username)) {
            // An existing entry for the name is deleted and saved again, which replaces its
            // password and token; a new name is just saved. An empty name saves nothing.
            if (!UserLoginInfodao.getInstance(Utils.getApp()).findUserLoginInfoByName(username)) {
                UserLoginInfodao.getInstance(Utils.getApp()).saveUserLoginInfo(username, password, loginToken);
            } else {
                UserLoginInfodao.getInstance(Utils.getApp()).deleteUserLoginByName(username);
                UserLoginInfodao.getInstance(Utils.getApp()).saveUserLoginInfo(username, password, loginToken);
            }
        }

        setUsername(username);
        setFloatInfo(user.float_point);
        setNotice(user.notice);

        auth(listener);

    }

    public void selectAccountLoginSuccess(String memid, String usertoken, BaseServerCallback listener) {
        // Switches the account on the existing user object: only mem_id and user_token change, so
        // username, float info and notice stay from the earlier login. user must be non-null,
        // because the logs read it first.
        LogUtils.d("selectAccountLogin_before_mem_id", user.mem_id);
        LogUtils.d("selectAccountLogin_before_user_token", user.user_token);
        user.mem_id = memid;
        user.user_token = usertoken;
        LogUtils.d("selectAccountLogin_after_mem_id", memid);
        LogUtils.d("selectAccountLogin_after_user_token", user.user_token);

        LoginControl.saveUserToken(user.user_token);
        SdkConstant.userToken = user.user_token;
        auth(listener);
    }

    public void thirdSdkloginSuccess(String username, String password, String loginToken, User user, BaseServerCallback listener) {
        // Stores everything sdkloginSuccess stores but skips auth and notifies the game directly,
        // so this path never opens the verification page.
        this.user = user;
        LoginControl.saveUserToken(user.user_token);
        SdkConstant.userToken = user.user_token;
        if (!TextUtils.isEmpty(username)) {
            if (!UserLoginInfodao.getInstance(Utils.getApp()).findUserLoginInfoByName(username)) {
                UserLoginInfodao.getInstance(Utils.getApp()).saveUserLoginInfo(username, password, loginToken);
            } else {
                UserLoginInfodao.getInstance(Utils.getApp()).deleteUserLoginByName(username);
                UserLoginInfodao.getInstance(Utils.getApp()).saveUserLoginInfo(username, password, loginToken);
            }
        }

        setUsername(username);
        setFloatInfo(user.float_point);
        setNotice(user.notice);
        notifyGameLoginResult(listener);

    }

    public void sdkloginSuccess(InnerAuthInfo authInfo, BaseServerCallback listener) {
        // Attaches auth info to the current user and notifies the game without going through auth
        // again; user must come from an earlier login-success call.
        user.auth_info = authInfo;

        notifyGameLoginResult(listener);
    }

    private void notifyGameLoginResult(final BaseServerCallback listener) {
        // 通知游戏登录成功
        LogincallBack logincallBack = new LogincallBack(user.mem_id, user.user_token, user.cp_user_token);
        // Builds the game's callback from user. The auth fields are filled only when auth_info
        // exists, and isAuthentication is true only for status 2. loginSuccess then runs its
        // checks, EVENT_LOGIN is closed as success with the caller's listener, and login event 3
        // goes to tt_report.
        logincallBack.ddm = InnerSdkManager.this.getDdm();
        logincallBack.uuid = user.uuid;
        mas_memid = user.mem_id;
        if (user.auth_info != null) {
            logincallBack.authInfo.isAuthentication = user.auth_info.getStatus() == 2;
            logincallBack.authInfo.realname = user.auth_info.getRealName();
            logincallBack.authInfo.idNumber = user.auth_info.getId_card();
            logincallBack.authInfo.birthday = user.auth_info.getBirthday();
        }

        InnerSdkManager.this.loginSuccess(logincallBack);
        EventManager.getInstance().endEvent(EventManager.EVENT_LOGIN, true, new Gson().toJson(new Mem(user.mem_id, user.user_token)), listener);

        tt_report(mas_memid, "3", "", 0);
        String isShowF = user.isShowFloat;
        if (isShowF != null){
            if (isShowF.equals("true")) {
                sdkShowFloatView();
            }
        }
    }

    private void auth(final BaseServerCallback listener) {
        // Notifies at once when there is nothing to verify: no auth info, no verification url, or
        // status 2. Otherwise it opens the url in FloatMenuWebActivity with back-close forbidden
        // and reports success with null data to the caller's listener, while the game itself has
        // not been notified yet.
        if (user.auth_info == null || TextUtils.isEmpty(user.url) || user.auth_info.getStatus() == 2) {// 已实名或无需实名
            notifyGameLoginResult(listener);
        } else {
            Intent intent = new Intent(mActivity, FloatMenuWebActivity.class);
            intent.putExtra("url", user.url);
            intent.putExtra("forbid_back_close", true);
            mActivity.startActivity(intent);
            listener.onSuccess(null, null);
        }
    }


    /**
     * 收起用户中心
     */
    public void onResume() {
        // Also forwards the resume to each initialized tracker; GDTAction gets a START_APP action
        // on every resume, not only the first.
        if (toolBar != null) {
            toolBar.collapse();
        }
        if (isInitHeadline) {
            AppLog.onResume(mActivity);
        }

        if (isInitKuaiShou) {
            TurboAgent.onPageResume(mActivity);
        }
        if (isInitGDT) {
            GDTAction.logAction("START_APP");
        }

    }


    public void onPause() {
        // Pause counterpart for AppLog and TurboAgent; GDTAction and BaiduAction get no pause
        // call.
        if (isInitHeadline) {
            AppLog.onPause(mActivity);

        }
        if (isInitKuaiShou) {
            TurboAgent.onPagePause(mActivity);
        }
    }

    /**
     * 展示登录界面
     */
    public void showLogin() {
        // Disabled mode drops the call silently. Before isInit is set the call only shows a toast,
        // through getAppContext, which needs mActivity. Otherwise the 300 ms throttle works like
        // the one in showPay: a refused call restamps preLogin.
        if (!isNormal) {
            return;
        }

        if (isInit) {
            runMainThread(new Runnable() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() - preLogin <= 300) {
                        preLogin = System.currentTimeMillis();
                        Toast.makeText(mActivity, "操作太频繁，请稍后再试！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    preLogin = System.currentTimeMillis();
                    // isDYXXB logins go through the union service. Otherwise the login screen
                    // opens with the logout extra false, unless mActivity itself is the login
                    // screen.
                    if (UnionSDKUtils.isDYXXB(mActivity)) {
                        dy_xxbLogin();
                    } else {
                        Intent intent = new Intent(mActivity, MasterActivity.class);
                        intent.setAction("com.xdw.hs.login");
                        intent.putExtra("com.xdw.hs.logout", false);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (mActivity.getIntent() != null && "com.xdw.hs.login".equals(mActivity.getIntent().getAction())) {
                            // Returning here leaves preLogin stamped, so another call within 300
                            // ms is still throttled.
                            return;
                        }
                        mActivity.startActivity(intent);
                    }
                }
            });
        } else {
            Toast.makeText(getAppContext(), "初始化尚未完成，请稍后再试！", Toast.LENGTH_LONG).show();
        }
    }

    private void dy_xxbLogin() {
        // Turns the union-service account into an Oauth request of type 10 and logs in through
        // THLogin; union id and open id are both the platform user id. The expiry is computed
        // locally as the current time in seconds plus 259200 (three days), so a current time of
        // 1000 s gives 260200.
        IUnionService iUnionService = (IUnionService) (GBCommonSDK.getService(IUnionService.class));

        iUnionService.login(mActivity, new IAccountCallback<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult userInfoResult) {
                // 登录成功，用平台账号信息进行第三方登录
                Log.d("GBCommonSDK", "userInfoResult.message:" + userInfoResult.message);
                UserInfo userInfo = userInfoResult.data;
                Oauth oauth = new Oauth();
                oauth.setType(10);// 抖音平台
                oauth.setUnion_id(userInfo.getExtraData().getUserId() + "");// 平台用户标识
                oauth.setOpen_id(userInfo.getExtraData().getUserId() + "");// 平台用户标识
                oauth.setAccess_token(userInfo.getToken());
                oauth.setNickname(userInfo.getExtraData().getNickname());// 用户名称
                oauth.setHead_img(userInfo.getExtraData().getAvatarUrl());// 平台用户头像 URL
                oauth.setExpires_date((int) ((System.currentTimeMillis() / 1000) + 259200));// token 过期时间
                InnerSdkManager.getInstance().THLogin(oauth, new BaseServerCallback<User>() {
                    @Override
                    protected void onError(int code, String msg) {
                        InnerSdkManager.getInstance().loginError(false, code, msg);
                    }

                    @Override
                    public void onSuccess(User data, String msg) {
                        // mDyOpenId is kept for later dyPreorder calls. The fixed username literal
                        // makes thirdSdkloginSuccess store the credentials under the same name on
                        // every such login.
                        mDyOpenId = data.openid;
                        InnerSdkManager.getInstance().thirdSdkloginSuccess("dy用户", data.password, data.fast_login_token, data, new BaseServerCallback() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                SdkConfig.HAS_CHANGE_ACCOUNT = false;
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(UserInfoResult userInfoResult) {
                InnerSdkManager.getInstance().loginError(false, userInfoResult.code, userInfoResult.message);
            }
        });
    }

    /**
     * 隐藏悬浮球
     */
    public void removeFloatView() {

        // Once toolBar is null, repeated calls do nothing; while no Activity is known, the toolbar
        // is left as it is.
        if (mActivity != null) {
            if (toolBar != null) {
                toolBar.recycle();
                toolBar = null;
            }
        }
    }

    /**
     * 提交用户角色信息回调接口
     */
    public void setRole(RoleInfo roleInfo, SubmitRoleInfoCallBack submitRoleInfoCallBack) {
        // The callback is stored before posting, so a second call before the first report finishes
        // sends both results to the newer callback. ddm is added to the role only when set. A null
        // roleInfo serializes to the text null, which setRole(String) parses back to null and
        // reports as a submit failure.
        this.submitRoleInfoCallBack = submitRoleInfoCallBack;
        runMainThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                //回传角色信息
                if (null != roleInfo && null != InnerSdkManager.getInstance().getDdm()) {

                    roleInfo.setDdm(InnerSdkManager.getInstance().getDdm());
                    setRole(gson.toJson(roleInfo));
                } else {
                    setRole(gson.toJson(roleInfo));
                }
            }
        });


    }

    /**
     * 注销
     */
    public void logout() {
        // Needs initSuccess; otherwise it only shows a toast and opens no logout event. It clears
        // HAS_CAN_FLAG before a normal logout.
        if (!checkCallOk(true)) {
            return;
        }

        EventManager.getInstance().startEvent(EventManager.EVENT_LOGOUT, null);
        SdkConfig.HAS_CAN_FLAG = false;
        logoutExecute(TYPE_NORMAL_LOGOUT);
    }

    /**
     * Logout types are passed back to the game unchanged; logoutExecute handles only
     * TYPE_TOKEN_INVALID differently.
     */
    public static final int TYPE_NORMAL_LOGOUT = 1;
    public static final int TYPE_SWITCH_ACCOUNT = 2;
    public static final int TYPE_TOKEN_INVALID = 3;

    /**
     * Taken from startUp's hb_time; 0 until startUp succeeds.
     */
    public static int heart_time;

    public void logoutExecute(int type) {

        // TYPE_TOKEN_INVALID clears the local login and reports success at once without contacting
        // the server. Other types log out on the server first, and a server failure reaches the
        // game with code 200 and the server's message. On success the login, the toolbar and uid
        // are cleared before any platform logout.
        loginCancel();
        if (type == TYPE_TOKEN_INVALID) {
            LoginControl.clearLogin();
            logoutSuccess(type, "200", "退出成功");
            return;
        }
        NetworkApi.getInstance().logout().enqueue(new BaseServerCallback<Notice>() {
            @Override
            public void onError(int code, String msg) {
                logoutError(type, "200", msg);
                EventManager.getInstance().endEvent(EventManager.EVENT_LOGOUT, false, "code=" + code + "_msg=" + msg);
            }

            @Override
            public void onSuccess(Notice data, String msg) {
                LoginControl.clearLogin();

                removeFloatView();
                getInstance().setUid("");
                // On the isDYXXB path the union service is logged out too, and its result decides
                // between success and error, but EVENT_LOGOUT below is closed as success at once,
                // before that callback returns.
                if (UnionSDKUtils.isDYXXB(mActivity)) {
                    IUnionService iUnionService = (IUnionService) (GBCommonSDK.getService(IUnionService.class));

                    iUnionService.logout(mActivity, new IAccountCallback<UserInfoResult>() {

                        @Override
                        public void onSuccess(UserInfoResult userInfoResult) {
                            Log.d("isDYXXB", "logout onSuccess:");
                            logoutSuccess(type, "200", "退出成功");
                        }


                        @Override
                        public void onFailed(UserInfoResult userInfoResult) {
                            Log.d("isDYXXB", "logout onFailed:" + userInfoResult.message);
                            logoutError(type, "200", userInfoResult.message);
                        }
                    });
                } else {
                    logoutSuccess(type, "200", "退出成功");
                }
                EventManager.getInstance().endEvent(EventManager.EVENT_LOGOUT, true, null);
            }
        });

    }


    /**
     * 初始化SDK
     */
    public void masterInit() {
        // Installs the exception handler, then starts the first round of native init with
        // isOldInit false.
        HuoUnionApplicationExceptionHandler.getInstance().init();

        nativeInit(false);
    }

    public void initYLSdk(Activity activity, OnInitSdkListener initSdkListener) {
        // Entry point of init: it stores the Activity, then runs initYLSDK at once when
        // TencentRichAuth's app id is the string -1, and otherwise only after TencentRichAuth init
        // reports back.
        mActivity = activity;
        if (UnionSDKUtils.getTencentAppId(activity).equals("-1")) {
            initYLSDK(activity, initSdkListener);
        } else {
            // 腾讯初始化失败时只延迟重试一次
            final boolean[] retryScheduled = {false};
            // A failure schedules one init 1 s later and a second failure schedules nothing, so
            // init stays pending. A success inits at once and only posts a log after 1 s.
            TencentRichAuth.tencentRichAuthInit(activity, new TencentRichAuthInitCallback() {
                private void scheduleInit() {
                    mHandler.postDelayed(() -> initYLSDK(activity, initSdkListener), 1000L);
                }

                private void scheduleLog() {
                    mHandler.postDelayed(() -> Log.d("initYL", "initYLSDK"), 1000L);
                }

                @Override
                public void onTencentInitFailure() {
                    if (!retryScheduled[0]) {
                        retryScheduled[0] = true;
                        scheduleInit();
                    }
                }

                @Override
                public void onTencentInitSuccess() {
                    initYLSDK(activity, initSdkListener);
                    scheduleLog();
                }
            });
        }
    }

    private void initYLSDK(Activity activity, OnInitSdkListener listener) {
        // initApplicationAction runs before the re-entry guard. initializing stays true until
        // onInitSuccess or onInitError, so calls made in between are dropped and the first
        // listener is kept.
        initApplicationAction(activity);
        Log.i("print", "InnerSdkManager initsdk");
        if (initializing) {
            System.out.println("ddm_huosu_sdk 已在初始化防止重复调用");
            return;
        }
        initializing = true;
        this.onInitSdkListener = listener;
        if (isInitKuaiShou) {
            runMainThread(new Runnable() {
                @Override
                public void run() {
                    TurboAgent.onAppActive();
                }
            });
        }
        // Init continues only from the OAID callback. On error the exception message, or a fixed
        // text if the message is null, is stored as the OAID and init goes on.
        DeviceID.getOAID(activity, new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                initSDKWithOAID(oaid);
            }

            @Override
            public void onOAIDGetError(Exception e) {
                String oaid = e.getMessage() != null ? e.getMessage() : "获取失败！";
                initSDKWithOAID(oaid);
            }
        });
    }

    private void initApplicationAction(Activity activity) {
    }


    /**
     * 升级包保存路径（应用私有 files 目录下，别的应用改不了）
     */

    private static final String saveFileName = "updateAPK/app_sdjtest.apk";
    /**
     * The directory part of saveFileName; downloadAPK creates it under getFilesDir before writing
     * the file.
     */
    private static final String savePath = "updateAPK/";

    /**
     * SDK升级及下载的消息类型
     */
    public static final int SDK_UPDATE = 1001;
    /**
     * downloadAPK sends SDK_DOWN_PROGRESS for each chunk and then SDK_DOWN_SUCCESS or
     * SDK_DOWN_FAIL; mainHandler turns success into installApk.
     */
    public static final int SDK_DOWN_PROGRESS = 1002;
    public static final int SDK_DOWN_SUCCESS = 1003;
    public static final int SDK_DOWN_FAIL = 1004;
    public static final int SDK_DOWN_ALL_SIZE = 1005;
    public static final int SDK_DOWN_UPDATE_DESC = 1006;

    public String getMasterUP() {
        if (!TextUtils.isEmpty(masterUP)) {
            return masterUP;
        } else {
            return "user,pwd";
        }
    }

    public void setMasterUP(String user, String pwd) {
        masterUP = user + "," + pwd;
    }

    private String desc;
    /**
     * Main-looper handler that carries both the runMainThread posts and the update messages.
     * SDK_UPDATE shows the dialog whose confirm starts downloadAPK, progress messages read the
     * shared progress field, success dismisses the dialog and installs, and failure dismisses it
     * and shows a toast. recycle clears its queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_UPDATE:

                    // msg.obj must be the download URL string; startUp sends this message only
                    // with a non-empty url.
                    final String downloadUrl = (String) msg.obj;
                    if (!TextUtils.isEmpty(content)) {
                        desc = content;
                    } else {
                        desc = "修复重要更新，维护游戏稳定！";
                    }

                    DialogSDKUpdateUtil.showDialog(mActivity, desc, new DialogSDKUpdateUtil.OnDownListener() {
                        @Override
                        public void down() {
                            downloadAPK(downloadUrl);
                        }
                    });
                    break;
                case SDK_DOWN_PROGRESS:
                    // progress is written by the download thread and read here, so the dialog
                    // shows the latest value at handling time, not one value per message.
                    DialogSDKUpdateUtil.setProgress(progress);
                    break;
                case SDK_DOWN_SUCCESS:
                    Logger.e("down", "success");
                    DialogSDKUpdateUtil.dismissDialog();
                    installApk(mActivity);
                    break;
                case SDK_DOWN_FAIL:
                    Logger.e("down", "fail");
                    DialogSDKUpdateUtil.dismissDialog();
                    Toast.makeText(mActivity, "更新失败，下次更新", Toast.LENGTH_SHORT).show();
                    break;
                case SDK_DOWN_ALL_SIZE:
                    // arg1 carries the total size for this message; the value is only stored and
                    // logged.
                    allNeedUpdateSize = msg.arg1;
                    Logger.e("down", "all size:" + allNeedUpdateSize);
                    break;
                case SDK_DOWN_UPDATE_DESC:
                    desc = (String) msg.obj;
                    break;
            }
        }
    };
    public boolean toDown = false;
    private int allNeedUpdateSize = 0;
    private int progress = 0;


    /**
     * 下载apk文件
     *
     * @param downLoadUrl String
     */
    public void downloadAPK(final String downLoadUrl) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on its own thread and reports every outcome to mainHandler as a message.
                // The cast to HttpURLConnection makes a non-HTTP URL throw, which the catch
                // reports as SDK_DOWN_FAIL, as it does a connect or read that takes over 5 s.
                int i = 0;
                try {
                    URL url = new URL(downLoadUrl);
                    URLConnection conn = url.openConnection();

                    //连接超时时间
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);

                    ((HttpURLConnection) conn).setRequestMethod("GET");
                    conn.connect();

                    if (((HttpURLConnection) conn).getResponseCode() == HttpURLConnection.HTTP_OK) {
                        int length = conn.getContentLength();// 获取文件大小
                        InputStream is = conn.getInputStream();

                        File file = new File(mActivity.getFilesDir(), savePath);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // Each download overwrites the same file, which installApk then opens.
                        FileOutputStream fos = new FileOutputStream(new File(mActivity.getFilesDir(), saveFileName));
                        // 下载中途出错时两个流也关掉
                        try (is; fos) {
                            byte[] buf = new byte[1024];
                            int count = 0;
                            while (true) {
                                i = is.read(buf);
                                // Progress is the percentage of bytes read so far: 512,000 of
                                // 1,024,000 bytes gives 50.
                                count += i;
                                // 获取当前文件下载进度
                                progress = (int) (((float) count / length) * 100);
                                mainHandler.sendEmptyMessage(SDK_DOWN_PROGRESS);
                                // read returns -1 at the end of the stream, which ends the loop
                                // with SDK_DOWN_SUCCESS.
                                if (i <= 0) {
                                    mainHandler.sendEmptyMessage(SDK_DOWN_SUCCESS);
                                    fos.close();
                                    is.close();
                                    break;
                                }
                                fos.write(buf, 0, i);// 将下载好的字节写入文件中
                            }
                        }
                    } else {
                        mainHandler.sendEmptyMessage(SDK_DOWN_FAIL);
                    }
                } catch (Exception e) {
                    mainHandler.sendEmptyMessage(SDK_DOWN_FAIL);
                    e.printStackTrace();
                }
            }
        }).start();
    }


    public static void installApk(Context context) {
        try {
            // Opens the fixed file that downloadAPK wrote. Any failure, such as getUriForFile
            // throwing when no provider for the package's .fileprovider authority is set up, is
            // only printed.
            File file = new File(context.getFilesDir(), saveFileName);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0 起不许把 file:// 交给别的应用，经 FileProvider 给出 content:// 地址
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                // 7.0 以下的安装器只收 file://，让它能读到私有目录里的包
                file.getParentFile().setExecutable(true, false);
                file.setReadable(true, false);
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("application/vnd.android.package-archive");
            intent.setData(uri);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI, and FLAG_ACTIVITY_NEW_TASK
            // covers a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否初始化
    private boolean isInit = false;

    public void getoaid(String oaid) {
    }

    private String tt_appid = "";

    public void tt_report(String mas_memid, String event_type, String session_id, float real_money) {
        // Report whose result is only logged. Event types used in this class: 1 once init is seen,
        // 3 on login, 4 on a purchase with the order number and real amount.
        NetworkApi.getInstance().ttReport(mas_memid, event_type, session_id, real_money).enqueue(new BaseServerCallback() {
            @Override
            protected void onError(int code, String msg) {
                Log.d("tt_report", code + msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                Log.d("tt_report", msg);

            }
        });

    }

    /**
     * Becomes true only in startUp's success branch and is reset when native init fails;
     * checkCallOk(true) reads it.
     */
    private boolean initSuccess = false;

    private void initSDKWithOAID(String oaid) {
        // Stores the OAID for later readers such as the TurboAgent OAID proxy, calls
        // PhoneInfoMap.getPhoneInfo, then starts masterInit.
        HuoApplication.setOaid(oaid);
        PhoneInfoMap.getInstance().getPhoneInfo();
        masterInit();
    }

    private void nativeInit(boolean isOldInit) {
        // Opens EVENT_INIT, which onInitSuccess or onInitError closes. On success the next step
        // runs on the main looper: the isDYXXB path inits the union service first, disabled mode
        // reports success without startUp, and otherwise startUp contacts the server. isOldInit is
        // passed on so startUp can tell the second round from the first.
        EventManager.getInstance().startEvent(EventManager.EVENT_INIT, null);
        SdkNativeApi.init(mActivity.getApplicationContext(), 2, isOldInit, new NativeListener() {
            @Override
            public void onSuccess() {
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (UnionSDKUtils.isDYXXB(mActivity)) {
                            initDYSdk(mActivity, isOldInit, onInitSdkListener);
                        } else {
                            if (!isNormal) {
                                onInitSuccess("200", "初始化成功！");
                            } else {
                                startUp(isOldInit);
                            }
                        }
                    }
                });
            }


            @Override
            public void onFail(int code, String msg) {
                initSuccess = false;
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onInitError(String.valueOf(code), msg);
                    }
                });
            }
        });

    }

    public void initDYSdk(Activity activity, boolean isOldInit, OnInitSdkListener onInitSdkListener) {
        // A union-service init failure ends init with the platform's code. On success, startUp or
        // the disabled shortcut runs as in nativeInit, the platform logout callback is registered,
        // and the given activity becomes the platform's game activity.
        GBCommonSDK.init(activity, new InitCallback() {
            public void onFailed(int code, String msg) {
                onInitError(code + "", msg);
            }

            public void onSuccess() {
                if (!isNormal) {
                    onInitSuccess("200", "初始化成功！");
                } else {
                    startUp(isOldInit);
                }
                ((IUnionService) (GBCommonSDK.getService(IUnionService.class))).setLogoutCallback(new ILogoutCallback() {
                    public void onLogout() {
                        Log.d("isDYXXB", "setLogoutCallback");
                        // Calls the game's listener directly instead of logoutSuccess, so the
                        // float view, ddm and AppLog user id stay as they were, and it runs on
                        // whatever thread the platform uses for the callback.
                        onLogoutListener.logoutSuccess(TYPE_NORMAL_LOGOUT, "200", "退出成功");
                    }
                });
                GBCommonSDK.setGameActivity(activity);
            }
        });

    }

    private void startUp(final boolean isOldInit) {
        // Sends the install-open count from SdkNative. The reply sets the heartbeat time, user
        // token and third-party login list before any branch is taken.
        int cnt = SdkNative.addInstallOpenCnt(mActivity);
        NetworkApi.getInstance().startUp(cnt).enqueue(new BaseServerCallback<ZenroTorStartUp>() {
            @Override
            public void onError(int code, final String msg) {
                onInitError(code + "", msg);
            }

            @Override
            public void onSuccess(ZenroTorStartUp data, String msg) {
                // A null body counts as an init error with code -1.
                if (data != null) {
                    heart_time = data.getHb_time();
                    SdkConstant.userToken = data.getUser_token();
                    SdkConstant.thirdLoginInfoList = data.getOauth_list();

                    final UpInfo up_info = data.getUp_info();

                    // Toggle 2 in the first round resets the install count and restarts native
                    // init with isOldInit true. The second round cannot take this branch, so init
                    // restarts at most once.
                    if (2 == data.getToggle() && !isOldInit) {
                        //重置install cnt
                        SdkNative.resetInstall(mActivity);
                        nativeInit(true);
                        return; // 重新初始化的那一轮给出结果
                    }

                    // 没有下载地址的升级无从进行，照常完成初始化
                    if (up_info != null && 1 == up_info.getUp_status() && !TextUtils.isEmpty(up_info.getUrl())) {
                        //检查SDK升级  有升级信息 展示升级界面
                        setContent(up_info.getContent());
                        // This branch shows the update dialog and reports neither success nor
                        // error, so initializing stays true and initSuccess false.
                        Message message = mainHandler.obtainMessage();
                        message.what = SDK_UPDATE;
                        message.obj = up_info.getUrl();
                        mainHandler.sendMessage(message);

                    } else {

                        // Read before updateLastInitTime stamps this init, so the check compares
                        // against the previous init time.
                        boolean firstInit = LocalApi.getInstance().isFirstInitToday();
                        // 更新初始化时间
                        LocalApi.getInstance().updateLastInitTime();
                        if (firstInit) {
                            // 当天第一次初始化
                            stateDailyLog();
                        }
                        // The only place in this class where initSuccess becomes true.
                        initSuccess = true;
                        onInitSuccess("200", "初始化成功！");
                    }
                } else {
                    onInitError("-1", "初始化失败");
                }
            }
        });
    }

    //Headline report
    public void reportAdEvent() {
        // Sends an ad-show end with a fixed success result to WhalerGameHelper; it is skipped
        // unless the AppLog init has run.
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("adShow", "finish");
        if (isInitHeadline) {
            WhalerGameHelper.adShowEnd("激励视频", "", "", "success", args);
        }

    }

    public void initGroMoreVideo(PangolinSDKVideo pangolinSDKVideo) {
        runMainThread(new Runnable() {
            @Override
            public void run() {
                // Opens RewardVideoActivity for a result with request code 100 and the video's
                // extra; the result goes to mActivity.
                Intent intent = new Intent(mActivity, RewardVideoActivity.class);
                intent.putExtra("extra", pangolinSDKVideo.getExtra());
                mActivity.startActivityForResult(intent, 100);

            }
        });
    }

    public void initToponVideo(PangolinSDKVideo pangolinSDKVideo) {
        runMainThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void initPangolinSD_video(PangolinSDKVideo pangolinSDKVideo) {
        runMainThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void initHeadlineSDK(final Activity activity, final String moduleAppID, final String channel, final boolean debug) {

        runMainThread(new Runnable() {
            @Override
            public void run() {
                // Replaces mActivity, configures and starts AppLog with BDConvert attached, and
                // derives the agent string from the HumeSDK channel. The flag is set last, and
                // then startInitCheck polls for isInit to send the init report.
                mActivity = activity;
                tt_appid = moduleAppID;
                InitConfig config = new InitConfig(moduleAppID, channel);
                config.setUriConfig(0);
                config.setEnablePlay(true);
                config.setAbEnable(true);
                config.setAutoStart(true);
                config.setImeiEnable(false);
                config.setAutoTrackEnabled(true);

                config.setLogEnable(debug);
                AppLog.setEncryptAndCompress(true);
                BDConvert.getInstance().init(activity, AppLog.getInstance());
                AppLog.init(mActivity, config);
                String hume_channel = HumeSDK.getChannel(activity);
                String hume_version = HumeSDK.getVersion();
                // Only a non-empty channel replaces the agent string. The new value is a fixed
                // prefix followed by the game id and then the channel, and an empty game id falls
                // back to 6000, so an empty id with channel c1 gives the prefix plus 6000c1.
                // getMetaDataByName must not return null, because isEmpty is called on its result.
                if (hume_channel != null && !hume_channel.isEmpty()) {
                    String game_id = SdkNative.getMetaDataByName(activity, SdkNativeConfig.APP_ID);
                    SdkNativeConstant.HS_HUME_CHANNEL = hume_channel;
                    game_id = game_id.isEmpty() ? "6000" : game_id;
                    SdkNativeConstant.HS_AGENT = "toutiao_" + game_id + hume_channel;

                    Log.i("game_id game_id = ", game_id);
                    Log.i("SdkNativeHS_AGENT = ", SdkNativeConstant.HS_AGENT);
                    Log.i("hume_channel = ", hume_channel);
                    Log.i("hume_version = ", hume_version);
                }
                isInitHeadline = true;
                startInitCheck();
            }
        });
    }

    public void stopInitCheck() {
        // Clears the flag before removing the callback, so startInitCheck can start a new poll
        // afterwards.
        isCheckingInit = false;
        mHandler.removeCallbacks(initCheckRunnable);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isCheckingInit;
    private final Runnable initCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Polls once a second on mHandler until isInit is true, then sends init report 1 once
            // and stops; if init never succeeds, the poll keeps running.
            if (isInit) {
                tt_report("", "1", "", 0);
                stopInitCheck();
            } else {
                // 未初始化，稍后再次检查
                mHandler.postDelayed(this, 1000L); // 每秒检查一次
            }
        }
    };

    public void startInitCheck() {
        // 已经在检查中，不需要重复启动
        if (isCheckingInit) {
            return;
        }
        // The first check runs on a later main-looper turn, not inline, even when isInit is
        // already true.
        isCheckingInit = true;
        mHandler.post(initCheckRunnable);
    }


    public void runUiThread(Runnable runnable) {
        // Posts on mHandler, which is separate from mainHandler, so recycle's queue clearing
        // leaves these posts in place.
        mHandler.post(runnable);
    }

    public void showBingPhoneView() {
        // Opens the security route of the float web page, built by appending #/me/security to the
        // float API base, with back-close forbidden.
        String api = NetworkApi.getInstance().getFloatApi();

        Log.d("点击用户中心","点击用户中心");
        Intent intent = new Intent(mActivity, FloatMenuWebActivity.class);
        intent.putExtra("url", api+"#/me/security");
        intent.putExtra("forbid_back_close", true);
        mActivity.startActivity(intent);
    }

    public void showRed() {
        // Needs user to be set. It asks for the unread count and then the coupon count, and each
        // reply sets one toolbar tip. Both counts arrive in msg as decimal text that
        // Integer.parseInt must accept; a value above 0 turns the tip on. A failed first request
        // skips the second, and the toolbar can be gone when a reply arrives, hence the null
        // checks.
        final String uuid = user.uuid;
        InnerSdkManager.getInstance().get_unread(uuid, new BaseServerCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                if (toolBar != null) {
                    if (Integer.parseInt(msg) > 0) {
                        toolBar.setWSIMTips(true);
                    } else {
                        toolBar.setWSIMTips(false);
                    }
                }

                InnerSdkManager.getInstance().get_uncoupon(uuid, new BaseServerCallback() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (toolBar != null) {
                            if (Integer.parseInt(msg) > 0) {
                                toolBar.setCpTips(true);
                            } else {
                                toolBar.setCpTips(false);
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {

                    }
                });
            }

            @Override
            protected void onError(int code, String msg) {

            }
        });

    }

    private void get_unread(String uuid, BaseServerCallback listener) {
        NetworkApi.getInstance().get_unread(uuid).enqueue(listener);
    }

    private void get_uncoupon(String uuid, BaseServerCallback listener) {
        NetworkApi.getInstance().get_uncoupon(uuid).enqueue(listener);
    }

    public void setCustomAttribute(HashMap<String, Object> attributes) {

        // Header attributes reach AppLog only after its init has run; before that they are
        // dropped.
        if (isInitHeadline) {
            AppLog.setHeaderInfo(attributes);
        }
    }

    public void iniBaiduSDK(Context context, long appid, String appkey) {
        // Inits BaiduAction on the calling thread and sets isInitBaidu at once, so later calls see
        // the flag immediately.
        BaiduAction.setPrintLog(true);
        BaiduAction.init(context, appid, appkey);
        BaiduAction.setActivateInterval(context, 7);
        //设置隐私协议状态
        BaiduAction.setPrivacyStatus(1);
        isInitBaidu = true;
        runMainThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    public void initGDTSDK(Activity activity, String userActionSetID, String app_secret_key, String dd, String channelID) {

        // Replaces mActivity and starts GDTAction on the main looper. isInitGDT becomes true only
        // when this runnable runs, so GDT events sent before then are skipped.
        runMainThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;
                GDTAction.init(activity, userActionSetID, app_secret_key, ChannelType.CHANNEL_TENCENT, channelID);
                isInitGDT = true;
                GDTAction.start();
            }
        });
    }

    public void initKuaiShouSDK(final Activity activity, final String appId, final String appname, final String channel) {
        runMainThread(new Runnable() {
            @Override
            public void run() {
                // The OAID proxy reads HuoApplication's OAID each time TurboAgent asks, so it
                // returns whatever initSDKWithOAID has stored by then.
                TurboAgent.init(
                        TurboConfig.TurboConfigBuilder.create(activity)
                                .setAppId(appId)
                                .setAppName(appname)
                                .setAppChannel(channel)
                                .setOAIDProxy(new OAIDProxy() {
                                    @Override
                                    public String getOAID() {
                                        return HuoApplication.getOaid();
                                    }
                                })
                                .setEnableDebug(true)
                                .build()
                );
                Log.i("TurboAgent initsdk", HuoApplication.getOaid());
                isInitKuaiShou = true;
            }
        });
    }


    /**
     * 初始化完成回调
     *
     * @param code string
     * @param msg  string
     */
    public void onInitSuccess(final String code, final String msg) {

        runMainThread(new Runnable() {
            @Override
            public void run() {
                // loginTime is set here and used as the start of role online time. isInit lets
                // showLogin go ahead and lets the init poll send its report. onInitSdkListener
                // must be set.
                loginTime = System.currentTimeMillis();
                initializing = false;
                isInit = true;
                EventManager.getInstance().endEvent(EventManager.EVENT_INIT, true, msg);
                onInitSdkListener.initSuccess(code, msg);
            }
        });

    }

    /**
     * 初始化失败回调
     *
     * @param code string
     * @param msg  string
     */
    public void onInitError(final String code, final String msg) {
        runMainThread(new Runnable() {
            @Override
            public void run() {
                // Clearing initializing lets a later initYLSdk run again, and isInit false keeps
                // showLogin refusing.
                initializing = false;
                isInit = false;
                EventManager.getInstance().endEvent(EventManager.EVENT_INIT, false, new StringBuffer().append("code=").append(code).append("msg=").append(msg).toString());
                onInitSdkListener.initError(code, msg);
            }
        });

    }

    /**
     * Set when init succeeds, not at login; it stays 0 until then.
     */
    private long loginTime = 0;

    /**
     * 充值失败回调
     *
     * @param code int
     * @param msg  string
     * @param rmb  float
     */
    public void paymentError(final int code, final String msg, final float rmb) {
        // The dialog is dismissed even when no listener is set; the callback itself is posted to
        // the main looper.
        YLDialogManager.getInstance().dismissDialog();
        if (paymentListener == null) {
            return;
        }

        runMainThread(new Runnable() {
            @Override
            public void run() {
                paymentListener.paymentError(new PaymentErrorMsg(code, msg, rmb));
            }
        });

    }

    /**
     * 充值成功回调
     *
     * @param status string
     * @param amount float
     */
    public void paymentSuccess(final String status, final float amount, final QueryOrder data, final String sn) {
        // Reports the purchase to each initialized tracker, then to the game, then dismisses the
        // dialog. data must be non-null whenever a tracker is on, because its fields are read.
        // Amounts are cast, not rounded: a real amount of 6.5 reaches GameReportHelper and
        // BaiduAction as 6 and ActionUtils as 650 cents, and TurboAgent gets the caller's amount
        // cast to int.
        if (isInitHeadline) {
            final String product_name = data.getProductName();
            final String product_id = data.getProductId();
            final String payway = data.getPayway();
            final float real_money = data.getRealAmount();

            runMainThread(new Runnable() {
                @Override
                public void run() {
                    GameReportHelper.onEventPurchase("gift", product_name, product_id, 1, payway, "¥", true, (int) real_money);
                    // Payment event 4 carries the SDK order number and the real amount.
                    tt_report(mas_memid, "4", sn, real_money);
                }
            });
        }
        if (isInitKuaiShou) {
            runMainThread(new Runnable() {
                @Override
                public void run() {
                    TurboAgent.onPay((int) amount);
                }
            });
        }

        if (isInitGDT) {
            runMainThread(new Runnable() {
                @Override
                public void run() {
                    ActionUtils.onPurchase("", data.getProductName(),
                            data.getProductId(),
                            1,
                            data.getPayway(), "CNY",
                            (int) (data.getRealAmount() * 100),
                            true);
                }
            });
        }

        if (isInitBaidu) {
            runMainThread(new Runnable() {
                @Override
                public void run() {

                    JSONObject param = new JSONObject();
                    int purchase_money = (int)data.getRealAmount();
                    try {
                        param.put("purchase_money", purchase_money);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BaiduAction.logAction("PURCHASE",param);
                }
            });
        }
        if (paymentListener != null) {
            runMainThread(new Runnable() {
                @Override
                public void run() {
                    paymentListener.paymentSuccess(new PaymentCallbackInfo(status, amount));
                }
            });
        }
        YLDialogManager.getInstance().dismissDialog();
    }


    /**
     * 释放资源并退出进程
     */
    public void recycle() {
        // Clears only mainHandler's queue, removes the toolbar and dialogs, then ends the process
        // with System.exit(0), so no code after this call runs.
        mainHandler.removeCallbacksAndMessages(null);
        removeFloatView();
        DialogUtils.onDestroy();
        System.exit(0);

    }


    @Override
    public void onUserCenter() {
        // Toolbar user-center tap: opens the float API base in FloatMenuWebActivity with
        // back-close forbidden.
        Log.e("ZZZ", "inner-----点击用户中心！！！");

        String api = NetworkApi.getInstance().getFloatApi();



        Log.d("点击用户中心","点击用户中心");
        Intent intent = new Intent(mActivity, FloatMenuWebActivity.class);
        intent.putExtra("url", api);
        intent.putExtra("forbid_back_close", true);
        mActivity.startActivity(intent);
    }

    public void runMainThread(Runnable runnable) {
        // Always posts, even when called on the main thread, so the runnable runs after the
        // current message and never inline.
        mainHandler.post(runnable);
    }

    public String getContent() {
        return content;
    }

    public FloatInfo getFloatInfo() {
        return floatInfo;
    }

    public void openUcenter() {

        runMainThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void share(String msgText) {
        // Opens the share-type screen with the text, on the main looper.
        runMainThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, SelectShareTypeActivity.class);
                intent.putExtra("msgText", msgText);
                mActivity.startActivity(intent);
            }
        });
    }

    public Notice getNotice() {
        return notice;
    }

    public void reload() {
        // logout needs initSuccess and otherwise only shows a toast; the toolbar is removed and
        // ReloadEvent is posted in either case.
        runMainThread(new Runnable() {
            @Override
            public void run() {
                logout();
                removeFloatView();
                EventBus.getDefault().post(new ReloadEvent());
            }
        });

    }

    public void showExitDialog(Activity activity, String txt, OnDialogListener listener) {

        DialogUtils.showExitDialog(activity, txt, listener);
    }

    public void checkUserCPOrder(String cpOrderId, final OnCheckUserOrderListener onCheckUserOrderListener) {
        // 获取唯一订单号
        String orderId = OrderIdManager.getInstance().getOrderId(cpOrderId);

        // Looks up the game's cp order id in the mapping showPay saves while isCheckOrder is on;
        // with no mapping the listener gets an error at once. For status 2 the order is copied
        // into QueryOrderInfo, with uuid taken from the order's mem_id and mem_id from its
        // mg_mem_id. Any other status, a null body or a request error reports failure with code
        // -1. The listener is called directly from the network callback, not posted.
        if (orderId != null) {
            Log.d("Payment", "Found order ID: " + orderId);
            // 使用找到的唯一订单号进行后续处理
            InnerSdkManager.getInstance().queryOrder(orderId, new BaseServerCallback<QueryOrder>() {
                @Override
                protected void onError(int code, String msg) {
                    onCheckUserOrderListener.paymentError("支付失败", -1);
                }

                @Override
                public void onSuccess(QueryOrder data, String msg) {
                    if (data != null) {
                        // 查询成功

                        if ("2".equals(data.getStatus())) {
                            QueryOrderInfo info = new QueryOrderInfo();
                            String mem_id = data.getMem_id();
                            String user_id = data.getMg_mem_id();
                            info.setRole_id(data.getRole_id());
                            info.setRole_name(data.getRole_name());
                            info.setUuid(mem_id);
                            info.setMem_id(user_id);
                            info.setOrderId(data.getOrderId());
                            info.setCp_order_id(data.getCp_order_id());
                            info.setStatus(data.getStatus());
                            info.setProductId(data.getProductId());
                            info.setProductName(data.getProductName());
                            info.setRealAmount(data.getRealAmount());
                            onCheckUserOrderListener.paymentSuccess(info);
                        } else {
                            // 支付失败
                            onCheckUserOrderListener.paymentError("支付失败", -1);
                        }
                    } else {
                        // 支付失败
                        onCheckUserOrderListener.paymentError("支付失败", -1);
                    }
                }
            });
        } else {
            Log.e("Payment", "Order ID not found");
            // 处理未找到订单号的情况
            onCheckUserOrderListener.paymentError("支付失败，订单不存在", -1);
        }
    }

    /**
     * 查询订单支付状态
     * @param orderId order id
     * @param listener listener
     */
    public void checkUserOrder(String orderId, final OnCheckUserOrderListener listener) {
        // Same status handling and field mapping as checkUserCPOrder, for an SDK order id the
        // caller already has.
        InnerSdkManager.getInstance().queryOrder(orderId, new BaseServerCallback<QueryOrder>() {
            @Override
            protected void onError(int code, String msg) {
                listener.paymentError("支付失败", -1);
            }

            @Override
            public void onSuccess(QueryOrder data, String msg) {
                if (data != null) {
                    // 查询成功

                    if ("2".equals(data.getStatus())) {
                        QueryOrderInfo info = new QueryOrderInfo();
                        String mem_id = data.getMem_id();
                        String user_id = data.getMg_mem_id();
                        info.setRole_id(data.getRole_id());
                        info.setRole_name(data.getRole_name());
                        info.setUuid(mem_id);
                        info.setMem_id(user_id);
                        info.setOrderId(data.getOrderId());
                        info.setCp_order_id(data.getCp_order_id());
                        info.setStatus(data.getStatus());
                        info.setProductId(data.getProductId());
                        info.setProductName(data.getProductName());
                        info.setRealAmount(data.getRealAmount());
                        listener.paymentSuccess(info);
                    } else {
                        // 支付失败
                        listener.paymentError("支付失败", -1);
                    }
                } else {
                    // 支付失败
                    listener.paymentError("支付失败", -1);
                }
            }
        });
    }

    private static void stateDailyLog() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread when startUp succeeds for the first time in a day. The
                // stored crash log is cleared only after a successful upload, so a failed upload
                // is retried at the next first init of a day; an empty log sends nothing.
                String logStr = LocalApi.getInstance().getUncaughtExceptionLog();
                if (TextUtils.isEmpty(logStr)) {
                    return;
                }
                NetworkApi.getInstance().uploadErrorLog(logStr).enqueue(new LogServerCallback() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        LocalApi.getInstance().clearExceptionLog();
                    }
                });
            }
        }).start();
    }

    public void submitSuccess() {
        // Posted to the main looper; with no callback registered, the result is dropped.
        if (submitRoleInfoCallBack != null) {
            runMainThread(new Runnable() {
                @Override
                public void run() {
                    submitRoleInfoCallBack.submitSuccess();
                }
            });

        }

    }

    public void submitFail(final String msg) {
        if (submitRoleInfoCallBack != null) {
            runMainThread(new Runnable() {
                @Override
                public void run() {
                    submitRoleInfoCallBack.submitFail(msg);
                }
            });

        }
    }

    private Thread getIdentifierThread = new Thread() {
        @Override
        public void run() {
            AdvertisingIdClient.Info adInfo;
            try {
                Context context = getActivity();
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (adInfo != null) {
                    initSDKWithOAID(adInfo.getId());
                    Log.i("TAG",
                            "getAdvertisingIdInfo id=" + adInfo.getId() + ", isLimitAdTrackingEnabled=" +
                                    adInfo.isLimitAdTrackingEnabled());
                }
            } catch (IOException e) {
                initSDKWithOAID(e.toString());
                Log.i("TAG", "getAdvertisingIdInfo Exception: " + e.toString());
            }
        }
    };

    public void showActLogin() {
        isShowActLogin = true;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

}
