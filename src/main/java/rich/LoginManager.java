/*
 * Singleton entry point that starts three requests through AuthClient: pre-login, access-code
 * retrieval and login behind an authorization page. Each method reads appId and appSecret from the
 * given AppInfo. It then builds a ResponseListener that maps the JSON reply's resultCode onto the
 * matching ModelCallback methods, wraps that listener in a RequestTask tagged with an
 * SDKRequestCode, and hands a task to TaskExecutor. openAuthPage first copies the caller's
 * UIConfigBuild, or a default one, into an AuthPageConfig.Builder, keeps that builder in uiConfig
 * and stores the built config on the client. openAuthPage and preLogin set the client field, while
 * getAccessCode uses only a local reference.
 */
package rich;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.JsonBuildUtil;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Beyond the singleton, it keeps only client and uiConfig, and openAuthPage overwrites both on
 * every call.
 */
public class LoginManager {

    /**
     * Read without locking in getInstance; volatile makes a fully constructed instance visible to
     * other threads once it is assigned.
     */
    public static volatile LoginManager instance = null;
    /**
     * 客户端操作入口
     */
    public AuthClient client;

    //UI配置接口
    public AuthPageConfig.Builder uiConfig = null;

    /**
     * 处理拉起授权页
     */

    public void openAuthPage(final Context context, final ModelCallback callback, InitResult.AppInfo appInfo, final UIConfigBuild config) {

        // 回调为空时无法回传错误
        if (callback == null) {
            // Without a callback there is no channel for errors, so the call does nothing, not
            // even fetching the AuthClient.
            return;
        }

        UIConfigBuild finalConfig;
        if (config == null) {
            // A null config is replaced by a default-built UIConfigBuild, so finalConfig is never
            // null below.
            finalConfig = new UIConfigBuild.Builder().build();
        } else {
            finalConfig = config;
        }

        // 授权页拉起动画，回调
        client = AuthClient.getInstance(context.getApplicationContext());
        // Set on the object returned by AuthClient.getInstance, replacing any page-in callback set
        // on it earlier.
        client.pageInCallback = new PageInCallback() {
            public void onPageIn(String response, JSONObject jsonObject) {
                // Only the response "200087" counts as a successful page-in, and any other
                // response goes to onAuthPageInFailure. In both cases nothing happens when no
                // page-in listener is configured.
                if (response.equals("200087")) {
                    if (finalConfig.getmAuthPageInListener() != null) {
                        finalConfig.getmAuthPageInListener().onAuthPageInSuccess(jsonObject);
                    }
                } else {
                    if (finalConfig.getmAuthPageInListener() != null) {
                        finalConfig.getmAuthPageInListener().onAuthPageInFailure(jsonObject);
                    }
                }
            }
        };
        //授权页自定义布局view
        View contentView = finalConfig.getContentView();
        // The view is wrapped and read straight back while contentView still holds it, so
        // customView is that same view.
        SoftReference<View> customViewSoftReference = new SoftReference<>(contentView);

        // -1 is always passed as the orientation; no UIConfigBuild setting changes it.
        int screenOritation = -1; //授权页旋转方向
        int statusBarbg = finalConfig.getStatusBarBgColor();
        boolean textStatus = finalConfig.getStatusBarTextColor();
        boolean fitWindow = finalConfig.getFitsSystemWindows();
        AuthPageConfig.Builder builder = new AuthPageConfig.Builder();
        builder.customView = customViewSoftReference.get();
        builder.screenOrientation = screenOritation;
        builder.statusBarColor = statusBarbg;
        builder.statusBarTextColor = textStatus;
        builder.fitsSystemWindows = fitWindow;
        int numberSize = finalConfig.getNumberSize();
        boolean numberBold = finalConfig.getNumberBold();
        // Size applies only above 8, and boldness only together with it. A size of 0 keeps both
        // builder defaults, while 14 sets size 14 and the configured bold flag.
        if (numberSize > 8) {
            builder.numberSize = numberSize;
            builder.numberBold = numberBold;
        }
        builder.numberColor = finalConfig.getNumberColor();
        builder.numberOffsetX = finalConfig.getNumberOffsetX();
        // uiConfig holds this same builder object, so every later assignment below is visible
        // through it too.
        uiConfig = builder;

        int numFieldOffY = finalConfig.getNumFieldOffsetY();
        // -1 means unset. The bottom offset is handled second, so with both set the field ends up
        // bottom-anchored: top 20 and bottom 30 give numFieldOffsetY 0 and numFieldOffsetYBottom
        // 30.
        if (numFieldOffY != -1) {
            builder.numFieldOffsetY = numFieldOffY;
            builder.numFieldOffsetYBottom = 0;
        }

        int numFieldOffYB = finalConfig.getNumFieldOffsetY_B();
        if (numFieldOffYB != -1) {
            builder.numFieldOffsetYBottom = numFieldOffYB;
            builder.numFieldOffsetY = 0;
        }

        // getResourceEntryName turns the background resource id into its entry name. An id that
        // names no resource throws Resources.NotFoundException here, before any request is sent.
        String loginButtonBg = context.getResources().getResourceEntryName(finalConfig.getLoginBtnBg());

        //隐私栏属性设置
        String privacyPageLayoutReturnId = "returnId";
        builder.privacyNavTextColor = finalConfig.getPrivacyNavTextColor();
        builder.privacyNavBgColor = finalConfig.getPrivacyNavBgColor();
        builder.privacyNavTextSize = finalConfig.getPrivacyNavTextSize();
        builder.privacyNavClauseLayoutResId = finalConfig.getPrivacyNavClauseLayoutResID();
        // privacyNavReturnId is always the fixed string "returnId", whatever the config holds.
        builder.privacyNavReturnId = privacyPageLayoutReturnId;


        //登录属性设置
        String loginText = finalConfig.getLoginBtnText();
        // The pattern matches strings made only of whitespace. A label like "  \n" therefore keeps
        // the builder default and leaves loginBtnTextDefault alone, and only text with a visible
        // character replaces it.
        if (!TextUtils.isEmpty(loginText)
                && !Pattern.compile("^\\s*\\n*$").matcher(loginText).matches()) {
            builder.loginBtnText = loginText;
            builder.loginBtnTextDefault = false;
        }
        builder.loginBtnTextColor = finalConfig.getLoginBtnTextColor();
        builder.loginBtnBg = loginButtonBg;


        // Label text and color are applied again from the same getters, so they end as set above.
        // Size and bold are set only here.
        int loginbtnTextColor = finalConfig.getLoginBtnTextColor();
        String loginbtnText = finalConfig.getLoginBtnText();
        int loginbtnTextSize = finalConfig.getLoginBtnTextSize();
        boolean isLoginbtnTextBold = finalConfig.isLoginbtnTextBold();
        if (!TextUtils.isEmpty(loginbtnText)
                && !Pattern.compile("^\\s*\\n*$").matcher(loginbtnText).matches()) {
            builder.loginBtnText = loginbtnText;
            builder.loginBtnTextDefault = false;
        }
        builder.loginBtnTextColor = loginbtnTextColor;
        builder.loginBtnTextSize = loginbtnTextSize;
        builder.loginBtnTextBold = isLoginbtnTextBold;
        int logBtnOffY_B = finalConfig.getLogBtnOffsetY_B();

        // Here bottom is handled first and top second, the reverse of the number field, so with
        // both set the button stays top-anchored. Bottom 40 and top 10 give loginBtnOffsetY 10 and
        // loginBtnOffsetYBottom 0.
        if (logBtnOffY_B != -1) {
            builder.loginBtnOffsetYBottom = logBtnOffY_B;
            builder.loginBtnOffsetY = 0;
        }
        int logBtnOffY = finalConfig.getLogBtnOffsetY();
        if (logBtnOffY != -1) {
            builder.loginBtnOffsetY = logBtnOffY;
            builder.loginBtnOffsetYBottom = 0;
        }

        // 设置授权页默认checkbox是否选中状态
        builder.privacyState = true;
        builder.checkboxListener = new CheckboxListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                finalConfig.getCheckedChangeListener();
            }
        };

        int authPageLoginBtnWidthDp = finalConfig.getLoginButtonWidth();
        int authPageLoginBtnHeightDp = finalConfig.getLoginButtonHight();
        // Width and height are copied as given, with no check or unit conversion in this method.
        builder.loginBtnWidth = authPageLoginBtnWidthDp;
        builder.loginBtnHeight = authPageLoginBtnHeightDp;
        int logBtnMarginLeft = finalConfig.getLogBtnMarginLeft();
        int logBtnMarginRight = finalConfig.getLogBtnMarginRight();
        builder.loginBtnMarginLeft = logBtnMarginLeft;
        builder.loginBtnMarginRight = logBtnMarginRight;
        // 授权页协议事件点击监听
        builder.protocolListener = new ProtocolListener() {};
        // 授权页登录按钮点击监听
        builder.loginButtonListener = new LoginButtonListener() {};

        int checkboxWidth = finalConfig.getCheckBoxImageWidth();
        int checkboxHeight = finalConfig.getCheckBoxImageHeight();

        // The checked and unchecked images use fixed drawable names; only their size comes from
        // the config.
        builder.checkedImgPath = "umcsdk_check_image";
        builder.uncheckedImgPath = "umcsdk_uncheck_image";
        builder.checkBoxImgWidth = checkboxWidth;
        builder.checkBoxImgHeight = checkboxHeight;
        builder.checkboxState = finalConfig.isProtocolSeleted();
        builder.checkboxLocation = finalConfig.getCheckBoxLocation();
        // This listener replaces the one assigned above. Checkbox changes therefore reach only the
        // configured CheckboxCheckedChangeListener, if there is one.
        builder.checkboxListener = new CheckboxListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                if (finalConfig.getCheckboxCheckedChangeListener() != null) {
                    finalConfig.getCheckboxCheckedChangeListener().onCheckboxCheckedChange(checked);
                }
            }
        };
        // The reminder mode is picked by a case-insensitive match against three constants. Toast
        // sets the tip text, shake sets an animation and a click listener, and the second-dialog
        // mode sets a dialog listener plus the same click listener. Any other value configures no
        // reminder.
        if (finalConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_TOAST)) {
            builder.setUncheckedToast(finalConfig.getCheckTipText());
        } else if (finalConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SHAKE)) {
            //设置未选中提示方式 anim
            builder.uncheckedAnim = "umcsdk_anim_shake"; //动画资源
            builder.uncheckedReminderListener = new UnCheckedClickListener() {
                @Override
                public void onUncheckedClick(Context context, JSONObject jsonObject) {
                    if (finalConfig.getCheckboxUnCheckedClickListener() != null) {
                        finalConfig.getCheckboxUnCheckedClickListener().onCheckboxChecked(context, jsonObject);
                    }
                }
            };
        } else if (finalConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)){
            builder.secondAuthDialogListener = new SecondAuthDialogListener() {};
            builder.uncheckedReminderListener = new UnCheckedClickListener() {
                @Override
                public void onUncheckedClick(Context context, JSONObject jsonObject) {
                    if (finalConfig.getCheckboxUnCheckedClickListener() != null) {
                        finalConfig.getCheckboxUnCheckedClickListener().onCheckboxChecked(context, jsonObject);
                    }
                }
            };
        }

        // 协议文字和运营商文字点击自定义文字名称,点击网页地址设置
        AuthPageConfig.Builder privacyBuilder = builder.setPrivacyContent(finalConfig.getPrivacyContentText(), finalConfig.getProtocolName(), finalConfig.getProtocolUrl(),
                finalConfig.getSecondProtocolName(), finalConfig.getSecondProtocolUrl(),
                finalConfig.getThirdProtocolName(), finalConfig.getThirdProtocolUrl(),
                finalConfig.getFourthProtocolName(), finalConfig.getFourthProtocolUrl());

        int privacyTextSize = finalConfig.getPrivacyTextSize();
        int clauseBaseColor = finalConfig.getClauseBaseColor();
        int clauseColor = finalConfig.getClauseColor();
        boolean isGravityCenter = finalConfig.isGravityCenter();
        // Underlining of the privacy text is always off.
        privacyBuilder.privacyUnderline = false;
        privacyBuilder.privacyTextSize = privacyTextSize;
        privacyBuilder.privacyTextColor = clauseBaseColor;
        privacyBuilder.privacyClauseColor = clauseColor;
        privacyBuilder.privacyGravityCenter = isGravityCenter;

        int privacyOtherColor = finalConfig.getPrivacyOtherTextColor();
        int privacyNameColor = finalConfig.getPrivacyColor();
        // These replace the text and clause colors set just above, so the final colors come from
        // getPrivacyOtherTextColor and getPrivacyColor.
        privacyBuilder.privacyTextColor = privacyOtherColor;
        privacyBuilder.privacyClauseColor = privacyNameColor;
        int pivacyMarginLeft = finalConfig.getPrivacyMarginLeft();
        int pivacyMarginRight = finalConfig.getPrivacyMarginRight();
        privacyBuilder.privacyMarginLeft = pivacyMarginLeft;
        privacyBuilder.privacyMarginRight = pivacyMarginRight;
        privacyBuilder.privacyBookSymbol = finalConfig.getPrivacyBookSymbol();

        int privacyOffY = finalConfig.getPrivacyOffsetY();
        // Same -1 rule as the number field, with bottom handled last, so a bottom offset wins when
        // both are set.
        if (privacyOffY != -1) {
            builder.privacyOffsetY = privacyOffY;
            builder.privacyOffsetYBottom = 0;
        }
        int privacyOffY_B = finalConfig.getPrivacyOffsetY_B();
        if (privacyOffY_B != -1) {
            builder.privacyOffsetYBottom = privacyOffY_B;
            builder.privacyOffsetY = 0;
        }

        String authPageIn_authin = finalConfig.getAuthPageActIn_authPagein();
        String authPageIn_closeAuthin = finalConfig.getAuthPageActIn_lastPageOut();
        // Enter animations are applied only as a pair; if either name is empty, both keep the
        // builder defaults.
        if (!TextUtils.isEmpty(authPageIn_authin) && !TextUtils.isEmpty(authPageIn_closeAuthin)) {
            builder.authPageActIn = authPageIn_authin;
            builder.lastPageActOut = authPageIn_closeAuthin;
        }

        String authPageOut_close = finalConfig.getAuthPageActOut_authPageOut();
        String authPageOut_other = finalConfig.getAuthPageActOut_nextPagein();
        // Exit animations follow the same pair rule as the enter animations.
        if (!TextUtils.isEmpty(authPageOut_close) && !TextUtils.isEmpty(authPageOut_other)) {
            builder.authPageActOut = authPageOut_close;
            builder.nextPageActIn = authPageOut_other;
        }

        //授权页弹窗模式
        builder.dialogWidth = 0;
        builder.dialogHeight = 0;
        builder.dialogTheme = finalConfig.getAuthPageWindowThemeId();
        // Only in window mode are size, offsets, the bottom flag and the back button copied.
        if (finalConfig.getAuthPageWindowMode()) {
            int authPageWindowWidthDp = finalConfig.getAuthPageWindowWith();
            int authPageWindowHeightDp = finalConfig.getAuthPageWindowHight();
            builder.dialogWidth = authPageWindowWidthDp;
            builder.dialogHeight = authPageWindowHeightDp;

            int authPageWindowOffsetX = finalConfig.getAuthPageWindowOffsetX();
            int authPageWindowOffsetY = finalConfig.getAuthPageWindowOffsetY();
            builder.dialogOffsetX = authPageWindowOffsetX;
            builder.dialogOffsetY = authPageWindowOffsetY;

            builder.dialogTheme = finalConfig.getAuthPageWindowThemeId();

            builder.dialogBottom = finalConfig.getAuthPageWindowBottom();

            builder.backButton = finalConfig.getBackButton();
        }

        //授权页语言类型
        builder.appLanguageType = finalConfig.getAppLanguageType();

        final AuthPageConfig authPageConfig = builder.build();
        SoftReference<AuthPageConfig> softReference = new SoftReference<>(authPageConfig);
        // client keeps the built config through a soft reference read back at once, so it is the
        // same object as authPageConfig.
        client.authPageConfig = softReference.get();

        String appId = appInfo.appId;
        // appSecret is passed on as the task's app key.
        String appKey = appInfo.appSecret;

        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onResponse(int requestCode, JSONObject jsonObject) {
                // A null reply is reported as failure 55551 with request type 2, the type value
                // every callback in this class passes.
                if (jsonObject == null) {
                    callback.onFailureResult(JsonBuildUtil.getJsonString(55551, "移动登陆接口数据返回异常"), 2);
                    return;
                }
                int resultCode = jsonObject.optInt("resultCode");
                // 103000 is the only success code and forwards the whole reply as text. 200020
                // produces no callback at all, and every other code is reported as a failure with
                // the reply's resultDesc.
                if (resultCode == 103000) {
                    callback.onSuccessResult(jsonObject.toString(), 2);
                } else if (resultCode != 200020) {
                    String resultDesc = jsonObject.optString("resultDesc");
                    callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        };

        // The same RequestTask fills both task arguments that take one. SDKRequestCode -1 tags
        // login and access-code requests, while preLogin uses 8000.
        RequestTask requestTask = client.createRequestTask(responseListener);
        requestTask.put("SDKRequestCode", -1);
        TaskExecutor.execute(new LoginTask(client, client.context, requestTask, requestTask, appId, appKey, responseListener));
    }


    /**
     * 获取认证码
     */

    public void getAccessCode(Context context,
                              final ModelCallback callback, InitResult.AppInfo appInfo) {

        // Unlike openAuthPage and preLogin, this keeps the client in a local variable and leaves
        // the client field unchanged.
        AuthClient client = AuthClient.getInstance(context.getApplicationContext());

        String appId = appInfo.appId;
        String appKey = appInfo.appSecret;

        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onResponse(int requestCode, JSONObject jsonObject) {
                // A null response is reported as a failure, as in the login listener.
                if (jsonObject == null) {
                    callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(55551, "移动登陆接口数据返回异常"), 2);
                    return;
                }
                int resultCode = jsonObject.optInt("resultCode");
                String token = jsonObject.optString("token");
                // On 103000 only the token field reaches the callback, or an empty string if the
                // reply has none. Every other code, 200020 included, is a failure here.
                if (resultCode == 103000) {
                    callback.onGetAccessCodeSuccessResult(token, 2);
                } else {
                    String resultDesc = jsonObject.optString("resultDesc");
                    callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        };

        RequestTask requestTask = client.createRequestTask(responseListener);
        requestTask.put("SDKRequestCode", -1);
        TaskExecutor.execute(new AccessCodeTask(client, client.context, requestTask, requestTask, appId, appKey, responseListener));
    }

    public void preLogin(final Context context, final ModelCallback callback, InitResult.AppInfo appInfo) {
        if (callback == null) return;

        // The context is passed as given, while the other two methods pass its application
        // context.
        AuthClient authClient = AuthClient.getInstance(context);
        client = authClient;

        String appId = appInfo.appId;
        String appKey = appInfo.appSecret;

        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onResponse(int requestCode, JSONObject jsonObject) {
                if (jsonObject != null) {
                    int resultCode = jsonObject.optInt("resultCode");
                    // 200005 and 200022 get fixed messages instead of the reply's resultDesc, and
                    // the other failure codes use resultDesc.
                    if (resultCode == 103000) {
                        callback.onPreLoginSuccessResult(jsonObject.toString(), 2);
                    } else if (resultCode == 200005){
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "用户未授权（READ_PHONE_STATE）"), 2);
                    } else if (resultCode == 200022){
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "无网络"), 2);
                    } else {
                        String resultDesc = jsonObject.optString("resultDesc");
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                    }
                } else {
                    // A null reply is failure 55552 here, distinct from the 55551 used by the
                    // other two flows.
                    callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(55552, "移动预登陆接口json为空"), 2);
                }
            }
        };

        RequestTask requestTask = authClient.createRequestTask(responseListener);
        requestTask.put("SDKRequestCode", 8000);
        TaskExecutor.execute(new PreLoginTask(authClient, authClient.context, requestTask, requestTask, appId, appKey, responseListener));
    }


    public static LoginManager getInstance() {
        // Double-checked locking: the unlocked check skips synchronization once the instance
        // exists, and the second check inside the lock keeps two racing threads from each
        // constructing one.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }

        return instance;
    }
}
