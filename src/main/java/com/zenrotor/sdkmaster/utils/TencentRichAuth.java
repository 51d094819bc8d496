/*
 * Wraps the RichAuth one-tap phone-number login SDK. The steps are initialisation, pre-login, and
 * then a login page shown as a window, and all state lives in static fields. tencentRichAuthInit
 * stores the Activity and starts init; a successful init starts pre-login automatically. getToken
 * stores the window size and result callback, then either starts login at once or waits until
 * pre-login reports. When the token request fails, the stage that failed (init or pre-login) is
 * retried, with retries limited by time. A custom privacy dialog is shown if the user taps login
 * without ticking the agreement box.
 */
package com.zenrotor.sdkmaster.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.zenrotor.gamesdk.listener.TXPreLoginCallback;
import com.zenrotor.gamesdk.listener.TencentRichAuthCallBack;
import com.zenrotor.gamesdk.listener.TencentRichAuthInitCallback;
import com.zenrotor.sdkmaster.https.NetworkApi;
import com.rich.oauth.callback.AuthLoginClickListener;
import com.rich.oauth.callback.AuthPageInListener;
import com.rich.oauth.callback.CheckboxCheckedChangeListener;
import com.rich.oauth.callback.CheckboxUnCheckedClickListener;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.PressBackListener;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.callback.UnCheckDialogAuthLoginListener;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.MobileParmUtil;
import com.rich.oauth.util.RichLogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentRichAuth {


    /**
     * Width and height of the windowed auth page, copied from getToken's arguments and read in
     * getNotCustomElementBuilder. getToken therefore has to set them before any login starts.
     */
    private static int mScreenWidthDp;
    private static int mScreenHeightDp;

    /**
     * Receives token success, failure and cancel events. It is replaced on every getToken call and
     * is read without a null check, so getToken must run before the SDK reports a token or the
     * return button is tapped.
     */
    private static TencentRichAuthCallBack mTencentRichAuthCallBack;
    private static TencentRichAuthInitCallback mTencentRichAuthInitCallback;
    /**
     * Loading dialog opened when the login button is pressed. It is cancelled by the
     * login-click-complete listener and by both token results, whichever runs first while it is
     * showing.
     */
    public static ResultDialog mResultDialog;


    /**
     * Activity passed to the most recent tencentRichAuthInit. It is used for building the page,
     * for login and for both retry paths, so init has to run first.
     */
    private static Activity mActivity;
    /**
     * Holds the latest second-authorisation dialog so that its button handlers dismiss that same
     * instance.
     */
    private static AlertDialog privacyAlertDialog;

    /**
     * Text shown to the caller when a token request fails. The init message is used while init has
     * not succeeded, otherwise the pre-login message; both are filled in by the SDK failure
     * callbacks.
     */
    private static String preLoginFailureMsg = "";
    private static String initFailureMsg = "";

    private static String tencentSdkAppid = "";
    /**
     * Becomes true only in onInitSuccess and goes back to false in onInitFailure. It decides which
     * failure text to report and which stage to retry.
     */
    private static Boolean isInit = false;
    /**
     * Stays "" until pre-login reports once, then holds "true" or "false". getToken treats "" with
     * a finished init as pre-login still running.
     */
    private static String isPreLogin = "";

    /**
     * Time of the last retry in milliseconds. It starts at 0, so the first retry always passes the
     * 2000 ms check.
     */
    private static long lastRetryTime = 0;

    private static AtomicBoolean isLoginExecuted = new AtomicBoolean(false); // 标记 login 方法是否已经执行过
    private static TXPreLoginCallback preLoginCallback;

    /**
     * 获取code描述
     */
    private static String codeMsg(String code, String message) {
        return CodeMessage.getMessageByCode(code, message);
    }

    /**
     * Opens the SDK login page using the UI built below. Its token callback closes the flow with
     * one of two outcomes, success or failure.
     */
    private static void executeLogin() {

        RichAuth.getInstance().login(mActivity, getNotCustomElementBuilder(), new TokenCallback() {
            @Override
            public void onTokenFailureResult(String msg) {
                RichLogUtil.e("onTokenFailureResult" + msg);
                String errorMsg = "";
                // If init never succeeded, pre-login never ran, so the init error explains the
                // failure; otherwise the pre-login error does.
                if (isInit) {
                    errorMsg = preLoginFailureMsg ;
                } else {
                    errorMsg = initFailureMsg ;
                }
                Log.d("onTokenFailureResult", "errorMsg:" + errorMsg);
                Log.d("onTokenFailureResult", "isInit:" + isInit);
                Log.d("onTokenFailureResult", "preLoginFailureMsg:" + preLoginFailureMsg);
                Log.d("onTokenFailureResult", "initFailureMsg:" + initFailureMsg);
                //获取token失败
                mTencentRichAuthCallBack.onTencentTokenFailure(errorMsg);

                // Retries the stage that failed. Both retries share lastRetryTime, so together
                // they run at most once per 2 seconds.
                if (!isInit) {
                    handleInitFailure();
                    Log.d("onTokenFailureResult", "handleInitFailure()");
                } else {
                    Log.d("onTokenFailureResult", "handlePreLoginFailure()");
                    handlePreLoginFailure(errorMsg);
                }
                // The loading dialog may still be showing if the token result arrives before the
                // login-click-complete callback.
                if (mResultDialog != null && mResultDialog.isShowing()) {
                    mResultDialog.cancel();
                }
                // Clearing the callback means a pre-login result arriving later cannot start a
                // second login for this request.
                preLoginCallback = null;
            }

            @Override
            public void onTokenSuccessResult(String accessCode, String json) {
                RichLogUtil.e("token:" + accessCode);

                getPhoneNumberFromTencent(accessCode, json);
                // The caller receives the SDK's access code and its raw JSON unchanged.
                mTencentRichAuthCallBack.onTencentTokenSuccess(accessCode, json);
                if (mResultDialog != null && mResultDialog.isShowing()) {
                    mResultDialog.cancel();
                }
                preLoginCallback = null;
            }
        });
    }

    /**
     * Builds the custom content for the auth page. It is inflated from the given layout id and
     * wires the return and other-way controls plus the carrier notice.
     */
    private static View getContentView(Context context, int layId) {

        RelativeLayout layout = new RelativeLayout(context);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setBackgroundResource(RUtils.drawable(mActivity, "dialog_page_background"));

        layout.setLayoutParams(layoutParams);

        // Passing the RelativeLayout as parent with attachToRoot false gives the inflated root
        // RelativeLayout params without adding it to that parent.
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(context).inflate(layId, layout, false);
        ImageView IvReturn = contentView.findViewById(RUtils.id(context.getApplicationContext(), "cmcc_ouath_navi_return"));
        Log.d("IvReturn", "IvReturn:" + IvReturn);
        // The return button closes the page and reports a cancel. The other-way control further
        // down closes the page without telling the caller.
        IvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                mTencentRichAuthCallBack.onTencentCancel();
            }
        });
        TextView textView = contentView.findViewById(RUtils.id(context.getApplicationContext(), "cmcc_ouath_state_text"));
        String carrier = RichAuth.getInstance().getOperatorType(context);

        // The operator type picks the notice text: "1", "2" and "3" each get a carrier-specific
        // sentence. Any other value leaves whatever text the layout defines.
        switch (carrier) {
            case "1":
                textView.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                textView.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                textView.setText("手机认证服务由中国电信提供");
                break;
        }

        View otherWayView = contentView.findViewById(RUtils.id(context.getApplicationContext(), "cmcc_ouath_other_way"));
        otherWayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();

            }
        });

        return contentView;


    }

    /**
     * 构建授权页的界面配置
     */
    private static UIConfigBuild getNotCustomElementBuilder() {


        // Reads mActivity and the stored screen size, so tencentRichAuthInit and getToken must
        // both have run before this is called from executeLogin.
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();

        // The content view, return handler and carrier text are rebuilt on every login, because
        // getContentView is called for each new builder.
        builder.setAuthContentView(getContentView(mActivity, RUtils.layout(mActivity.getApplicationContext(), "oauth_root_view")));

        builder.setStatusBar(65536, false);
        builder.setFitsSystemWindows(false);

        //设置号码显示样式
        builder.setNumberColor(0xff0090ff);

        builder.setNumberSize(25, true);

        //设置号码偏移
        builder.setNumberOffsetX(0);
        builder.setNumberOffsetY(100);

        //自定义登陆按钮背景
        RUtils.drawable(mActivity.getApplicationContext(), "yl_sdk_tencent_btn");

        builder.setLoginBtnBg(RUtils.drawable(mActivity.getApplicationContext(), "yl_sdk_tencent_btn"));
        builder.setLoginBtnText("本机号码一键登录");
        builder.setLoginBtnTextSize(15);
        builder.setLoginBtnTextBold(false);
        builder.setLoginBtnWidth(320);
        builder.setLoginBtnHight(45);
        builder.setLoginBtnTextColor(0xFFFFFFFF);

        // The login button is 320 wide and 45 high, sits 180 below the page top, and has 20 of
        // margin on each side.
        builder.setLogBtnOffsetY(180);
        builder.setLogBtnMarginLeft(20);
        builder.setLogBtnMarginRight(20);

        // 将隐私条款勾选框默认设置为非勾选状态
        builder.setProtocolSelected(false);

        //未勾选时弹出二次授权dialog
        builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG);

        // The agreement box starts unticked and the unticked action is a second authorisation
        // dialog. Tapping login without ticking therefore goes to the
        // UnCheckDialogAuthLoginListener below, not to this tip text.
        builder.setCheckTipText("请勾选同意服务条款");
        //设置隐私条款
        builder.setProtocol("游龙游戏平台用户服务协议", NetworkApi.getInstance().getAgreementApi());

        builder.setPrivacyContentText("阅读并同意$$运营商条款$$游龙游戏平台用户服务协议");
        // 设置隐私条款是否显示书名号《》
        builder.setPrivacyBookSymbol(true);

        //隐私条款偏移量 ，单位：dp
        builder.setPrivacyOffsetY(30);

        // 基于bottom偏移
        builder.setPrivacyOffsetY_B(20);

        builder.setPrivacyMarginLeft(20);
        builder.setPrivacyMarginRight(30);

        //条款文字大小
        builder.setPrivacyTextSize(12);

        builder.setClauseBaseColor(0xff666666);
        builder.setClauseColor(0xff0085D0);

        //设置隐私条款字体是否居中
        builder.setIsGravityCenter(false);

        //设置隐私条款CheckBox位置
        builder.setCheckBoxLocation(0);
        //设置隐私条款CheckBox尺寸
        builder.setCheckBoxImageWidth(12);
        //设置隐私条款CheckBox尺寸
        builder.setCheckBoxImageheight(12);
        //设置条款页的背景色
        builder.setPrivacyNavBgColor(0xff0000ff);
        //设置条款页的标题色
        builder.setPrivacyNavTextColor(0xff0000ff);
        //设置条款页的标题大小
        builder.setPrivacyNavTextSize(15);

        //设置条款页返回按钮布局
        builder.setPrivacyNavReturnBackClauseLayoutResID(RUtils.layout(mActivity.getApplicationContext(), "title_layout"));

        // 授权页窗口化
        builder.setAuthPageWindowMode(true)
                .setAuthPageWindowWith(mScreenWidthDp)
                .setAuthPageWindowHight(mScreenHeightDp)
                .setAuthPageWindowOffsetX(0)
                .setAuthPageWindowOffsetY(0)
                .setAuthPageWindowThemeId(RUtils.style(mActivity, "loginDialog"))
                .setAuthPageWindowBottom(0)
                .setBackButton(false);

        // 用来修改授权页的动画
        builder.setAuthPageActIn("in_activity", "out_activity");
        builder.setAuthPageActOut("in_activity", "out_activity");

        // The SDK closes the auth page by itself once login completes, so the token callbacks only
        // dismiss the loading dialog.
        builder.setAutoClosAuthPage(true);

        //设置语言
        builder.setAppLanguageType(0);

        /*一键登录回调*/
        builder.setAuthLoginClickListener(new AuthLoginClickListener() {
            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                RichLogUtil.e(getClass().getName(), "onLoginClickComplete");
                if (mResultDialog != null && mResultDialog.isShowing()) {
                    mResultDialog.cancel();

                }
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                RichLogUtil.e(getClass().getName(), "onLoginClickStart");
                // Each login press creates a new ResultDialog and stores it in the shared field.
                // Any older one is replaced without being cancelled.
                mResultDialog = new ResultDialog(context);            //自定义弹窗
                mResultDialog.setResult(StringFormat.logcatFormat("弹窗提示加载中"));
            }
        });

        /*授权页加载回调*/
        builder.setAuthLoginPageInListener(new AuthPageInListener() {
            @Override
            public void onAuthPageInFailure(JSONObject jsonObject) {
                RichLogUtil.e("initSDK", "未进入授权页面");

            }

            @Override
            public void onAuthPageInSuccess(JSONObject jsonObject) {
                RichLogUtil.e("initSDK", "page in---------------");

            }
        });

        /*隐私条款选择框回调*/
        builder.setOnCheckboxCheckedChange(new CheckboxCheckedChangeListener() {
            @Override
            public void onCheckboxCheckedChange(boolean isChecked) {
                RichLogUtil.e(getClass().getName(), isChecked);
            }
        });

        //非弹窗方式未选用户协议监听回调
        builder.setCheckboxUnCheckedClickListener(new CheckboxUnCheckedClickListener() {
            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                RichLogUtil.e(getClass().getName(), jsonObject == null);
            }
        });

        //弹窗方式未选用户协议监听回调
        builder.setUncheckDialogAuthLoginListener(new UnCheckDialogAuthLoginListener() {
            @Override
            public void onUncheckedAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack) {
                // The SDK hands over a callback. Calling it with true, which the dialog's confirm
                // button does, continues the login as if the box had been ticked.
                showPrivacyAlertDialog(context, authLoginCallBack);
            }
        });

        // 返回键监听
        builder.setOnPressBackListener(new PressBackListener() {
            @Override
            public void onPressBackListener() {
                RichLogUtil.e(getClass().getName(), "返回监听");
            }
        });

        return builder.build();
    }

    private static void getPhoneNumberFromTencent(final String token, String json) {
    }


    //开始获取token
    public static void getToken(int width, int height, TencentRichAuthCallBack tencentRichAuthCallBack) {
        // The sizes are stored before login starts, because the window size is read while the UI
        // config is built.
        mScreenHeightDp = height;
        mScreenWidthDp = width;
        mTencentRichAuthCallBack = tencentRichAuthCallBack;
        // Clears the one-shot flag so that tryExecuteLogin can start exactly one login for this
        // request.
        isLoginExecuted.set(false);

        // Pre-login always reports "true" or "false", so any report from pre-login starts the
        // login. This covers failure too, where the token request then fails and its failure path
        // retries.
        preLoginCallback = new TXPreLoginCallback() {
            @Override
            public void onPreLoginStatusChanged(String status) {
                if (!status.isEmpty()) {
                    executeLogin();
                }
            }
        };

        // Waits only when init has succeeded but pre-login has not reported yet. For example,
        // right after onInitSuccess isPreLogin is still "", so login waits for the callback. If
        // init failed, login starts at once and its failure path retries init.
        if (isPreLogin.isEmpty() && isInit) {
            // 如果 isPreLogin 为空且已经初始化，则通过 preLoginCallback 回调来触发 login
        } else {
            // 如果 isPreLogin 不为空或者还未初始化，直接执行 login
            executeLogin();
        }
    }


    /**
     * 处理初始化失败情况
     */
    private static void handleInitFailure() {
        // Retries init at most once per 2000 ms. For example, a failure at t=10000 retries and
        // records the time, one at t=11500 is skipped (1500 is not over 2000), and one at t=12001
        // retries again.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastRetryTime > 2000) {
            lastRetryTime = currentTimeMillis;
            // A null callback means a retried init notifies nobody. Its success still starts
            // pre-login.
            tencentRichAuthInit(mActivity, null);
        }
    }

    /**
     * 处理预登录失败情况
     */
    private static void handlePreLoginFailure(String errorMsg) {
        // Pre-login needs a finished init, so without it nothing is retried here and the init path
        // handles recovery.
        if (isInit) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastRetryTime > 2000) {
                lastRetryTime = currentTimeMillis;
                // A successful retry refreshes isPreLogin. If a login request is still waiting on
                // preLoginCallback, that report also starts its login.
                tencentRichAuthPreLogin(mActivity);
            }
        }
    }

    /**
     * 未勾选协议时的二次授权弹窗
     */
    public static void showPrivacyAlertDialog(Context context, AuthLoginCallBack authLoginCallBack) {
        // The real screen size decides orientation and dialog width: portrait when width is less
        // than height.
        Point pcoints = MobileParmUtil.getRealSize(context);  //获取屏幕尺寸
        int portrait = 0;
        if (pcoints.x < pcoints.y) {
            portrait = 1;//竖屏
        }
        int margin = MobileParmUtil.dip2px(context, 15);//页面边距
        int alter_privacyTextLeftRightMargin = MobileParmUtil.dip2px(context, 23);//提示语左右边距
        MobileParmUtil.dip2px(context, 20);
        int alter_marginBottom = MobileParmUtil.dip2px(context, 30);//提示语下边距
        int alter_marginTop = MobileParmUtil.dip2px(context, 38);//提示语上边距

        privacyAlertDialog = new AlertDialog.Builder(context).create();
        privacyAlertDialog.setCancelable(false);
        privacyAlertDialog.setCanceledOnTouchOutside(false); //设置点击对话框外部区域是否关闭
        // Consumes the back key. Together with setCancelable(false), this means the dialog closes
        // only through its two buttons.
        privacyAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        LinearLayout message_view = new LinearLayout(privacyAlertDialog.getContext()); //创建dialog布局
        // Each array holds eight radius values, one x/y pair per corner. The two buttons round
        // different corners so that they line up with the dialog's rounded outline.
        float[] negativeRadius = {0, 0, 0, 0, 0, 0, 23, 23};//负按钮圆角半径
        float[] positiveRadius = {0, 0, 0, 0, 23, 23, 0, 0}; //正按钮圆角半径
        message_view.setBackground(MobileParmUtil.createRectangleDrawable(0xffffffff,
                0xffffffff, 0, new float[]{23, 23, 23, 23, 23, 23, 23, 23}));
        message_view.setOrientation(LinearLayout.VERTICAL);
        message_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        //提示语
        TextView alter_message = new TextView(privacyAlertDialog.getContext());
        alter_message.setGravity(Gravity.CENTER_HORIZONTAL); //设置提示语样式
        alter_message.setTextSize(15);
        alter_message.setIncludeFontPadding(false);
        alter_message.setTextColor(Color.BLUE);

        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // In portrait the prompt's side margins shrink from 23dp to the 15dp page margin.
        // Landscape keeps 23dp.
        if (portrait != 0) {
            alter_privacyTextLeftRightMargin = margin;
        }
        messageParams.setMargins(alter_privacyTextLeftRightMargin, alter_marginTop, alter_privacyTextLeftRightMargin, alter_marginBottom);
        alter_message.setText(("同意授权？"));
        alter_message.setMovementMethod(LinkMovementMethod.getInstance());
        alter_message.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        message_view.addView(alter_message, messageParams);

        //按钮布局
        LinearLayout layout_button = new LinearLayout(privacyAlertDialog.getContext());
        layout_button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_button.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams llp_btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        Button bt_negative_privacy = new Button(privacyAlertDialog.getContext());
        bt_negative_privacy.setText(("取消"));
        bt_negative_privacy.setPadding(0, margin, 0, margin);
        bt_negative_privacy.setTextColor(0xff3486d9);
        bt_negative_privacy.setTextSize(16);
        bt_negative_privacy.setBackground(MobileParmUtil.
                createRectangleDrawable(0xffffffff, 0xffa6a6a6, 1, negativeRadius));
        // Cancel only closes the dialog. The box stays unticked and the SDK callback is never
        // called, so the login does not go ahead.
        bt_negative_privacy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                privacyAlertDialog.dismiss();
            }
        });

        Button bt_positive_privacy = new Button(privacyAlertDialog.getContext());
        bt_positive_privacy.setText(("同意并继续"));
        bt_positive_privacy.setPadding(0, margin, 0, margin);
        bt_positive_privacy.setTextColor(0xff3486d9);
        bt_positive_privacy.setTextSize(16);
        bt_positive_privacy.setBackground(MobileParmUtil.
                createRectangleDrawable(0xffffffff, 0xffa6a6a6, 1, positiveRadius));
        // Confirm continues the SDK login first and closes the dialog second.
        bt_positive_privacy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                authLoginCallBack.onAuthLoginCallBack(true);
                privacyAlertDialog.dismiss();

            }
        });

        layout_button.addView(bt_negative_privacy, llp_btn);
        layout_button.addView(bt_positive_privacy, llp_btn);
        message_view.addView(layout_button);

        // The content view and window size are set after show(), once the dialog window exists.
        // This replaces AlertDialog's default layout with the custom one.
        privacyAlertDialog.show();
        privacyAlertDialog.setContentView(message_view);
        Window window = privacyAlertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // The width is 75% of the real screen width, for example 1080 px gives 810 px. The
            // height follows the content.
            params.width = (int) (pcoints.x * 0.75);
            privacyAlertDialog.getWindow().setAttributes(params);
        }
    }

    public static void tencentRichAuthInit(Activity context, TencentRichAuthInitCallback tencentRichAuthInitCallback) {
        // The Activity and callback are kept in static fields. Both retry paths and the login page
        // reuse them, and a later call replaces them.
        mActivity = context;
        mTencentRichAuthInitCallback = tencentRichAuthInitCallback;
        //腾讯SDK 参数配置
        tencentSdkAppid = UnionSDKUtils.getTencentAppId(context.getApplicationContext());
        // "-1" from UnionSDKUtils.getTencentAppId means no RichAuth app id. In that case nothing is
        // initialised, neither init callback fires, and isInit stays false.
        if (!tencentSdkAppid.equals("-1")) {
            RichAuth.getInstance().init(context, tencentSdkAppid, new InitCallback() {
                @Override
                public void onInitSuccess() {
                    // The flag is set before pre-login starts, so a getToken call made during
                    // pre-login waits for its result rather than logging in at once.
                    isInit = true;
                    Log.d("RichAuth", "onInitSuccess");
                    tencentRichAuthPreLogin(context);
                    if (tencentRichAuthInitCallback != null) {
                        tencentRichAuthInitCallback.onTencentInitSuccess();
                    }

                }

                @Override
                public void onInitFailure(String errorInfo) {
                    isInit = false;
                    // Begins as the raw error plus a newline. It is replaced by a prefixed, mapped
                    // message when the error is JSON holding both "code" and "msg".
                    initFailureMsg = errorInfo + "\n";
                    try {
                        // 将字符串转换为 JSON 对象
                        JSONObject jsonObject = new JSONObject(errorInfo);
                        // 提取 code 和 msg
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // For example, {"code":"102101","msg":"x"} becomes "初始化失败：无网络\n" through
                        // the CodeMessage table, while an unknown code keeps "x".
                        initFailureMsg = "初始化失败：" + codeMsg(code, msg) + "\n";

                        Log.d("RichAuth init code == ", code);
                        Log.d("RichAuth init msg == ", msg);

                    } catch (JSONException e) {
                        // not JSON with code and msg: the raw error stays
                    }

                    Log.d("RichAuth", "onInitFailure :" + errorInfo);
                    // Only init calls that supplied a callback are told of the result; retries
                    // pass null.
                    if (tencentRichAuthInitCallback != null) {
                        tencentRichAuthInitCallback.onTencentInitFailure();
                    }

                }
            });
        }
    }

    public static void tencentRichAuthPreLogin(Activity context) {
        // Pre-login is skipped when the app id is "-1". In that case isPreLogin keeps its old
        // value.
        if (!tencentSdkAppid.equals("-1")) {
            Log.d("isInit", "true");
            RichAuth.getInstance().setDebugMode(false);
            // Timeout and debug settings are applied before every pre-login, retries included.
            RichAuth.getInstance().setOverTime(8000);
            //预登录
            RichAuth.getInstance().preLogin(context, new PreLoginCallback() {
                @Override
                public void onPreLoginFailure(final String errorInfo) {

                    // If the pre-login error text equals the init error, it is blanked so the same
                    // message isn't shown twice. When the error parses as JSON, the assignment
                    // below replaces it anyway.
                    preLoginFailureMsg = errorInfo.trim().equals(initFailureMsg.trim()) ? "" : errorInfo + "\n";

                    // The status is recorded and the waiting login is notified before the JSON is
                    // parsed. At that moment preLoginFailureMsg still holds the raw text from
                    // above.
                    isPreLogin = "false";
                    if (preLoginCallback != null) {
                        preLoginCallback.onPreLoginStatusChanged(isPreLogin);
                    }
                    try {
                        // 将字符串转换为 JSON 对象
                        JSONObject jsonObject = new JSONObject(errorInfo);
                        // 提取 code 和 msg
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // For example, code "200023" gives "登录失败：请求超时\n". This replaces whatever
                        // the comparison with the init error produced.
                        preLoginFailureMsg = "登录失败：" + codeMsg(code, msg) + "\n";


                        Log.d("RichAuth init code == ", code);
                        Log.d("RichAuth init msg == ", msg);

                    } catch (JSONException e) {
                        // not JSON with code and msg: the raw error stays
                    }
                    RichLogUtil.e("预登录失败:" + errorInfo);
                }

                @Override
                public void onPreLoginSuccess() {
                    RichLogUtil.e("预登录成功");
                    Log.d("onPreLoginSuccess", "预登录成功");
                    // A success also starts any waiting login through the same callback that a
                    // failure uses.
                    isPreLogin = "true";
                    if (preLoginCallback != null) {
                        preLoginCallback.onPreLoginStatusChanged(isPreLogin);
                    }
                }
            });

        }
        Log.d("isInit", "false");

    }


    private static void tryExecuteLogin() {
        // compareAndSet lets only the first call since getToken last cleared the flag run
        // executeLogin. Later calls do nothing until the next getToken.
        if (isLoginExecuted.compareAndSet(false, true)) {
            executeLogin();
        }
    }

    /**
     * Table mapping SDK error codes to the user-facing Chinese text used in the init and pre-login
     * failure messages.
     */
    public enum CodeMessage {
        NO_NETWORK("102101", "无网络"),
        NETWORK_ERROR("102102", "网络异常"),
        DATA_NETWORK_OFF("102103", "未开启数据网络"),
        PARAMETER_ERROR("102203", "输入参数错误"),
        REQUEST_TIME_OUT("200023", "请求超时");
        private final String code;
        private final String message;

        CodeMessage(String code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Looks through the entries for an exact code match and returns its text. Without a match
         * it falls back to the SDK's own message.
         */
        public static String getMessageByCode(String code, String defaultMessage) {
            for (CodeMessage codeMessage : CodeMessage.values()) {
                if (codeMessage.code.equals(code)) {
                    return codeMessage.message;
                }
            }
            // For example, an unknown "999" with message "" gives "999", and with message "busy"
            // it gives "busy".
            return defaultMessage.isEmpty() ? code : defaultMessage;
        }
    }


}
