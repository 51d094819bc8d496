/*
 * Exposes one object to WebView JavaScript, whose @JavascriptInterface methods let a page read
 * device, app and account data and ask the host to act. Page calls arrive on a WebView background
 * thread. Methods that touch the UI, start activities or call the pay and user handlers post a
 * Runnable to a main-looper Handler, while getters return at once so a value can go back to the
 * script. Many actions take a JSON string, read fields with opt methods and only print parse
 * errors. Payment calls go to an IPayHandler and account calls to an IUserHandler, both set after
 * construction; key/value storage uses a private SharedPreferences file.
 */
package com.zenrotor.sdkweb.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zenrotor.sdkjar.util.HuoPhoneUtil;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.utils.ViewUtil;
import com.zenrotor.sdkweb.view.IPayHandler;
import com.zenrotor.sdkweb.view.ITitleView;
import com.zenrotor.sdkweb.view.IUserHandler;
import com.zenrotor.sdkweb.view.IWebView;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity, view and environment given to the constructor stay fixed for the instance's life,
 * while the two handler fields can be set or replaced at any time and are read again on each call.
 */
public class JSCommonApi {

    /**
     * 读写加密
     */
    public static final String transformation = "AES/CBC/PKCS5Padding";
    public static final String key = "YOUR_AES_KEY_HERE";
    public static final String iv = "1234567812345678";

    /**
     * SP的名字
     */
    public static final String SP_NAME = "jsdata";


    /**
     * 默认版本
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * Host activity used for configuration, system services, the package manager,
     * SharedPreferences and finish(); no method checks it for null, so the constructor must
     * receive a live activity.
     */
    private Activity mActivity;

    /**
     * Bound to the main looper in the constructor, so every Runnable posted from a bridge method
     * runs on the UI thread, whichever thread built this object.
     */
    private Handler mHandler;

    /**
     * Optional page view; setScreenOrientation, saveToAlbum and the status and title setters do
     * nothing when it is null, and the close methods then skip only the markUiClose step.
     */
    private IWebView mWebview;

    /**
     * 环境变量
     */
    private String environment;


    /**
     * Receives payment calls. huoPay and payNotify test it before posting, so a handler set after
     * the call misses it; payResult, huoGood and callGood test it inside the Runnable, so a
     * handler set before the Runnable runs still gets the call.
     */
    private IPayHandler iPayHandler;

    /**
     * Receives account calls and backs most synchronous getters, which return an empty string
     * while it is null.
     */
    private IUserHandler iUserHandler;


    /**
     * Nothing here touches the UI, so the bridge can be built off the main thread;
     * Looper.getMainLooper() keeps posted work on the UI thread even then.
     */
    public JSCommonApi(Activity mActivity, IWebView webview, String environment) {
        mHandler = new Handler(Looper.getMainLooper());
        this.mActivity = mActivity;
        this.mWebview = webview;
        this.environment = environment;
    }


    /**
     * 获取JSSDK版本
     *
     * @return
     */
    @JavascriptInterface
    public String getJsSdkVersion() {
        // Fixed at VERSION_NAME and independent of the app's own version, which getVersionName
        // reports.
        return VERSION_NAME;
    }

    /**
     * 获取环境变量
     *
     * @return
     */
    @JavascriptInterface
    public String getEnvironment() {
        // Returns the constructor argument unchanged, null included.
        return environment;
    }


    /**
     * 获取屏幕是横屏或竖屏
     * 竖屏 为 1
     * 横屏 为 0
     *
     * @return
     */
    @JavascriptInterface
    public String getScreenOrientation() {
        // Only ORIENTATION_PORTRAIT maps to "1"; landscape and the undefined orientation both give
        // "0".
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "1" : "0";
    }


    /**
     * 设置屏幕
     * 竖屏 传 1
     * 横屏 传 0
     */
    @JavascriptInterface
    public void setScreenOrientation(final String params) {
        // The whole call is dropped when no view is attached, even though only the activity is
        // used.
        if (mWebview != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Expects an object such as {"orientation":1}; a missing or non-numeric
                        // field gives 0 through optInt.
                        JSONObject jsonObject = new JSONObject(params);
                        int orientation = jsonObject.optInt("orientation");
                        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT is 1 and
                        // SCREEN_ORIENTATION_LANDSCAPE is 0, so 1 locks portrait and every other
                        // value, e.g. 0, 2 or -1, locks landscape.
                        mActivity.setRequestedOrientation(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }


    /**
     * 充值通知（SDK 通知）
     *
     * @param payStatus
     */
    @JavascriptInterface
    public void payResult(final String payStatus) {
        // Parsing also happens on the main thread, so a JSON error is printed there and the
        // handler is not called.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (iPayHandler != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(payStatus);
                        // Each field is read only when present, so absent keys reach the handler
                        // as empty strings; e.g. {"order_id":"A1","status":"1"} passes "A1", "1"
                        // and two empty strings.
                        String order_id = "";
                        if (jsonObject.has("order_id")) {
                            order_id = jsonObject.getString("order_id");
                        }
                        String status = "";
                        if (jsonObject.has("status")) {
                            status = jsonObject.getString("status");
                        }

                        String cpStatus = "";
                        if (jsonObject.has("cp_status")) {
                            cpStatus = jsonObject.getString("cp_status");
                        }

                        String msg = "";
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        // Argument order is order id, status, CP status, message, matching the
                        // keys order_id, status, cp_status and msg.
                        iPayHandler.payResult(order_id, status, cpStatus, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 拉起支付
     *
     * @param orderid
     */
    @JavascriptInterface
    public void huoPay(final String orderid) {
        if (iPayHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The order id string is forwarded as it arrived, without JSON parsing.
                    iPayHandler.huoPay(orderid);
                }
            });
        }
    }

    /**
     * 获取CP的订单号
     *
     * @param params
     */
    @JavascriptInterface
    public void huoGood(final String params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (iPayHandler != null) {
                    // Raw params are forwarded unparsed; the pay handler owns their format.
                    iPayHandler.huoGood(params);
                }
            }
        });
    }


    /**
     * 调用商品列表
     *
     * @param params
     */
    @JavascriptInterface
    public void callGood(final String params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (iPayHandler != null) {
                    // Also forwarded unparsed, and only if a pay handler exists when the Runnable
                    // runs.
                    iPayHandler.callGood(params);
                }
            }
        });
    }


    /**
     * 支付后的后续消息通知
     *
     * @param orderId
     */
    @JavascriptInterface
    public void payNotify(final String orderId) {
        if (iPayHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the order id is passed; the null test happened on the bridge thread
                    // before posting.
                    iPayHandler.payNotify(orderId);
                }
            });
        }
    }


    /**
     * 设置认证信息
     *
     * @param info 认证状态
     */
    @JavascriptInterface
    public void setIdentify(final String info) {
        // The info string is logged before the null check, so it is logged even when no user
        // handler is set.
        LogUtils.e("Identify", info);
        if (iUserHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    iUserHandler.authIdentify(info);
                }
            });
        }
    }


    /**
     * 关闭WebView，需要调用CP的关闭WebView的方法
     */
    @JavascriptInterface
    public void closeWeb() {
        if (mWebview != null) {
            // Marked synchronously on the bridge thread before the finish Runnable is queued, so
            // the view already carries the mark when the activity finishes.
            mWebview.markUiClose();
        }
        // finish() must run on the UI thread, hence the post.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }

    /**
     * 关闭窗口，无需调用CP的窗口关闭方法
     */
    @JavascriptInterface
    public void closeUI() {
        // Same sequence as closeWeb: mark the view, then finish the activity on the UI thread.
        if (mWebview != null) {
            mWebview.markUiClose();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }


    /**
     * 在外部的浏览器中打开
     *
     * @param msg json{"url":"http://www.baidu.com"}
     */
    @JavascriptInterface
    public void outWeb(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Expects an object with a url field; JSON errors are caught here on the main
                    // thread and nothing opens.
                    JSONObject jsonObject = new JSONObject(msg);
                    String url = jsonObject.optString("url");
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // Checking resolveActivity first avoids ActivityNotFoundException when no app
                    // handles the URI; in that case only a log line is written.
                    if (it.resolveActivity(mActivity.getPackageManager()) != null) {
                        mActivity.startActivity(it);
                    } else {
                        Log.e("", "not exists");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 复制到剪切板
     *
     * @param params
     */
    @JavascriptInterface
    public void copyString(final String params) {
        // Runs directly on the calling bridge thread rather than posting to the UI thread; any
        // failure, including bad JSON, is only printed.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String copyText = jsonObject.optString("content");
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip carries the fixed label "text" and the content field as plain text.
            ClipData clipData = ClipData.newPlainText("text", copyText);
            cm.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 系统名称
     *
     * @return
     */
    @JavascriptInterface
    public String getSysName() {
        // Constant; the release string comes from getSysVersion.
        return "android";
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    @JavascriptInterface
    public String getSysVersion() {
        // Android release name from the device utility, not the numeric API level.
        return DeviceUtils.getSDKVersionName();
    }

    /**
     * 获取手机号码
     *
     * @return
     */
    @JavascriptInterface
    public String getMobile() {
        // getLine1Number can throw SecurityException without phone-state permission; that and any
        // other exception yield an empty string, while a null from the platform is returned as
        // null.
        try {
            TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 计算手机唯一标示
     *
     * @return
     */
    @JavascriptInterface
    public String getDeviceId() {
        return HuoPhoneUtil.getDeviceId();
    }

    @JavascriptInterface
    public String getMac() {
        return DeviceUtils.getMacAddress();
    }


    /**
     * 获取网络类型
     *
     * @return
     */
    @JavascriptInterface
    public String getNetworkType() {
        // Returns the enum constant's name, so the page receives the identifier text of the
        // NetworkUtils network type rather than a number.
        return NetworkUtils.getNetworkType().name();
    }

    /**
     * 返回设备名
     *
     * @return
     */
    @JavascriptInterface
    public String getDeviceName() {
        return DeviceUtils.getModel();
    }

    /**
     * 获取应用包名
     *
     * @return
     */
    @JavascriptInterface
    public String getPackname() {
        // Package name of the application object; any exception gives an empty string.
        try {
            return mActivity.getApplication().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取版本名称
     *
     * @return
     */
    @JavascriptInterface
    public String getVersionName() {
        return AppUtils.getAppVersionName();
    }


    /**
     * 打开拨号界面
     *
     * @param params
     */
    @JavascriptInterface
    public void openPhone(final String params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String phone = jsonObject.optString("mobile");
                    // The mobile field is appended to "tel:", and ACTION_DIAL only opens the
                    // dialer with the number filled in, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                        mActivity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送短信
     *
     * @param params
     */
    @JavascriptInterface
    public void sendSMS(final String params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String mobile = jsonObject.optString("mobile");
                    String msg = jsonObject.optString("content");
                    Uri uri = Uri.parse("smsto:" + mobile);
                    // ACTION_SENDTO with an smsto: URI targets messaging apps, and sms_body
                    // prefills the text, so a composer opens rather than the message being sent
                    // here.
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    it.putExtra("sms_body", msg);
                    // Without a resolving app the call is silently dropped.
                    if (it.resolveActivity(mActivity.getPackageManager()) != null) {
                        mActivity.startActivity(it);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 显示提示
     *
     * @param params
     */
    @JavascriptInterface
    public void showHint(final String params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String msg = jsonObject.optString("hint");
                    // A toast needs the UI thread, which the post provides.
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 启动游戏，打开APP
     *
     * @param packageName
     */
    @JavascriptInterface
    public void openApp(String packageName) {
        // Unlike the other launch methods this runs on the bridge thread without a post, and takes
        // the package name as a plain string rather than JSON.
        Intent launchIntentForPackage = mActivity.getPackageManager().getLaunchIntentForPackage(packageName);
        // 未安装或无启动入口时没有可启动的 Intent
        if (launchIntentForPackage == null) {
            return;
        }
        // The launched app receives an int extra "type" set to 1.
        launchIntentForPackage.putExtra("type", 1);
        mActivity.startActivity(launchIntentForPackage);
    }


    /**
     * 查看游戏或者APP是否在手机上安装
     *
     * @param params
     */
    @JavascriptInterface
    public int isInstallApplication(String params) {
        // Expects {"packageName":"..."}; bad JSON returns -1, the same code as an empty package
        // list.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String packageName = jsonObject.optString("packageName");
            return isInstallApplication(mActivity, packageName);
        } catch (Exception e) {
            Log.e("abner", "isInstallApplication:" + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns 1 when the package is in the installed list, 0 when the list is non-empty but lacks
     * it, and -1 when the list is null or empty; the linear scan costs one string comparison per
     * installed package.
     */
    public static int isInstallApplication(Context context, String packageName) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);

        if (packageInfos == null || packageInfos.size() == 0) {
            return -1;
        }
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                // The comparison is exact and case-sensitive, and a null packageName never
                // matches.
                if (packageInfos.get(i).packageName.equals(packageName)) {
                    return 1;
                }
            }
        }
        return 0;
    }


    /**
     * 查询JS方法是否可用：按名字查找桥接方法，不调用它
     *
     * @param params
     */
    @JavascriptInterface
    public String isSupportMethod(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String methodName = jsonObject.optString("methodName");
            // getMethods lists public methods, inherited ones included, so names like toString
            // exist but fail the annotation test; an overload needs only one annotated variant, so
            // "isInstallApplication" gives "1" through its instance form. Example:
            // {"methodName":"getToken"} gives "1", {"methodName":"onResume"} gives "0".
            for (Method method : getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    return "1";
                }
            }
            return "0";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }


    /**
     * 获取系统或厂家，暂不支持
     */
    @JavascriptInterface
    public void getDeviceInfo() {
    }

    /**
     * 切换用户
     */
    @JavascriptInterface
    public void changeAccount() {
        // Dropped when no user handler is set at call time.
        if (iUserHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    iUserHandler.changeAccount();
                }
            });

        }
    }

    /**
     * 切换用户，并静默登陆用户
     *
     * @param username 用户名
     * @param token    设备唯一标识
     */
    @JavascriptInterface
    public void selectAccountLogin(final String username, final String token) {
        if (iUserHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Both strings go to the handler unparsed and in the same order.
                    iUserHandler.selectAccountLogin(username, token);
                }
            });
        }
    }


    /**
     * 切换用户，不静默登陆
     *
     * @param loginRetUsrl
     */
    @JavascriptInterface
    public void showLogin(final String loginRetUsrl) {
        if (iUserHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The string is passed unchanged to the handler's loginRetUrl.
                    iUserHandler.loginRetUrl(loginRetUsrl);
                }
            });
        }
    }

    /**
     * 注销当前的用户的token
     */
    @JavascriptInterface
    public void logout() {
        if (iUserHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    iUserHandler.logout();
                }
            });
        }
    }


    /**
     * 切换悬浮窗状态
     *
     * @param isShow 类型
     */
    @JavascriptInterface
    public void switchFloat(final int isShow) {
        // The handler is checked on the UI thread when the Runnable runs; the int arrives as the
        // page passes it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (iUserHandler != null) {
                    iUserHandler.switchFloat(isShow);
                }
            }
        });
    }


    /**
     * 在新界面中打开，暂不支持
     *
     * @param url
     */
    @JavascriptInterface
    public void openUrlByNewUI(final String url) {
    }


    /**
     * 获取应用ID
     *
     * @return
     */
    @JavascriptInterface
    public String getAppId() {
        // Getters of this kind call the user handler synchronously on the bridge thread so the
        // value can be returned to the script, so the handler's work here runs off the UI thread.
        if (iUserHandler != null) {
            return iUserHandler.getAppId();
        }
        return "";
    }


    /**
     * 获取代理编号
     *
     * @return
     */
    @JavascriptInterface
    public String getAgent() {
        if (iUserHandler != null) {
            return iUserHandler.getAgent();
        }
        return "";
    }

    /**
     * 获取客户端ID
     *
     * @return
     */
    @JavascriptInterface
    public String getClientId() {
        if (iUserHandler != null) {
            return iUserHandler.getClientId();
        }
        return "";
    }


    /**
     * 保存图片到相册：网页截图以登录账号名保存
     */
    @JavascriptInterface
    public void saveToAlbum() {
        // Needs a view because the view itself is the picture source; the IWebView implementation
        // must also be a View for the cast below.
        if (mWebview != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The current username from InnerSdkManager is passed as the picture name, and
                    // the storage permission request is left to ViewUtil.
                    ViewUtil.applyStoragePermissionAndSavePic((View) mWebview, InnerSdkManager.getInstance().getUsername());
                }
            });
        }

    }


    /**
     * 重置TOKEN
     */
    @JavascriptInterface
    public void resetToken() {
        if (iUserHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted, so the reset runs on the UI thread after this bridge call has
                    // already returned.
                    iUserHandler.resetToken();
                }
            });
        }
    }

    /**
     * 获取 token
     *
     * @return
     */
    @JavascriptInterface
    public String getToken() {
        // Read synchronously, like the other getters, so the page gets the handler's current
        // value.
        if (iUserHandler != null) {
            return iUserHandler.getToken();
        }
        return "";
    }


    /**
     * 获取客户端秘钥
     *
     * @return
     */
    @JavascriptInterface
    public String getClientKey() {
        if (iUserHandler != null) {
            return iUserHandler.getClientKey();
        }
        return "";
    }

    /**
     * 保存登录信息
     */
    @JavascriptInterface
    public void setToken(String token) {
        // Forwarded synchronously on the bridge thread with no null check, so the user handler
        // must be set before the page calls it.
        iUserHandler.setToken(token);
    }

    /**
     * 设置状态栏显示或隐藏
     *
     * @param params
     */
    @JavascriptInterface
    public void setStatusVisibility(final String params) {
        if (mWebview != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        // type 1 shows the status bar; 0, a missing field or any other value hides
                        // it.
                        int type = jsonObject.optInt("type");
                        BarUtils.setStatusBarVisibility(mActivity, type == 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 设置页面标题
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        if (mWebview != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Expects {"title":"..."} despite the parameter name; nothing changes when
                        // the view has no title view.
                        JSONObject jsonObject = new JSONObject(title);
                        String titleStr = jsonObject.optString("title");
                        ITitleView titleView = mWebview.getTitleView();
                        if (titleView != null) {
                            titleView.setTitle(titleStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    /**
     * 设置标题显示或隐藏
     *
     * @param data
     */
    @JavascriptInterface
    public void setTitleVisibility(final String data) {
        if (mWebview != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int type = jsonObject.optInt("type");
                        ITitleView titleView = mWebview.getTitleView();
                        if (titleView != null) {
                            // type 1 makes the title VISIBLE and any other value GONE, so the bar
                            // also stops taking layout space.
                            titleView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 设置标题的颜色
     *
     * @param msg
     */
    @JavascriptInterface
    public void setTitleColor(final String msg) {
        if (mWebview != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        // The colour stays a string; the title view decides how to read it.
                        String color = jsonObject.optString("color");
                        ITitleView titleView = mWebview.getTitleView();
                        if (titleView != null) {
                            titleView.setTitleColor(color);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 保存字符串
     *
     * @param params
     */
    @JavascriptInterface
    public void saveContent(String params) {
        try {
            // Only JSONException is caught, so other failures reach the bridge caller.
            JSONObject jsonObject = new JSONObject(params);
            String keyID = jsonObject.optString("key");
            String value = jsonObject.optString("value");
            // commit() writes synchronously on the bridge thread, so the value is stored before
            // the call returns to the page.
            mActivity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(keyID, value).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取保存的 String
     *
     * @param params
     * @return
     */
    @JavascriptInterface
    public String getContent(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String keyID = jsonObject.optString("key");
            // A key never saved returns the empty-string default, the same result as a parse
            // error.
            return mActivity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(keyID, "");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 清除所有的缓存
     */
    @JavascriptInterface
    public void cleanContent() {
        try {
            // Clears every key in the jsdata file, including all values stored through
            // saveContent, again committed synchronously.
            mActivity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 得到rsa 公钥
     *
     * @return
     */
    @JavascriptInterface
    public String getRsaKey() {
        if (iUserHandler != null) {
            return iUserHandler.getRsaKey();
        }
        return "";
    }

    /**
     * 得到角色信息
     *
     * @return
     */
    @JavascriptInterface
    public String getRoleInfo() {
        try {
            // Any exception, including one from a null user handler, is caught and returns an
            // empty string.
            return iUserHandler.getRoleInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 管理接口
     */
    public void setIPayHandler(IPayHandler iPayHandler) {
        // Setting null stops the pay methods from reaching any handler; Runnables already queued
        // by payResult, huoGood or callGood read the field when they run.
        this.iPayHandler = iPayHandler;
    }

    /**
     * Replacing the handler affects calls from then on; a queued switchFloat Runnable reads the
     * field when it runs.
     */
    public void setIUserHandler(IUserHandler iUserHandler) {
        this.iUserHandler = iUserHandler;
    }


    public void onResume() {

    }

    public void onDestory() {

    }
}
