/*
 * Hosts the SDK's login, registration, trial-play, agreement and payment screens in one
 * translucent activity. onCreate picks the screen from the intent action. Each screen calls back
 * through the listener interfaces. Every login path runs a network or InnerSdkManager login, then
 * sdkloginSuccess, and finishes from that callback; failures go to loginError. The pay path reads
 * a PayPageResultBean extra and keeps the payway, voucher and price state in fields. It posts view
 * changes through MasterHandler, requests the final page in onMPPay, and reports through startPay
 * and queryOrder. One-key phone login uses PhoneNumberAuthHelper or Tencent auth, with dialogs
 * sized by updateScreenSize.
 */
package com.zenrotor.sdkmaster.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.game.sdk.SdkNativeConstant;
import com.game.sdk.db.LoginControl;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.google.gson.Gson;
import com.zenrotor.gamesdk.SdkConfig;
import com.zenrotor.gamesdk.listener.TencentRichAuthCallBack;
import com.zenrotor.sdkjar.util.YLDialogManager;
import com.zenrotor.sdkmaster.event.EventManager;
import com.zenrotor.sdkmaster.https.BaseServerCallback;
import com.zenrotor.sdkmaster.https.NetworkApi;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.FinalPayPageResultBean;
import com.zenrotor.sdkmaster.model.JuanAdapter;
import com.zenrotor.sdkmaster.model.JuanDetails;
import com.zenrotor.sdkmaster.model.JuanList;
import com.zenrotor.sdkmaster.model.Mem;
import com.zenrotor.sdkmaster.model.PayAdapter;
import com.zenrotor.sdkmaster.model.PayPageResultBean;
import com.zenrotor.sdkmaster.model.PayResultBean;
import com.zenrotor.sdkmaster.model.PayType;
import com.zenrotor.sdkmaster.model.QueryOrder;
import com.zenrotor.sdkmaster.model.Sms;
import com.zenrotor.sdkmaster.model.User;
import com.zenrotor.sdkmaster.ui.view.HuoFastLoginView;
import com.zenrotor.sdkmaster.ui.view.MasterAgreeView;
import com.zenrotor.sdkmaster.ui.view.MasterFrogetpwdView;
import com.zenrotor.sdkmaster.ui.view.MasterLoginView;
import com.zenrotor.sdkmaster.ui.view.MasterQuickLoginView;
import com.zenrotor.sdkmaster.ui.view.MasterTryView;
import com.zenrotor.sdkmaster.ui.view.newloginview.AntiAddictionView;
import com.zenrotor.sdkmaster.ui.view.newloginview.LoginView;
import com.zenrotor.sdkmaster.ui.view.newloginview.SelectLoginView;
import com.zenrotor.sdkmaster.utils.AppUtils;
import com.zenrotor.sdkmaster.utils.ArithUtil;
import com.zenrotor.sdkmaster.utils.DisplayUtil;
import com.zenrotor.sdkmaster.utils.ExecutorManager;
import com.zenrotor.sdkmaster.utils.MResource;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.RUtils;
import com.zenrotor.sdkmaster.utils.TencentRichAuth;
import com.zenrotor.sdkmaster.utils.UnionSDKUtils;
import com.zenrotor.sdkpay.HuoPayApi;
import com.zenrotor.sdkpay.pay.IPayListener;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements every view listener so each screen it builds can be wired with setXxxListener(this).
 * All login and pay results then land in this activity, which finishes itself once the outcome has
 * been reported to InnerSdkManager.
 */
public class MasterActivity extends FragmentActivity implements View.OnClickListener, MasterLoginView.OnMLFogotpwdListener, MasterLoginView.OnMLLoginListener,
        MasterLoginView.OnMLTryPlayListener, MasterLoginView.OnMLOtherLoginListener, MasterQuickLoginView.OnMQLoginListener, MasterQuickLoginView.OnMQagreeListener, MasterQuickLoginView.OnMQOtherLoginListener,
        MasterQuickLoginView.OnMQTryPlayListener, MasterTryView.OnMTLoginListener, MasterTryView.OnMTagreeListener, HuoFastLoginView.OnHFLoginListener, HuoFastLoginView.OnHFLoutListener,
        PayAdapter.IPayChoiceListener, LoginView.MobileRegisterListener, LoginView.AccountRegisterListener, LoginView.QuickRegisterListener, AntiAddictionView.OnALLoginListener,
        SelectLoginView.OnALLoginListener, SelectLoginView.OnAccountLoginListener, SelectLoginView.OnAgreeAgreementListener, SelectLoginView.OnAgreePrivacyListener, LoginView.OnLoginBackListener {


    /**
     * Static, so onMQTryPlay and onMLTryPlay share one 300 ms window across every instance of this
     * activity.
     */
    private static long lastTryPlayTime;//上次操作时间
    /**
     * Message "what" values for MasterHandler. The notify* methods post them, so network callbacks
     * can ask for view changes that then run on the handler's thread.
     */
    private static final int MSG_REFERSH_SUC = 111;
    private static final int MSG_REFERSH_fail = 222;
    private static final int MSG_SHUAXIN = 333;
    private static final int MSG_PAY_VIEW = 444;
    private static final int MSG_BACK_PAY_VIEW = 555;

    private TextView mTvResult;
    /*  是否有足够的平台余额支付  */
    private boolean ptbEnough;
    /**
     * Created lazily by showLoadingDialog and reused by later calls; hideLoadingDialog only
     * dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Last saved account, read once in onCreate. onAccountLogin reads its fastoken and
     * OnQuickLoginListener its username and password.
     */
    private UserInfo userInfoLast;

    /**
     * Intent action read in onCreate; it decides which screen is built.
     */
    private String action;
    /**
     * Voucher id sent with the pay request. 0 means no voucher, and onOpenPayApp then pays the
     * full real amount. It is set from the "cp_id" extra and replaced when a usable voucher is
     * tapped in the list.
     */
    int cp_id = 0;//卡券代金劵id
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Result codes handed to InnerSdkManager.paymentError: -1 for a failed payment and -2 for a
     * user cancel from the back or close button.
     */
    private final static int CODE_PAY_FAIL = -1;//支付失败
    private final static int CODE_PAY_CANCEL = -2;//支付取消


    /**
     * Created first in onCreate, before anything can post to it. Delayed login steps and notify*
     * messages both go through it.
     */
    MasterHandler handler;
    /**
     * 请求支付api时需要得到的信息
     */
    private float mpayPrice;
    /**
     * Payway of the selected pay type. initNewPayData sets the first entry's and click replaces
     * it. While it is null the pay button does nothing beyond showing the wait dialog.
     */
    private String maspway;

    /**
     * Vouchers from the last queryJuanDetails response. Item clicks index straight into it, so it
     * must match the adapter's list.
     */
    List<JuanDetails> juanDetailsList;
    //新的支付界面
    private PayAdapter newAdapter;
    /**
     * Output of refreshPrice. It holds the price after the selected type's rate, reduced to a
     * whole number when it has no fraction.
     */
    private float newPayPrice;
    /**
     * Pay types from the page result, trimmed by initNewPayData. Exactly one entry carries the
     * choice flag at a time, kept by click and by refreshPrice's fallback.
     */
    private List<PayType> newPaytype;
    private String newProductName;
    /**
     * In the pay flow this is the same object as pageResultBean, because onCreate passes that bean
     * to initNewPayData.
     */
    private PayPageResultBean newPageResultBean;
    private Button btn_openPay;

    TextView tv_real_price;
    TextView tv_juan;
    TextView tv_mamoney;
    /**
     * Amount after the tapped voucher's discount. It is reported as the amount of a user cancel
     * and stays 0 if no voucher was picked from the list.
     */
    float master_real_money;
    /**
     * Voucher title from the "title" extra or from the tapped voucher. A null value or "sdk" makes
     * initNewPayView show the usable-voucher count instead.
     */
    String msaTitle;
    /**
     * Preset voucher amount from the "price" extra, 0 when absent. When it is not 0 the first
     * price shown is the real amount minus it.
     */
    float msaPrice;
    //卡券
    ListView newPayListView;
    LinearLayout mast_ll_root;
    TextView tv_pay_back;
    TextView tv_pay_close;
    PayPageResultBean pageResultBean;
    /**
     * Price paid when cp_id is not 0. onCreate starts it as real amount minus the preset voucher
     * price; MSG_PAY_VIEW and MSG_REFERSH_SUC replace it later.
     */
    float masprice;
    /**
     * Real amount saved in onCreate. It is the base that MSG_REFERSH_SUC subtracts a voucher price
     * from.
     */
    float detailsRealPrice;

    /**
     * 支付标题
     **/
    private String productName;

    boolean hasBalance;
    //试玩登录页
    MasterTryView masterTryView;

    /**
     * Account and password login. Only data that is not null leads to sdkloginSuccess, which
     * clears HAS_CHANGE_ACCOUNT and finishes. Errors and empty data go to loginError, and the
     * activity stays open so the user can retry.
     */
    private void OnMLogin(final String username, final String pwd) {
        InnerSdkManager.getInstance().MTLogin(new Mem(username, pwd), new BaseServerCallback<User>() {
            @Override
            protected void onError(int code, String msg) {
                InnerSdkManager.getInstance().loginError(false, code, msg);
            }

            @Override
            public void onSuccess(User data, String msg) {
                if (data != null) {
                    InnerSdkManager.getInstance().sdkloginSuccess(username, pwd, data.fast_login_token, data, new BaseServerCallback() {
                        @Override
                        public void onSuccess(Object data, String msg) {
                            SdkConfig.HAS_CHANGE_ACCOUNT = false;
                            finish();
                        }
                    });
                } else {
                    InnerSdkManager.getInstance().loginError(false, -1, "登录失败");
                }
            }
        });
    }

    /**
     * Token login for a saved account: only the username and fast-login token reach the server.
     * pwd is just forwarded to sdkloginSuccess with the new token returned by the server.
     */
    private void OnQuickLogin(final String username, final String pwd, String fastLoginToken) {
        NetworkApi.getInstance().quicklogin(username, fastLoginToken).enqueue(new BaseServerCallback<User>() {
            @Override
            protected void onError(int code, String msg) {
                InnerSdkManager.getInstance().loginError(false, code, msg);
            }

            @Override
            public void onSuccess(final User data, String msg) {
                // The result is handled one second later through the handler. onDetachedFromWindow
                // and onHFLogout clear that handler, so a pending result is dropped once the
                // window goes away.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            InnerSdkManager.getInstance().sdkloginSuccess(username, pwd, data.fast_login_token, data, new BaseServerCallback() {
                                @Override
                                public void onSuccess(Object data, String msg) {
                                    MasterActivity.this.finish();
                                }
                            });
                        } else {
                            InnerSdkManager.getInstance().loginError(false, -1, "登录异常");
                        }
                    }
                }, 1000);

            }
        });
    }

    /**
     * Loads the user's vouchers and binds them to the list, with the real amount passed so the
     * adapter can compare it against each voucher. This callback overrides only onSuccess.
     */
    private void ShowListViewDetails() {
        InnerSdkManager.getInstance().getUsername();
        NetworkApi.getInstance().queryJuanDetails().enqueue(new BaseServerCallback<JuanList>() {

            @Override
            public void onSuccess(JuanList data, String msg) {
                juanDetailsList = data.getList();
                JuanAdapter juanAdapter = new JuanAdapter(MasterActivity.this, juanDetailsList, pageResultBean.getReal_amount());
                newPayListView.setAdapter(juanAdapter);
                newPayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Taps on vouchers whose condition exceeds the real amount do nothing. For
                        // example, with a real amount of 30, a voucher with condition 20 and price
                        // 5 sets master_real_money to 25 and posts MSG_PAY_VIEW with 25.
                        if (pageResultBean.getReal_amount() >= juanDetailsList.get(position).getCondition()) {
                            cp_id = juanDetailsList.get(position).getId();
                            msaTitle = juanDetailsList.get(position).getTitle();
                            master_real_money = pageResultBean.getReal_amount() - juanDetailsList.get(position).getPrice();
                            notifyGoPay(master_real_money);
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化支付动态生成界面
     */
    private void initNewPayData(PayPageResultBean payPageResultBean, String productName) {

        this.newPageResultBean = payPageResultBean;
        newProductName = productName;

        newPaytype = newPageResultBean.getPay_type();
        // A list of exactly three pay types loses its last entry; lists of any other size are kept
        // whole.
        if(newPaytype != null && newPaytype.size()==3){
            newPaytype.remove(newPaytype.size()-1);
        }
        newPayPrice = newPageResultBean.getReal_amount();
        // With no pay types left the user sees a toast and the activity finishes. No payment
        // callback is sent from here.
        if (newPaytype == null || newPaytype.size() <= 0) {
            Toast.makeText(this, "获取支付信息失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The first type is preselected and maspway is set from it, so the pay button works before
        // any tap.
        newPaytype.get(0).setChoice(true);
        maspway = newPaytype.get(0).getPayway();

        initNewPayView();
    }

    private void initNewPayView() {
        // Width is the smaller of the screen height and the dialog width, less 10dp on each side.
        // The pay items get a third of it; for example, 720px with 10dp = 30px gives 660 and items
        // 220px wide.
        int width = Math.min(DisplayUtil.getScreenHeight(), DisplayUtil.getDialogWidth());
        width = width - SizeUtils.dp2px(10) * 2;
        mast_ll_root = findViewById(MResource.getIdByName(this, "id", "mast_ll_root"));
        tv_pay_back = findViewById(MResource.getIdByName(this, "id", "zenrotor_title_back"));
        tv_pay_close = findViewById(MResource.getIdByName(this, "id", "zenrotor_title_close"));
        tv_pay_back.setOnClickListener(this);
        tv_pay_close.setOnClickListener(this);

        tv_real_price = findViewById(MResource.getIdByName(this, "id", "zenrotor_pay_real_price"));
        // A preset voucher lowers the first price shown. For example, a real amount of 30 with a
        // price extra of 5 shows "25.0元".
        if (msaPrice != 0) {
            tv_real_price.setText((newPageResultBean.getReal_amount() - msaPrice) + "元");
        } else {
            tv_real_price.setText(newPageResultBean.getReal_amount() + "元");
        }
        TextView productname = findViewById(MResource.getIdByName(this, "id", "zenrotor_tv_prepay"));
        productname.setText(newProductName);
        tv_juan = findViewById(MResource.getIdByName(this, "id", "zenrotor_tv_voucher"));
        tv_juan.setTextColor(Color.RED);
        if (msaTitle != null && !msaTitle.equals("sdk")) {
            tv_juan.setText(msaTitle);
        } else {
            tv_juan.setText(newPageResultBean.getCp_num() + "张可用");
        }
        tv_juan.setOnClickListener(this);
        tv_mamoney = findViewById(MResource.getIdByName(this, "id", "zenrotor_prepay_price"));
        // The original amount line always starts at the full real amount; MSG_PAY_VIEW overwrites
        // it after a voucher is tapped.
        tv_mamoney.setText(newPageResultBean.getReal_amount() + "元");

        RecyclerView rv = findViewById(MResource.getIdByName(this, "id", "huo_rv_pay"));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        newAdapter = new PayAdapter(this, width / 3, newPageResultBean.getBenefit_type(), newPaytype,newPageResultBean.getGm_cnt());
        newAdapter.setListener(this);
        rv.setAdapter(newAdapter);

        newPayListView = findViewById(MResource.getIdByName(this, "id", "taskList_lv"));
        // The voucher list stays hidden until the voucher text is tapped, which posts MSG_SHUAXIN.
        newPayListView.setVisibility(View.GONE);

        btn_openPay = findViewById(MResource.getIdByName(this, "id", "btn_pay"));
        btn_openPay.setOnClickListener(this);

        // hasBalance is true when the user has any game or platform balance. It is sent with the
        // balance-pay request.
        hasBalance = newPageResultBean.getGm_cnt() > 0 || newPageResultBean.getPtb_cnt() > 0;

        // Runs last because it needs newAdapter and newPaytype, both set above, to apply the
        // preselected type's rate.
        refreshPrice();
    }

    /**
     * Builds a 30dp by 30dp phone icon with a 30dp left margin, laid out for a RelativeLayout
     * parent.
     */
    private ImageView initNumberView(){
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(RUtils.drawable(getApplicationContext(), "phone"));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                SizeUtils.dp2px(30),
                SizeUtils.dp2px(30));
        layoutParams.setMargins(SizeUtils.dp2px(30),0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Sizes the window before showing the login-method selector, wired to this activity's
     * listeners.
     */
    private void loginView() {
        Log.d("loginView","null");
        setWindowSize();
        SelectLoginView selectLoginView = new SelectLoginView(this);
        selectLoginView.setOnALLoginListener(this);
        selectLoginView.setOnAccountLoginListener(this);
        selectLoginView.setOnAgreeAgreementListener(this);
        selectLoginView.setOnAgreePrivacyListener(this);
        setContentView(selectLoginView);
    }

    /**
     * 打开支付应用
     */
    private void onOpenPayApp() {
        Log.d("onOpenPayApp","onOpenPayApp");
        Log.d("onOpenPayApp","onOpenPayApp:111" + this);
        // The wait dialog comes up before anything else. onDestroy dismisses it when the activity
        // finishes after the pay request.
        YLDialogManager.getInstance().showDialog(this);
        if(maspway == null){
            return;
        }
        // With cp_id 0 the order is paid at the full real amount with voucher id "0". Otherwise
        // masprice, the discounted price (the preset voucher's until one is chosen from the list),
        // is paid with the voucher id.
        if(cp_id == 0){
            onMPPay(maspway, newProductName, pageResultBean.getReal_amount(), newPageResultBean, "0");
        } else {
            onMPPay(maspway, newProductName, masprice, newPageResultBean, cp_id+ "");
        }
    }

    /**
     * Computes the Tencent auth dialog size in dp, shows the loading dialog and asks for a token.
     * Cancel and failure hide the dialog here; on success getTXResultWithToken hides it after the
     * server login.
     */
    private void onTXYLogin() {
        float screenWidth;
        float screenHeight;
        float realWidth = 0;
        float realHeight = 0;

        int screenOrientation = InnerSdkManager.getInstance().getScreenOrientation();
        //竖屏
        if (screenOrientation == 1) {
            // In portrait the width is 90% and the height 47% of the screen. API 26 passes BEHIND
            // so the activity's requested orientation is read back instead.
            updateScreenSize(Build.VERSION.SDK_INT == Build.VERSION_CODES.O? ActivityInfo.SCREEN_ORIENTATION_BEHIND:ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            realWidth = (int) (mScreenWidthDp * 0.9f);
            realHeight = (int) (mScreenHeightDp * 0.47f);
        } else {
            //横屏
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                mOldScreenOrientation = getRequestedOrientation();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                updateScreenSize(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
            }else {
                updateScreenSize(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            // Example for landscape: 800 by 360dp gives 720 wide and (int)(360 × 0.45) = 162 high,
            // then 112 once 50 is taken off below.
            realWidth = (int) (mScreenWidthDp * 0.9f);
            if  (mScreenHeightDp > 820){
                realHeight =  (int) (mScreenHeightDp * 0.4f);
            }else{
                realHeight =  (int) (mScreenHeightDp * 0.45f);
            }
        }
        screenWidth = realWidth;
        screenHeight = realHeight;
        screenHeight-=50;

        showLoadingDialog("正在登录...");
        TencentRichAuth.getToken((int) screenWidth, (int) screenHeight, new TencentRichAuthCallBack() {
            @Override
            public void onTencentCancel() {
                hideLoadingDialog();
            }

            @Override
            public void onTencentTokenFailure(String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                hideLoadingDialog();
            }

            @Override
            public void onTencentTokenSuccess(String token, String carrier) {
                getTXResultWithToken(token, carrier);
            }
        });
    }
    private void oneKeyLogin() {

        // The helper is fetched again with mTokenResultListener, so sdkInit must have run first,
        // as onALPLogin does. The token request waits up to 5000 ms.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(MasterActivity.this, mTokenResultListener);

        configAuthPage();

        // 拉起授权页
        getLoginToken(5000);
    }

    /**
     * Checks the order after a payment. Status "2" with cp status "2" reports "支付成功". Status "2"
     * with any other cp status reports success as still being processed. Any other status, null
     * data or an error reports paymentError with tipMsg. Every branch finishes the activity.
     */
    private void queryOrder(final String orderId, final float money, final String tipMsg) {

        InnerSdkManager.getInstance().queryOrder(orderId, new BaseServerCallback<QueryOrder>() {
            @Override
            protected void onError(int code, String msg) {

                InnerSdkManager.getInstance().paymentError(-1, msg, money);
                finish();
            }

            @Override
            public void onSuccess(QueryOrder data, String msg) {
                Log.d("zenrotor1", "===============查询支付结果===data=" + data + "==msg==" + msg);

                if (data != null) {
                    if ("2".equals(data.getStatus())) {
                        if ("2".equals(data.getCpStatus())) {
                            InnerSdkManager.getInstance().paymentSuccess("支付成功", money, data, orderId);
                            MasterActivity.this.finish();
                        } else {
                            InnerSdkManager.getInstance().paymentSuccess("支付成功，等待处理", money, data, orderId);
                            MasterActivity.this.finish();
                        }
                    } else {
                        InnerSdkManager.getInstance().paymentError(-1, tipMsg, money);
                    }
                } else {
                    InnerSdkManager.getInstance().paymentError(-1, tipMsg, money);
                }
                MasterActivity.this.finish();
            }
        });
    }

    /**
     * Shows the fast-login view for a stored uid, or with an empty uid when only a saved username
     * exists, as onCreate decides.
     */
    private void quickLoginView(String uid) {
        MetricUtil.setWindowDisplayMode(this, 100, 0.8f, 0.95f, 0);
        HuoFastLoginView huoFastLoginView = new HuoFastLoginView(this);
        huoFastLoginView.setUid(uid);
        huoFastLoginView.setOnHFLoginListener(this);
        huoFastLoginView.setOnHFLoutListener(this);
        huoFastLoginView.setVisibility(View.VISIBLE);
        setContentView(huoFastLoginView);
    }

    /**
     * 根据所选支付方式刷新价格，余额不足时回到第一种支付方式
     */
    private void refreshPrice() {
        // The price restarts from the server's real amount on every choice, with or without
        // platform balance. This keeps repeated rate multiplications from stacking, e.g. 0.8
        // applied twice.
        float payPrice = newPageResultBean.getReal_amount();
        // If several types were flagged, the last flagged one would win; the click handler keeps
        // only one flagged.
        PayType choiceType = null;
        for (PayType payType : newPaytype) {
            if (payType.isChoice()) {
                choiceType = payType;
            }
        }
        if (choiceType == null) {
            return;
        }
        boolean isBalancePay = "gamepay".equals(choiceType.getPayway()) || "ptbpay".equals(choiceType.getPayway());
        // Balance pay is refused when the real amount is more than game and platform balance
        // together. For example, a 30 amount with 10 + 15 of balance toasts, reselects the first
        // type and returns with newPayPrice left as it was.
        if (isBalancePay && payPrice > newPageResultBean.getGm_cnt() + newPageResultBean.getPtb_cnt()) {
            Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
            for (PayType payType : newPaytype) {
                payType.setChoice(false);
            }
            newPaytype.get(0).setChoice(true);
            newAdapter.notifyDataSetChanged();
            return;
        }
        // If ArithUtil.mul returns 24.0, the int cast equals it and newPayPrice becomes 24. A
        // result of 25.5 is kept as it is.
        float ratePrice = (float) ArithUtil.mul(payPrice, choiceType.getMem_rate());
        newPayPrice = ratePrice;
        float intPrice = (int) ratePrice;
        if (intPrice == ratePrice) {
            newPayPrice = intPrice;
        }
        // The adapter is told whether anything is left to pay, then redrawn for the new choice.
        ptbEnough = newPayPrice <= 0;
        newAdapter.setPtbEnough(ptbEnough);
        newAdapter.notifyDataSetChanged();
    }

    private void startPay(FinalPayPageResultBean resultBean) {
        // A balance payment the server already marks with status 2 skips the pay SDK and goes
        // straight to the order query.
        if (resultBean.getStatus() == 2
                && ("ptbpay".equalsIgnoreCase(resultBean.getPay_type()) || "gamepay".equalsIgnoreCase(resultBean.getPay_type()))) {
            queryOrder(resultBean.getOrder_id(), resultBean.getReal_amount(), "支付成功，等待处理");
            return;
        }
        // Any is_native value other than 2 needs a network URL in the token. It opens the web pay
        // activity, with the wxpay action for a pay type containing "wxpay" and the otpay action
        // otherwise. A missing URL reports a pay failure, and the activity finishes in both cases.
        if (2 != resultBean.getIs_native()) {
            Log.d("getIs_native", "getToken" + resultBean.getToken());
            if (!TextUtils.isEmpty(resultBean.getToken()) && URLUtil.isNetworkUrl(resultBean.getToken())) {
                Intent intent;
                if (resultBean.getPay_type().contains("wxpay")) {
                    Log.d("zenrotor", "=======1111==type===" + resultBean.getPay_type() + "===isnative===" + resultBean.getIs_native());
                    intent = new Intent(this, FloatMenuWebActivity.class);
                    intent.setAction("com.xdw.hs.wxpay");
                } else {
                    Log.d("zenrotor", "22222222222222222");
                    intent = new Intent(this, FloatMenuWebActivity.class);
                    intent.setAction("com.xdw.hs.otpay");
                }
                intent.putExtra("orderId", resultBean.getOrder_id());
                intent.putExtra("money", mpayPrice);
                intent.putExtra("url", resultBean.getToken());
                startActivity(intent);
            } else {
                InnerSdkManager.getInstance().paymentError(CODE_PAY_FAIL, "支付失败", resultBean.getReal_amount());
            }
            finish();
        } else {
            // Native path: the order is handed to HuoPayApi with the amount from mpayPrice and the
            // stored product name.
            PayResultBean payResultBean = new PayResultBean();
            payResultBean.setPaytype(resultBean.getPay_type());
            payResultBean.setOrder_id(resultBean.getOrder_id());
            payResultBean.setReal_amount(mpayPrice);
            payResultBean.setToken(resultBean.getToken());
            payResultBean.setProduct_name(productName);
            payResultBean.setStatus(resultBean.getStatus());
            Log.d("zenrotor", "=====payresult========" + new Gson().toJson(payResultBean));
            HuoPayApi.getInstance().startPay(this, new IPayListener() {
                @Override
                public void payFail(final String orderId, final float money, final boolean queryOrder, final String msg) {
                    LogUtils.e("pay_orderId", orderId);
                    LogUtils.e("pay_money", money);
                    LogUtils.e("pay_queryOrder", queryOrder);
                    LogUtils.e("pay_msg", msg);
                    // Both pay callbacks wait 2 s on the handler before acting. A failure flagged
                    // for querying still checks the order, since it may have gone through.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (queryOrder) {
                                MasterActivity.this.queryOrder(orderId, money, msg);
                            } else {
                                InnerSdkManager.getInstance().paymentError(CODE_PAY_FAIL, msg, money);
                                MasterActivity.this.finish();
                            }
                        }
                    }, 2000);
                }

                @Override
                public void paySuccess(final String orderId, final float money) {
                    LogUtils.e("pay_success", orderId);
                    LogUtils.e("pay_success", money);
                    Toast.makeText(MasterActivity.this, "查询支付结果...", Toast.LENGTH_LONG).show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MasterActivity.this.queryOrder(orderId, money, "支付成功");
                        }
                    }, 2000);
                }
            }, mpayPrice, payResultBean);
        }
    }

    public void notifyGoPay(float pay_price) {
        // The float is boxed into the message; MSG_PAY_VIEW unboxes it and rounds it to two
        // decimals.
        handler.sendMessage(Message.obtain(handler, MSG_PAY_VIEW, pay_price));
    }

    public void notifyRefershfaild(JuanDetails juanDetails) {
        handler.sendMessage(Message.obtain(handler, MSG_REFERSH_fail, juanDetails));
    }

    public void notifyRefershSuccess(JuanDetails juanDetails) {
        // MSG_REFERSH_SUC sets masprice to detailsRealPrice minus this voucher's price.
        handler.sendMessage(Message.obtain(handler, MSG_REFERSH_SUC, juanDetails));
    }


    /**
     * Swaps the pay panel for the voucher list and fetches the vouchers again.
     */
    public void notifyShuaxing() {

        handler.sendMessage(Message.obtain(handler, MSG_SHUAXIN));
    }

    /**
     * Hides the voucher list and shows the pay panel again, without changing prices.
     */
    public void notifyBackPay() {
        handler.sendMessage(Message.obtain(handler, MSG_BACK_PAY_VIEW));
    }


    /**
     * Both orientations get the same display mode: 320, 1.0 and 0.85.
     */
    private void setWindowSize()
    {
        if(InnerSdkManager.getInstance().getScreenOrientation() == 1)
        {
            MetricUtil.setWindowDisplayMode(this, 320, 1.0f, 0.85f, 0);
        }
        else
        {
            MetricUtil.setWindowDisplayMode(this, 320, 1.0f, 0.85f, 0);
        }
    }

    /**
     * Must run in onCreate before any setContentView, since requestWindowFeature has to come
     * before content is added. An orientation value of 1 locks portrait; any other value uses
     * sensor landscape. The window gets a half-transparent black background behind the dialog
     * views.
     */
    private void setupBars()
    {
        if(InnerSdkManager.getInstance().getScreenOrientation() == 1)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        MetricUtil.translucentActivity(this);
    }

    /**
     * While HAS_CAN_FLAG is set, back is ignored. onCreate sets that flag when it shows the manual
     * login selector, so that screen cannot be dismissed with back.
     */
    @Override
    public void onBackPressed() {
        if (!SdkConfig.HAS_CAN_FLAG) {
            super.onBackPressed();
        }
    }
    /**
     * Back and close return from the voucher list to the pay panel, or else finish and report a
     * user cancel with master_real_money.
     */
    @Override
    public void onClick(View v) {

        if (tv_pay_back != null && v == tv_pay_back) {
            if (newPayListView.getVisibility() == View.VISIBLE) {
                notifyBackPay();
            }else {
                finish();
                InnerSdkManager.getInstance().paymentError(CODE_PAY_CANCEL, "用户取消支付", master_real_money);
            }
            return;
        }
        if (tv_pay_close != null && v == tv_pay_close) {
            if (newPayListView.getVisibility() == View.VISIBLE) {
                notifyBackPay();
            }else {
                finish();
                InnerSdkManager.getInstance().paymentError(CODE_PAY_CANCEL, "用户取消支付", master_real_money);
            }
            return;
        }
        // Tapping the voucher text opens the voucher list; there is no return, so the pay-button
        // check below still runs but cannot match.
        if (tv_juan != null && v == tv_juan) {
            notifyShuaxing();
        }
        if (btn_openPay != null && v == btn_openPay) {
            onOpenPayApp();
        }
    }

    /**
     * Built in onCreate on the main thread, so it runs on the main looper and may touch views for
     * messages posted from network callbacks. MSG_REFERSH_fail has no case and falls through the
     * switch.
     */
    private class MasterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFERSH_SUC:

                    JuanDetails juanDetails = (JuanDetails) msg.obj;

                    // For example, detailsRealPrice 30 and a voucher price of 5 give masprice 25.
                    masprice = detailsRealPrice - juanDetails.getPrice();
                    Log.d("aaaaaaaaaaaaaaaaaaaaaa", String.valueOf(masprice));
                    break;
                case MSG_SHUAXIN:
                    showVoucherListView();
                    ShowListViewDetails();
                    break;
                case MSG_PAY_VIEW:
                    // Rounds to cents: 24.456 × 100 = 2445.6, rounded to 2446, becomes 24.46. The
                    // same value is shown and becomes masprice for the pay request.
                    float prize = (Math.round((float) msg.obj * 100)) / 100f;
                    setMasterParamePayView(prize);
                    masprice = prize;
                    Log.d("aaaaaaaaaaaaaaaaaaaaaa", String.valueOf(prize));
                    break;
                case MSG_BACK_PAY_VIEW:
                    setMasterBackPayView();
                    break;
            }
        }
    }

    private void setMasterBackPayView(){
        mast_ll_root.setVisibility(View.VISIBLE);
        newPayListView.setVisibility(View.GONE);
    }

    private void showVoucherListView() {
        mast_ll_root.setVisibility(View.GONE);
        newPayListView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the pay panel with both price lines set to the discounted price and the tapped
     * voucher's title.
     */
    private void setMasterParamePayView(float prize) {
        mast_ll_root.setVisibility(View.VISIBLE);
        newPayListView.setVisibility(View.GONE);
        tv_real_price.setText(prize + "元");
        tv_juan.setText(msaTitle);
        tv_mamoney.setText(prize + "元");
    }

    /**
     * The handler is created first because later steps post to it. setupBars comes before any
     * setContentView. The window state is shared by every screen, and only the pay screen reads
     * the extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MasterHandler();
        setupBars();

        //检测传过来的参数
        Intent intent = getIntent();
        // Both URLs are fetched up front but only the agree and forget branches use them.
        String agreeurl = NetworkApi.getInstance().getAgreementApi();
        String forgeturl = NetworkApi.getInstance().getForgetPwdApi();


        //当前用户的信息
        UserInfo currentUser = UserLoginInfodao.getInstance(Utils.getApp()).getUserInfoLast();
        userInfoLast = currentUser;

        // With no intent the activity keeps the bars set above but never gets content.
        if (intent == null) {
            return;
        }

        action = intent.getAction();

        if ("com.xdw.hs.login".equals(action)) {
            // 登录页
            String Uid = InnerSdkManager.getInstance().getUid();

            // A stored uid opens fast login with that uid. Without one, a saved username opens
            // fast login only while HAS_CAN_FLAG is already set. Otherwise the flag is set and the
            // selector shown, which also blocks back.
            if (!TextUtils.isEmpty(Uid)) { // 快速登陆
                quickLoginView(Uid);
            } else {
                if (!TextUtils.isEmpty(currentUser.username) && SdkConfig.HAS_CAN_FLAG) { // 如果有快速登陆用户，直接登录
                    quickLoginView("");
                } else { // 手动登录
                    SdkConfig.HAS_CAN_FLAG = true;
                    loginView();
                }
            }
        } else if ("com.xdw.hs.quick.login".equals(action)) {
            //  快速登录页
            MasterQuickLoginView masterQuickLoginView = new MasterQuickLoginView(this);
            masterQuickLoginView.setOnMQagreeListener(this);
            masterQuickLoginView.setOnMQLoginListener(this);
            masterQuickLoginView.setOnMQOtherLoginListener(this);
            masterQuickLoginView.setOnMQTryPlayListener(this);
            setContentView(masterQuickLoginView);
        } else if ("com.xdw.hs.phone.regist".equals(action)) {
            //  注册页

        } else if ("com.xdw.hs.tryplay".equals(action)) {
            //  试玩登录页
            masterTryView = new MasterTryView(this);
            masterTryView.setOnMTLoginListener(this);
            masterTryView.setOnMTagreeListener(this);
            setContentView(masterTryView);
        } else if ("com.xdw.hs.pay".equals(action)) {
            // 按屏幕方向设置支付界面大小
            if (InnerSdkManager.getInstance().getScreenOrientation() == 1) {
                MetricUtil.setWindowDisplayMode(this, 400, 1.05f, 0.8f, 0);
            } else {
                MetricUtil.setWindowDisplayMode(this, 330, 0.85f, 0.88f, 0);
            }
            // Reads the pay extras. For example, a real amount of 30 with a price extra of 5 makes
            // masprice 25. With no price extra, masprice is the full real amount.
            pageResultBean = intent.getParcelableExtra("data");
            intent.getStringExtra("product_name");
            msaTitle = intent.getStringExtra("title");
            msaPrice = intent.getFloatExtra("price", 0);
            detailsRealPrice = pageResultBean.getReal_amount();
            masprice = detailsRealPrice - msaPrice;
            cp_id = intent.getIntExtra("cp_id", 0);
            pageResultBean.getPay_type();

            // The pay layout must be in place before initNewPayData, whose findViewById calls need
            // its views.
            setContentView(MResource.getIdByName(this, "layout", "zenrotor_new_pay"));

            initNewPayData(pageResultBean, pageResultBean.getProduct_name());

        } else if ("com.xdw.hs.agree".equals(action)) {
            //设置用户同意协议界面
            MasterAgreeView agreeView = new MasterAgreeView(this);
            agreeView.loadURL(this, agreeurl);
            agreeView.show();
            setContentView(agreeView);
        } else if ("com.xdw.hs.forget".equals(action)) {
            //设置用户忘记密码界面
            MasterFrogetpwdView forgetpwdView = new MasterFrogetpwdView(this);
            forgetpwdView.loadURL(this, forgeturl);
            forgetpwdView.show();
            setContentView(forgetpwdView);
        } else if ("com.xdw.hs.anti".equals(action)) {
            //防沉迷登录界面
            AntiAddictionView antiAddictionView = new AntiAddictionView(this);
            antiAddictionView.setOnALLoginListener(this);
            setContentView(antiAddictionView);
        }
    }

    /**
     * Dismisses the wait dialog that onOpenPayApp shows before the pay request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        YLDialogManager.getInstance().dismissDialog();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending delayed logins, so they do not run on a detached activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Token login from LoginView goes through the same delayed quick-login path as the old login
     * view.
     */
    @Override
    public void OnLoginAccountListener(String username, String pwd, String fasLoginToken) {
        OnQuickLogin(username, pwd, fasLoginToken);
    }

    /**
     * Both random and account registration from LoginView use reg.
     */
    @Override
    public void onLoginRandomRegisterListener(String username, String pwd) {
        reg(username, pwd);
    }

    @Override
    public void onRegAccountListener(String username, String pwd) {
        reg(username, pwd);
    }

    /**
     * Rebuilds the login-method selector without resizing the window, unlike loginView.
     */
    @Override
    public void onLoginBack() {
        SelectLoginView selectLoginView = new SelectLoginView(this);
        selectLoginView.setOnALLoginListener(this);
        selectLoginView.setOnAccountLoginListener(this);
        selectLoginView.setOnAgreeAgreementListener(this);
        selectLoginView.setOnAgreePrivacyListener(this);
        setContentView(selectLoginView);
    }

    /**
     * 注册api请求
     */
    private void reg(String username, String pwd) {
        NetworkApi.getInstance().reg(new Mem(username, pwd)).enqueue(new BaseServerCallback<User>() {
            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // 注册失败，登录失败。
                InnerSdkManager.getInstance().loginError(false, code, msg);

            }

            @Override
            public void onSuccess(User data, String msg) {
                // 注册有数据
                if (data != null) {
                    // 注册 成功，登陆SDK成功
                    InnerSdkManager.getInstance().sdkloginSuccess(username, pwd, data.fast_login_token, data, new BaseServerCallback() {
                        @Override
                        public void onSuccess(Object data, String msg) {
                            // 注册成功 finish
                            finish();
                        }
                    });
                } else {
                    InnerSdkManager.getInstance().loginError(false, -1, "登录失败");
                }
            }
        });
    }

    /**
     * MQlogin 快速登录界面的点击事件
     */

    @Override
    public void onMQotherLogin() {
        Intent intent = new Intent(MasterActivity.this, MasterActivity.class);
        intent.setAction("com.xdw.hs.login");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Phone and SMS code login with sms type 2. On success the server's fast-login token is passed
     * as both the password and the token to sdkloginSuccess.
     */
    @Override
    public void onMQLogin(String phoneNumber, String code) {
        Sms sms = new Sms();
        sms.type = 2;
        sms.mobile = phoneNumber;
        sms.code = code;
        InnerSdkManager.getInstance().loginwithPhonecode(sms, new BaseServerCallback<User>() {

            @Override
            public void onSuccess(User data, String msg) {
                InnerSdkManager.getInstance().sdkloginSuccess(phoneNumber, data.fast_login_token, data.fast_login_token, data, new BaseServerCallback() {

                    @Override
                    public void onSuccess(Object data, String msg) {
                        MasterActivity.this.finish();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        InnerSdkManager.getInstance().loginError(false, -1, "登录失败");
                    }
                });
            }

            @Override
            protected void onError(int code, String msg) {
                InnerSdkManager.getInstance().loginError(false, code, msg);
            }
        });
    }

    /**
     * Opens the user agreement in the web activity.
     */
    @Override
    public void onMQagree() {
        String url = NetworkApi.getInstance().getAgreementApi();
        Intent intent = new Intent(MasterActivity.this, FloatMenuWebActivity.class);
        intent.putExtra("url", url);
        intent.setAction("com.xdw.hs.agree");
        startActivity(intent);

    }

    /**
     * Gets trial credentials and stores them with setMasterUP. It then opens the trial screen in a
     * new task, unless the tap comes within 300 ms of the last one or this activity already shows
     * the trial screen.
     */
    @Override
    public void onMQTryPlay() {
        InnerSdkManager.getInstance().fasterTryPlay(new BaseServerCallback<User>() {
            @Override
            public void onSuccess(final User data, String msg) {
                Log.d("zenrotor","======onMQTryPlay===========" + data.username);
                InnerSdkManager.getInstance().setMasterUP(data.username, data.password);

                Intent intent = new Intent(MasterActivity.this, MasterActivity.class);
                intent.setAction("com.xdw.hs.tryplay");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // lastTryPlayTime is static, so taps within 300 ms are rejected across every instance
                // of this activity. A rejected tap also restarts the window.
                if (System.currentTimeMillis() - lastTryPlayTime <= 300) {
                    lastTryPlayTime = System.currentTimeMillis();
                    Toast.makeText(MasterActivity.this, "操作太频繁，请稍后再试！", Toast.LENGTH_LONG).show();
                    return;
                }
                lastTryPlayTime = System.currentTimeMillis();
                // Already on the trial screen: the stored credentials are refreshed but no new
                // activity is started.
                if (getIntent() != null && getIntent().getAction().equals("com.xdw.hs.tryplay")) {
                    return;
                }
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * MTlogin 试玩页面的点击事件
     */
    @Override
    public void onMTagree() {
        String url = NetworkApi.getInstance().getAgreementApi();
        Intent intent = new Intent(MasterActivity.this, FloatMenuWebActivity.class);
        intent.putExtra("url", url);
        intent.setAction("com.xdw.hs.agree");
        startActivity(intent);

    }

    /**
     * Registers the trial account with the given credentials and signs in with them. Each failure
     * unlocks the trial view so it can be used again.
     */
    @Override
    public void onMTLogin(String username, String pwd) {

        NetworkApi.getInstance().reg(new Mem(username, pwd)).enqueue(new BaseServerCallback<User>() {
            @Override
            protected void onError(int code, String msg) {
                masterTryView.unlock();
                InnerSdkManager.getInstance().loginError(false, code, msg);
            }

            @Override
            public void onSuccess(User data, String msg) {

                if (data != null) {
                    InnerSdkManager.getInstance().sdkloginSuccess(username, pwd, data.fast_login_token, data, new BaseServerCallback() {
                        @Override
                        public void onSuccess(Object data, String msg) {
                            MasterActivity.this.finish();
                        }
                    });
                } else {
                    masterTryView.unlock();
                    InnerSdkManager.getInstance().loginError(false, -1, "登录失败");
                }
            }
        });

    }

    /**
     * MLlogin
     */
    @Override
    public void onMLLogin(String username, String pwd) {
        OnMLogin(username, pwd);
    }

    @Override
    public void onMLPLogin(String username, String pwd, String fastoken) {

        OnQuickLogin(username, pwd, fastoken);
    }

    @Override
    public void onMLFogotpwd() {
        String url = NetworkApi.getInstance().getForgetPwdApi();
        Intent forgetIntent = new Intent(MasterActivity.this, FloatMenuWebActivity.class);
        forgetIntent.putExtra("url", url);
        forgetIntent.putExtra("title", "找回密码");
        forgetIntent.setAction("com.xdw.hs.forget");
        startActivity(forgetIntent);
    }

    @Override
    public void onMLoginRegisterListener(String number, String smsCode) {
        Sms sms = new Sms();
        sms.type = 2;
        sms.mobile = number;
        sms.code = smsCode;
        InnerSdkManager.getInstance().loginwithPhonecode(sms, new BaseServerCallback<User>() {
            @Override
            protected void onError(int code, String msg) {
                InnerSdkManager.getInstance().loginError(false, code, msg);
            }

            @Override
            public void onSuccess(final User data, String msg) {
                InnerSdkManager.getInstance().sdkloginSuccess(number, data.password, data.fast_login_token, data, new BaseServerCallback() {
                    @Override
                    protected void onError(int code, String msg) {
                        InnerSdkManager.getInstance().loginError(false, code, msg);
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        MasterActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public void onMLoginGetVocieCodeListener() {

    }


    @Override
    public void onMLotherLogin() {
        Intent intent = new Intent(MasterActivity.this, MasterActivity.class);
        intent.setAction("com.xdw.hs.quick.login");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void onMLTryPlay() {

        InnerSdkManager.getInstance().fasterTryPlay(new BaseServerCallback<User>() {
            @Override
            public void onSuccess(final User data, String msg) {
                Log.d("zenrotor","========onMLTryPlay=========" + data.username);
                InnerSdkManager.getInstance().setMasterUP(data.username, data.password);
                Intent intent = new Intent(MasterActivity.this, MasterActivity.class);
                intent.setAction("com.xdw.hs.tryplay");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (System.currentTimeMillis() - lastTryPlayTime <= 300) {
                    lastTryPlayTime = System.currentTimeMillis();
                    Toast.makeText(MasterActivity.this, "操作太频繁，请稍后再试！", Toast.LENGTH_LONG).show();
                    return;
                }
                lastTryPlayTime = System.currentTimeMillis();
                if (getIntent() != null && getIntent().getAction().equals("com.xdw.hs.tryplay")) {
                    return;
                }
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Stores the product name and price for startPay, then asks the server for the final pay page.
     * Non-balance payways send the balance flag as false and switch to "ptbpay" when ptbEnough is
     * set. Balance payways send hasBalance. On an error the activity finishes with no payment callback.
     */
    public void onMPPay(String payway, String productName, float mpayPrice, PayPageResultBean payPageResultBean, String cpId) {
        this.productName = productName;
        this.mpayPrice = mpayPrice;
        Log.d("zenrotor", "payPricepayPrice===" + mpayPrice);
        // Starts from the first type so choiceType is never null; a flagged type found later
        // replaces it.
        PayType choiceType = newPaytype.get(0);
        for (PayType payType : newPaytype) {
            if (payType.isChoice()) {
                choiceType = payType;
            }
        }
        // Cash payways go through this branch and return. The two balance payways fall to the
        // request below.
        if (!payway.equals("gamepay") && !payway.equals("ptbpay")) {
            NetworkApi.getInstance().payPageResult(payPageResultBean.getOrder_id(), payPageResultBean.getPay_token(),
                    ptbEnough ? "ptbpay" : choiceType.getPayway(), false, cpId)
                    .enqueue(new BaseServerCallback<FinalPayPageResultBean>() {
                        @Override
                        protected void onError(int code, String msg) {
                            Log.e("zenrotor", "onError-->" + code + "\n msg -->" + msg);
                            MasterActivity.this.finish();
                        }

                        @Override
                        public void onSuccess(FinalPayPageResultBean data, String msg) {
                            Log.e("zenrotor", "msg-->" + msg);
                            Log.e("zenrotor", "result-->" + data);
                            Log.e("zenrotor", "result getToken-->" + data.getToken());
                            MasterActivity.this.startPay(data);
                        }
                    });
            return;
        }
        Log.e("zenrotor", "111111");
        Log.e("zenrotor", "111111" + (ptbEnough ? payway : choiceType.getPayway()));
        // For balance payways the argument's payway is sent only when ptbEnough is set; otherwise
        // the selected type's payway is sent.
        NetworkApi.getInstance().payPageResult(payPageResultBean.getOrder_id(), payPageResultBean.getPay_token(),
                ptbEnough ? payway : choiceType.getPayway(), hasBalance, cpId)
                .enqueue(new BaseServerCallback<FinalPayPageResultBean>() {
                    @Override
                    protected void onError(int code, String msg) {
                        MasterActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(FinalPayPageResultBean data, String msg) {
                        Log.e("zenrotor", "msg-->" + msg);
                        MasterActivity.this.startPay(data);
                    }
                });
    }

    public void configAuthPage() {

        int w;
        int h;
        int heightUnit;
        int orientation;
        if (InnerSdkManager.getInstance().getScreenOrientation() == 1) {
            // The helper's earlier xml and view configs are removed before this call adds its own,
            // so repeated calls do not stack custom layouts.
            mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
            mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
            orientation = Build.VERSION.SDK_INT != Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_BEHIND;
            updateScreenSize(orientation);
            // 自定义授权页代码区
            w = (int) (mScreenWidthDp * 0.9f);
            // In portrait the dialog takes 90% of the width and 47% of the height minus 50dp.
            // heightUnit is a tenth of that and places the controls. For example, an 800dp
            // height gives h = 376 − 50 = 326 and a unit of 32, so the number is at 37, the slogan
            // at 96, and the button at 128 with a height of 44.
            h = (int) (mScreenHeightDp * 0.47f) - 50;
            heightUnit = h/10;
        }else {
            mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
            mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
            // On API 26 landscape is requested explicitly and BEHIND is passed, so updateScreenSize
            // reads the requested orientation back. The previous request is saved in
            // mOldScreenOrientation first. On other API levels sensor landscape is used
            // directly.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                // 缓存横竖屏属性
                mOldScreenOrientation = getRequestedOrientation();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
            }else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            }
            updateScreenSize(orientation);
            //横屏和竖屏不同的计算方式
            w = (int) (mScreenWidthDp * 0.9f);
            if  (mScreenHeightDp > 820){
                h =  (int) (mScreenHeightDp * 0.4f) - 50;
            }else{
                h =  (int) (mScreenHeightDp * 0.45f) - 50;
            }
            // Example for landscape at 800 by 360dp: h = 162 − 50 = 112 and a unit of 11. The
            // number sits at 16, the slogan at 33 and the button at 44, 15 high and w − 40 = 680
            // wide.
            heightUnit = h/10;
        }

        // Adds a custom bar layout whose close button calls quitLoginPage.
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(RUtils.layout(getApplicationContext(), "custom_port_dialog_action_bar"), new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // 自定义控件响应事件
                        findViewById(RUtils.id(getApplicationContext(), "btn_close")).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 登录页按钮点击时，应该关闭登录页
                                mPhoneNumberAuthHelper.quitLoginPage();
                            }
                        });
                    }
                }).build());

        // Offsets and sizes all come from heightUnit and w above, and the dialog uses the
        // orientation chosen for its size. The privacy box is hidden and unchecked, and the nav
        // bar, switch-account link and top-left return are hidden.
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《示例游戏平台用户服务协议》", NetworkApi.getInstance().getAgreementApi())
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))//运营商协议和用户自己的协议
                .setPrivacyState(false)//是否一开始选中
                .setCheckboxHidden(true)//true是选择框不显示，false选择框显示
                .setNavHidden(true)//true导航栏不显示，false导航栏显示
                .setSwitchAccHidden(true)//true是切换账号不显示，false切换账号显示
                .setNavReturnHidden(true)//true左上角的返回不显示，false左上角的返回显示
                .setDialogBottom(false)
                .setNavColor(Color.TRANSPARENT)//导航栏的颜色
                .setWebNavColor(Color.BLUE)//详情页的标题颜色
                .setLogoOffsetY(0)//LOGO的位置
                .setLogoWidth(42)//Logo的宽度
                .setLogoHeight(42)//Logo的高度
                .setLogoImgPath("mytel_app_launcher")//Logo的图片
                .setNumFieldOffsetY(heightUnit + 5)
                .setNumberSize(17)
                .setLogBtnWidth(w - 40)
                .setLogBtnMarginLeftAndRight(15)
                .setLogBtnHeight((int) (heightUnit * 1.4))
                .setLogBtnTextSize(16)
                .setLogBtnBackgroundPath("login_btn_bg")
                .setLogBtnOffsetY(heightUnit*4)
                .setSloganText("为了您的账号安全，请先绑定手机号")//标语
                .setSloganOffsetY(heightUnit * 3)
                .setSloganTextSize(11)
                .setPageBackgroundPath("dialog_page_background")//中间部分的背景
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")//运营商前缀
                .setVendorPrivacySuffix("》")//运营商后缀字体》
                .setDialogWidth(w)
                .setDialogHeight(h)
                .setScreenOrientation(orientation)
                .create());

    }

    /**
     * Fills mScreenWidthDp and mScreenHeightDp for the orientation passed in. BEHIND means use
     * the activity's requested orientation. Landscape constants are treated as a 90° rotation,
     * which swaps width and height. Portrait constants are treated as 180°, which keeps them. Any
     * other value falls back to the display's real rotation.
     */
    protected void updateScreenSize(int ori) {
        // Screen size is read in pixels and converted to dp, then assigned to the fields by
        // rotation. For example, with h 800 and w 360, a landscape request yields a width of 800
        // and a height of 360.
        final int h = AppUtils.px2dp(this, AppUtils.getPhoneHeightPixels(this));
        final int w = AppUtils.px2dp(this, AppUtils.getPhoneWidthPixels(this));
        int rot = getWindowManager().getDefaultDisplay().getRotation();

        if (ori == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            ori = getRequestedOrientation();
        }

        // 指定了横竖屏时按指定方向计算，否则按当前旋转角度
        switch (ori) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                rot = Surface.ROTATION_90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                rot = Surface.ROTATION_180;
                break;
        }

        switch (rot) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mScreenWidthDp = w;
                mScreenHeightDp = h;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                mScreenWidthDp = h;
                mScreenHeightDp = w;
                break;
        }
    }


    /**
     * Built in sdkInit and handed to PhoneNumberAuthHelper.getInstance there and again in
     * oneKeyLogin.
     */
    private TokenResultListener mTokenResultListener;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;


    /**
     * Requested orientation saved just before landscape is forced on API 26.
     */
    private int mOldScreenOrientation;
    /**
     * Written by updateScreenSize and read right after it by onTXYLogin and configAuthPage to size
     * the auth dialogs.
     */
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    /**
     * Handed to sdkInit by onALPLogin as the auth SDK info before the one-key flow.
     */
    private String Secret = SdkNativeConstant.HS_ALIYUNKEY;
    private void wxLogin() {

    }

    private void wxInit() {

    }

    @Override
    public void onALPLogin() {
        // A getTencentAppId result of "-1" selects the one-key login through PhoneNumberAuthHelper; any
        // other value uses Tencent auth.
        String loginType = UnionSDKUtils.getTencentAppId(this);
        Log.d("loginType","loginType:"+loginType);
        if (loginType.equals("-1")) {
            sdkInit(Secret);
            oneKeyLogin();
        } else {
            onTXYLogin();
        }
    }

    @Override
    public void onAccountLogin() {
        LoginView.isLogin = TextUtils.isEmpty(userInfoLast.fastoken)?false:true;
        LoginView loginView = new LoginView(this);
        loginView.setMobileRegisterListener(this);
        loginView.setAccountRegisterListener(this);
        loginView.setQuickRegisterListener(this);
        loginView.setOnLoginBackListener(this);
        setContentView(loginView);
    }

    @Override
    public void onAgreeAgreement() {
        Intent intent = new Intent(this, FloatMenuWebActivity.class);
        intent.putExtra("url", NetworkApi.getInstance().userAgreementApi());
        intent.setAction("com.xdw.hs.agree");
        startActivity(intent);
    }

    @Override
    public void onAgreePrivacy() {
        Intent intent = new Intent(this, FloatMenuWebActivity.class);
        intent.putExtra("url", NetworkApi.getInstance().userPrivacyApi());
        intent.setAction("com.xdw.hs.agree");
        startActivity(intent);
    }



    @Override
    public void onAutoLogin(String user) {
        InnerSdkManager.getInstance().MTLogin(new Mem(user), new BaseServerCallback<User>() {
            @Override
            protected void onError(final int code, final String msg) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loginView();
                        InnerSdkManager.getInstance().loginError(false, code, msg);
                    }
                }, 1000);
            }

            @Override
            public void onSuccess(final User data, String msg) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (data != null) {
                            InnerSdkManager.getInstance().sdkloginSuccess(data.username, data.password, data.fast_login_token, data, new BaseServerCallback() {
                                @Override
                                public void onSuccess(Object data, String msg) {
                                    SdkConfig.HAS_CHANGE_ACCOUNT = false;
                                    finish();
                                }
                            });
                        } else {
                            onError(0, null);
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onHFLogin(final String userName, final String pwd, String fast_login_token) {
        EventManager.getInstance().startEvent(EventManager.EVENT_LOGIN, null);
        NetworkApi.getInstance().quicklogin(userName, fast_login_token).enqueue(new BaseServerCallback<User>() {
            @Override
            protected void onError(int code, String msg) {
                LoginControl.clearLogin();
                InnerSdkManager.getInstance().loginError(true, code, msg);
                MasterActivity.this.finish();
            }

            @Override
            public void onSuccess(final User data, String msg) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (data != null) {
                            InnerSdkManager.getInstance().sdkloginSuccess(userName, pwd, data.fast_login_token, data, new BaseServerCallback() {
                                @Override
                                public void onSuccess(Object data, String msg) {
                                    MasterActivity.this.finish();
                                }
                            });
                        } else {
                            InnerSdkManager.getInstance().logout();
                            InnerSdkManager.getInstance().removeFloatView();
                            MasterActivity.this.finish();
                        }
                    }
                }, 2000);

            }
        });
    }

    @Override
    public void onHFLogout() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        InnerSdkManager.getInstance().logout();
        InnerSdkManager.getInstance().setUid("");
        // The logout's success opens the login screen again, through the game's logout listener.
        InnerSdkManager.getInstance().removeFloatView();
        finish();
    }

    @Override
    public void click(int pos) {
        int lastPos = 0;
        for (int i = 0; i < newPaytype.size(); i++) {
            if (newPaytype.get(i).isChoice()) {
                lastPos = i;
            }
        }
        newPaytype.get(lastPos).setChoice(false);
        newPaytype.get(pos).setChoice(true);
        refreshPrice();
        maspway = newPaytype.get(pos).getPayway();
    }

    @Override
    public void OnAccountForgetListener() {
        Intent intent = new Intent(this, FloatMenuWebActivity.class);
        intent.putExtra("url", NetworkApi.getInstance().getForgetPwdApi());
        intent.putExtra("title", "找回密码");
        intent.setAction("com.xdw.hs.forget");
        startActivity(intent);

    }

    @Override
    public void OnAgreeListener() {
        Intent intent = new Intent(this, FloatMenuWebActivity.class);
        intent.putExtra("url", NetworkApi.getInstance().getAgreementApi());
        intent.setAction("com.xdw.hs.agree");
        startActivity(intent);
    }

    @Override
    public void OnLoginAccountListener(final String user, final String pwd) {
        InnerSdkManager.getInstance().MTLogin(new Mem(user, pwd), new BaseServerCallback<User>() {
            @Override
            protected void onError(int code, String msg) {
                InnerSdkManager.getInstance().loginError(false, code, msg);
            }

            @Override
            public void onSuccess(User data, String msg) {
                if (data != null) {
                    InnerSdkManager.getInstance().sdkloginSuccess(user, pwd, data.fast_login_token, data, new BaseServerCallback() {
                        @Override
                        public void onSuccess(Object data, String msg) {
                            SdkConfig.HAS_CHANGE_ACCOUNT = false;
                            finish();
                        }
                    });
                } else {
                    InnerSdkManager.getInstance().loginError(false, -1, "登录失败");
                }
            }
        });
    }

    @Override
    public void OnQuickLoginListener() {
        // Needs a saved username, or else asks the user to log in again. A username of 11
        // characters starting with 1 passes the pattern and uses token login with the stored
        // fast-login token; any other uses password login.
        if (userInfoLast != null && !TextUtils.isEmpty(userInfoLast.username)) {
            String username = userInfoLast.username;

            String pattern = "^[1][3,4,5,6,7,8,9][0-9]{9}$";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(username);

            if (m.find()) {
                OnQuickLogin(username, userInfoLast.password, UserLoginInfodao.getInstance(this).getFasByUsername(username));
            } else {
                OnMLogin(username, userInfoLast.password);
            }
        } else {
            Toast.makeText(this, "快捷登录已失效,请重新登录", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the token listener, gets the helper with it, turns on its logging and sets the SDK
     * key. oneKeyLogin must run afterwards.
     */
    public void sdkInit(String Secret) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                hideLoadingDialog();
                try {
                    TokenRet msg = TokenRet.fromJson(ret);
                    // Code "600001" is only logged as the auth page opening. "600000" carries the
                    // token, which goes to getResultWithToken, and the auth listener is then
                    // cleared.
                    if ("600001".equals(msg.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(msg.getCode())) {
                        Log.i("TAG", "获取token成功：" + ret);
                        getResultWithToken(msg.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.e("TAG", "获取token失败：" + ret);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Any failure code except "700000" shows a toast and switches to account
                    // login. The auth listener is cleared whatever the code.
                    if (!"700000".equals(tokenRet.getCode())) {
                        Toast.makeText(getApplicationContext(), tokenRet.getMsg() + "\n 一键登录失败切换到其他登录方式", Toast.LENGTH_SHORT).show();
                        onAccountLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(Secret);

    }

    /**
     * Reuses a single spinner dialog, updating its message, and the user can cancel it.
     */
    public void showLoadingDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Requests the token, then shows the loading dialog; the token callbacks hide it.
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * Runs the server login on the executor. The callback's second argument is used as the account
     * name, and the fast-login token serves as the password. Success is handled after 1 s; on
     * success it closes the auth page and finishes after another 1 s.
     */
    public void getResultWithToken(String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                NetworkApi.getInstance().aliyunLogin(token).enqueue(new BaseServerCallback<User>() {
                    @Override
                    protected void onError(int code, String msg) {
                        LoginControl.clearLogin();
                        InnerSdkManager.getInstance().loginError(true, code, msg);
                        MasterActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(final User data, final String username) {
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (data != null) {
                                    InnerSdkManager.getInstance().sdkloginSuccess(username, data.fast_login_token, data.fast_login_token, data, new BaseServerCallback() {
                                        @Override
                                        public void onSuccess(Object data, String msg) {

                                            MasterActivity.this.quitAuthPageAndFinish();
                                        }
                                    });
                                } else {
                                    InnerSdkManager.getInstance().logout();
                                    InnerSdkManager.getInstance().removeFloatView();
                                    MasterActivity.this.finish();
                                }
                            }
                        }, 1000);

                    }
                });
            }
        });
    }


    /**
     * Finishes the activity after 1 s through the handler, so clearing the handler cancels it.
     */
    public void activityfinish() {
        handler.postDelayed(new Runnable() {
            public void run() {
                MasterActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * Closes the one-key auth page at once and finishes the activity 1 s later.
     */
    public void quitAuthPageAndFinish() {
        mPhoneNumberAuthHelper.quitLoginPage();

        handler.postDelayed(new Runnable() {
            public void run() {
                MasterActivity.this.finish();
            }
        }, 1000);

    }

    /**
     * Same shape as getResultWithToken for Tencent tokens, with the carrier also sent. It hides
     * the loading dialog on both outcomes and finishes directly on success.
     */
    public void getTXResultWithToken(String token, String carrier) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                NetworkApi.getInstance().txyunLogin(token, carrier).enqueue(new BaseServerCallback<User>() {
                    @Override
                    protected void onError(int code, String msg) {
                        Log.d("txyunLogin","onError");
                        LoginControl.clearLogin();
                        InnerSdkManager.getInstance().loginError(true, code, msg);
                        hideLoadingDialog();
                        MasterActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(final User data, final String username) {
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                hideLoadingDialog();
                                if (data != null) {
                                    InnerSdkManager.getInstance().sdkloginSuccess(username, data.fast_login_token, data.fast_login_token, data, new BaseServerCallback() {
                                        @Override
                                        public void onSuccess(Object data, String msg) {
                                            MasterActivity.this.finish();
                                        }
                                    });
                                } else {
                                    InnerSdkManager.getInstance().logout();
                                    InnerSdkManager.getInstance().removeFloatView();
                                    MasterActivity.this.finish();
                                }
                            }
                        }, 1000);

                    }
                });
            }
        });
    }

}
