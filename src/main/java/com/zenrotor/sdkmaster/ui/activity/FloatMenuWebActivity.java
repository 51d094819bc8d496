/*
 * Hosts a full-screen web view, and the intent action decides what the page is for: a titled
 * agreement or password page, a "wxpay" or "otpay" payment page, or a plain page with no title.
 * The page's JavaScript calls a bridge named "huo", and that bridge uses this activity as its
 * payment handler. Plugin payments go through HuoPayApi, and the outcome goes to InnerSdkManager
 * as an order query or as a payment error. In the payment modes, pausing or losing focus sets a
 * flag. When focus comes back, that flag triggers one order query after a 2-second delay. The
 * activity keeps the navigation and status bars hidden and closes on ReloadEvent.
 */
package com.zenrotor.sdkmaster.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.zenrotor.dl.dl.DLBasePluginActivity;
import com.zenrotor.gamesdk.kuaifu.KuaiFu;
import com.zenrotor.sdkmaster.event.ReloadEvent;
import com.zenrotor.sdkmaster.https.NetworkApi;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.UserHandler;
import com.zenrotor.sdkmaster.ui.view.MasterTitleView;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkpay.HuoPayApi;
import com.zenrotor.sdkpay.pay.IPayListener;
import com.zenrotor.sdkweb.js.JSCommonApi;
import com.zenrotor.sdkweb.view.HuoWebView;
import com.zenrotor.sdkweb.view.IPayHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class FloatMenuWebActivity extends DLBasePluginActivity implements MasterTitleView.OnMTitleCloseListener, IPayHandler {
    /**
     * Error codes passed to paymentError: -1 when a plugin payment fails without a query, and -2
     * when the user cancels.
     */
    private static final int CODE_PAY_FAIL = -1;
    private static final int CODE_PAY_CANCEL = -2;
    public static final String FORBID_BACK_CLOSE = "forbid_back_close";
    HuoWebView webview;
    KuaiFu kuaiFu;
    private String url;
    /**
     * Set only from the "money" extra in the payment modes. Otherwise it stays 0.
     */
    private float money;
    private String orderId;
    Handler handler;
    private String action;
    private boolean forbidBackClose = false;
    /**
     * Marks that the user may have left to pay elsewhere. A later focus gain then queries the
     * order once.
     */
    private boolean wxQuery = false;
    private boolean iswxPay = false;
    private boolean isotPay = false;
    private boolean isWindowFocused = false;

    private BroadcastReceiver windowFocusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("FloatMenuWebActivity", "Window focus changed");
        }
    };
    @Override
    public void payNotify(String orderId) {
        // Reports the stored money amount, which is 0 unless the page was opened with a payment
        // action.
        InnerSdkManager.getInstance().queryOrder(this, orderId, money, "支付成功，等待处理");
    }

    @Override
    public void payResult(String orderId, String payWay, String payRes, String payMsg) {
        // payWay, payRes and payMsg are ignored. Every result is handled as a notification that
        // leads to an order query.
        payNotify(orderId);
    }

    @Override
    public void callGood(String orderId) {
        InnerSdkManager.getInstance().queryOrder(this, orderId, money, "支付成功，等待处理");
    }

    @Override
    public void huoPay(String orderJson) {
        huoGood(orderJson);
    }


    private void setNavBarUIHide() {
        // These flags hide both system bars. IMMERSIVE_STICKY lets a swipe show them only for a
        // short time.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); // hide status bar
    }

    public void fixGameHideNavBar() {
        setNavBarUIHide();
        // Showing the bars changes the visibility flags, and this listener applies the hiding
        // flags again. Without it the bars would stay visible after the user swipes them in.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int flags) {
                setNavBarUIHide();
            }
        });
    }

    /**
     * 回调取消支付
     */
    private void cancelPay() {
        InnerSdkManager.getInstance().paymentError(CODE_PAY_CANCEL, "用户取消支付", money);
    }

    /**
     * 收到重新加载事件时关闭页面
     */
    @Subscribe
    public void getReloadEvent(ReloadEvent reloadEvent) {
        finish();
    }

    private void initData() {
        // iswxPay and isotPay must already be set from the intent action, so onCreate calls this
        // only after the action branches. KuaiFu needs the web view, so the web view must be built
        // first.
        if (!iswxPay && !isotPay) {
            kuaiFu = new KuaiFu(that);
            kuaiFu.setWebView(webview);
            forbidBackClose = getIntent().getBooleanExtra(FORBID_BACK_CLOSE, false);
        } else {
            money = getIntent().getFloatExtra("money", 0);
            orderId = getIntent().getStringExtra("orderId");
        }
        url = getIntent().getStringExtra("url");
        LogUtils.e("float url=" + url);
        if (iswxPay) {
            // When no app can handle the payment scheme, the order is reported as cancelled with
            // code -2 and the activity closes.
            if (!isInstallWx()) {
                Toast.makeText(that, "您未安装微信，请先安装微信后使用微信支付", Toast.LENGTH_LONG).show();
                cancelPay();
                finish();
            }
        }
    }

    /**
     * 校验用户有没安装微信
     */
    private boolean isInstallWx() {
        Uri uri = Uri.parse("weixin://");//检测微信的uri
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // resolveActivity returns null when no installed activity handles a VIEW intent for this
        // URI, and that gives false here.
        return intent.resolveActivity(this.getApplicationContext().getPackageManager()) != null;
    }

    /**
     * 根据横竖屏判断FloatMenuWebActivity的方向
     */
    private void setScreenOrientation() {
        // A manager value of 0 selects sensor landscape. Any other value selects portrait.
        if (InnerSdkManager.getInstance().getScreenOrientation() == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void setupUI() {
        // Requires url, which initData sets. The bridge is exposed to page JavaScript as "huo",
        // and payment calls from the page come back to huoPay, payNotify and the other IPayHandler
        // methods here.
        JSCommonApi jsCommonApi = new JSCommonApi(that, webview, "andsdk");
        //设置接口调用对象
        jsCommonApi.setIUserHandler(new UserHandler(that));
        jsCommonApi.setIPayHandler(FloatMenuWebActivity.this);
        webview.addJavascriptInterface(jsCommonApi, "huo");
        webview.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //根据横竖屏判断FloatMenuWebActivity的方向
        setScreenOrientation();
        //设置全面屏手势
        fixGameHideNavBar();
        handler = new Handler();
        RelativeLayout rlOutSide = new RelativeLayout(this);
        rlOutSide.setId(ID.next());
        RelativeLayout.LayoutParams lytp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lytp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlOutSide.setLayoutParams(lytp);

        Intent intent = getIntent();
        webview = new HuoWebView(this);
        webview.setId(ID.next());
        RelativeLayout.LayoutParams webLytp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (null != intent) {
            action = intent.getAction();
            // Each titled action adds a 50dip title bar at the top and moves the web view down by
            // the same 50dip. Only the two payment actions also set a payment flag.
            if ("com.xdw.hs.agree".equals(action)) {
                webLytp.setMargins(0, MetricUtil.getDip(this, 50), 0, 0);
                MasterTitleView title = new MasterTitleView(this);
                String userAgreeUrl = NetworkApi.getInstance().userAgreementApi();
                // The title depends on whether the url extra equals the user-agreement address
                // from NetworkApi. Any other url in this mode is titled as the privacy agreement.
                if (getIntent().getStringExtra("url").equals(userAgreeUrl)) {
                    title.setText("用户协议");
                } else {
                    title.setText("隐私协议");
                }
                title.setOnMTitleCloseListener(this);
                RelativeLayout.LayoutParams tpLp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, MetricUtil.getDip(this, 50));
                tpLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                title.setLayoutParams(tpLp);
                rlOutSide.addView(title);
            } else if ("com.xdw.hs.forget".equals(action)) {
                webLytp.setMargins(0, MetricUtil.getDip(this, 50), 0, 0);
                MasterTitleView title = new MasterTitleView(this);
                title.setText("忘记密码");
                title.setOnMTitleCloseListener(this);
                RelativeLayout.LayoutParams tpLp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, MetricUtil.getDip(this, 50));
                tpLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                title.setLayoutParams(tpLp);
                rlOutSide.addView(title);
            } else if ("com.xdw.hs.wxpay".equals(action)) {
                webLytp.setMargins(0, MetricUtil.getDip(this, 50), 0, 0);
                iswxPay = true;
                MasterTitleView title = new MasterTitleView(this);
                title.setText("支付");
                title.setOnMTitleCloseListener(this);
                RelativeLayout.LayoutParams tpLp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, MetricUtil.getDip(this, 50));
                tpLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                title.setLayoutParams(tpLp);
                rlOutSide.addView(title);
            } else if ("com.xdw.hs.otpay".equals(action)) {
                webLytp.setMargins(0, MetricUtil.getDip(this, 50), 0, 0);
                isotPay = true;
                MasterTitleView title = new MasterTitleView(this);
                title.setText("支付");
                title.setOnMTitleCloseListener(this);
                RelativeLayout.LayoutParams tpLp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, MetricUtil.getDip(this, 50));
                tpLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                title.setLayoutParams(tpLp);
                rlOutSide.addView(title);
            }
        }

        webview.setLayoutParams(webLytp);
        rlOutSide.addView(webview);
        initData();
        setupUI();
        // Registered here and unregistered in onDestroy, so a ReloadEvent closes the page for as
        // long as it is alive.
        EventBus.getDefault().register(FloatMenuWebActivity.this);
        setContentView(rlOutSide);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isWindowFocused = hasFocus;
        handleFocusChange();
    }

    /**
     * In the payment modes, losing focus, for example to an app that takes over the screen for
     * payment, arms the query. Regaining focus runs checkPayAction.
     */
    private void handleFocusChange() {
        if (isWindowFocused) {
            checkPayAction();
        } else {
            if (iswxPay||isotPay){
                wxQuery = true;
            }
        }
    }

    private void checkPayAction() {
        overridePendingTransition(
                0, 0);
        webview.onResume();
        // wxQuery is cleared before the query is posted, so a return to the page produces only one
        // query. The next pause or focus loss arms it again.
        if ((iswxPay ||isotPay )&& wxQuery) {
            Toast.makeText(this, "查询支付结果...", Toast.LENGTH_SHORT).show();
            wxQuery = false;
            // The 2-second delay gives the payment time to settle before the query. "支付失败" is the
            // message sent to queryOrder with the stored orderId and money.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InnerSdkManager.getInstance().queryOrder(FloatMenuWebActivity.this, orderId, money, "支付失败");
                }
            },2000);
        }
    }

    @Override
    public void onResume() {
        Log.d("FloatMenuWebActivity", "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("FloatMenuWebActivity", "sdkManager onPause");
        // onPause arms the query too, so a pause and a focus loss lead to the same single query.
        if (iswxPay ||isotPay) {
            wxQuery = true;
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.d("FloatMenuWebActivity", "User is leaving the activity");
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);

    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @Override
    public void huoGood(String json) {
        try {
            JSONObject order = new JSONObject(json);
            // A missing or non-numeric real_amount throws JSONException. The catch below only logs
            // it, so no payment starts and no callback runs. For example, "real_amount": 6.5
            // becomes 6.5f for startPluginPay.
            double realAmount = order.getDouble("real_amount");
            HuoPayApi.getInstance().startPluginPay(that, new IPayListener() {
                @Override
                public void paySuccess(String orderNo, float priceYuan) {
                    LogUtils.e("pay_success", orderNo);
                    LogUtils.e("pay_success", priceYuan);
                    InnerSdkManager.getInstance().queryOrder(FloatMenuWebActivity.this, orderNo, priceYuan, "支付成功，等待处理");
                }

                @Override
                public void payFail(String orderNo, float priceYuan, boolean isQueryOrder, String errorMsg) {
                    LogUtils.e("pay_orderId", orderNo);
                    LogUtils.e("pay_money", priceYuan);
                    LogUtils.e("pay_queryOrder", isQueryOrder);
                    LogUtils.e("pay_msg", errorMsg);
                    // When isQueryOrder is true, the server is asked for the order's real state
                    // and the page stays open. When it is false, the failure is reported with code
                    // -1 and the page closes.
                    if (isQueryOrder) {
                        InnerSdkManager.getInstance().queryOrder(FloatMenuWebActivity.this, orderNo, priceYuan, errorMsg);
                    } else {
                        InnerSdkManager.getInstance().paymentError(CODE_PAY_FAIL, errorMsg, priceYuan);
                        finish();
                    }
                }
            }, (float) realAmount, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // kuaiFu exists only outside the payment modes, so results and permission answers are
        // forwarded only then.
        if (!(kuaiFu == null)) {
            kuaiFu.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history first. Only when there is no history does the key go
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so whether back closes the page depends only on setBackFinish. The
        // FORBID_BACK_CLOSE extra set to true passes false.
        if (forbidBackClose) {
            setBackFinish(false);
        } else {
            setBackFinish(true);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!(kuaiFu == null)) {
            kuaiFu.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The web view is paused on stop and resumed in checkPayAction when focus returns.
        webview.onPause();
    }

    @Override
    public void onMTClose() {
        finish();
        iswxPay = false;
    }

    @Override
    public void onDestroy() {
        // The web view is hidden, emptied and detached from its parent before destroy, then set to
        // null so no later call reaches a destroyed view.
        if (!(webview == null)) {
            webview.setVisibility(View.GONE);
            webview.removeAllViews();
            ViewParent parent = webview.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webview);
            }
            webview.destroy();
            webview = null;
        }
        if (!(kuaiFu == null)) {
            kuaiFu.clean();
            kuaiFu = null;
        }
        EventBus.getDefault().unregister(FloatMenuWebActivity.this);
        // The payment flags are cleared so that no focus callback arriving after destroy starts an
        // order query.
        iswxPay = false;
        isotPay = false;
        super.onDestroy();
    }

}
