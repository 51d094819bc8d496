/*
 * Builds the SDK's one shared OkHttp client and sends a few fire-and-forget form or GET requests
 * whose outcomes go to listener objects or to InnerSdkManager. The client is created once, in the
 * private constructor, when getInstance first loads the holder class. checkLogOpen runs before the
 * builder, so the debug flag it may set decides whether the body-logging interceptor is installed.
 * Every request is enqueued, so each Callback, and every listener it calls, runs on an OkHttp
 * worker thread rather than the caller's thread. NetworkApi reuses this client through
 * getHttpClient, so the interceptors set here also apply to its Retrofit calls.
 */
package com.zenrotor.sdkmaster.https;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zenrotor.gamesdk.HuoApplication;
import com.zenrotor.gamesdk.listener.OnCSJErrorReportListener;
import com.zenrotor.gamesdk.listener.OnCSJRewardListener;
import com.zenrotor.gamesdk.listener.OnPayReportListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.ReportPayCallbackInfo;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.RetryIntercepter;
import com.zenrotor.sdkmaster.model.SignInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络工具类
 */
public class HttpClientUtils {

    /**
     * Built once in the constructor and never replaced afterwards; Retrofit in NetworkApi gets the
     * same instance through getHttpClient.
     */
    private OkHttpClient httpClient;
    /**
     * Only read while the constructor builds the client, so changing it later through setNetDebug
     * does not add or remove the logging interceptor on the already-built client.
     */
    private boolean netDebug = false;

    /**
     * Holder idiom: the JVM initialises this nested class, and so runs the constructor, only on
     * the first getInstance call, and class initialisation is thread-safe.
     */
    private static class SingletonHolder {
        private static HttpClientUtils instance = new HttpClientUtils();
    }

    public static HttpClientUtils getInstance() {
        return SingletonHolder.instance;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public boolean isNetDebug() {
        return netDebug;
    }

    public void setNetDebug(boolean netDebug) {
        this.netDebug = netDebug;
    }

    /**
     * Turns logging on when the named activity of a separate package exists on the device, and
     * also enables WebView remote debugging for the whole process. Otherwise it only switches
     * LogUtils off and leaves netDebug as it was.
     */
    private void checkLogOpen() {

        if (ActivityUtils.isActivityExists("com.zenrotor.openlogapp", "com.zenrotor.openlogapp.MainActivity")) {
            Log.e("zenrotorV8", "log is open!");
            LogUtils.getConfig().setLogSwitch(true);
            netDebug = true;
            WebView.setWebContentsDebuggingEnabled(true);
        } else {
            LogUtils.getConfig().setLogSwitch(false);
        }
    }

    private HttpClientUtils() {
        // Must run before the netDebug check below, because that check reads the flag this call
        // may set.
        checkLogOpen();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added: this connectivity check, then
        // SignInterceptor, then RetryIntercepter, then the optional logger. An offline device
        // therefore fails here before anything is signed or retried.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!NetworkUtils.isConnected()) {
                    // Stops the call without touching the network when NetworkUtils reports no
                    // connection.
                    throw new NoNetworkException();
                }

                return chain.proceed(chain.request());
            }
        });
        builder.addInterceptor(new SignInterceptor());
        builder.addInterceptor(new RetryIntercepter(3));

        // Added last, so it sees the request as the interceptors above pass it on, including any
        // changes SignInterceptor made.
        if (netDebug) {
            PostmanHttpLoggingInterceptor interceptor = new PostmanHttpLoggingInterceptor();
            interceptor.setLevel(PostmanHttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }

        // Connect, write and read timeouts are 30 seconds each.
        httpClient = builder.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }


    /**
     * 上报广告错误日志
     */
    public void  errorReport(String extrasParams, OnCSJErrorReportListener onCSJErrorReportListener){
        // Posts extrasParams as the single form field extras_params. reportSuccess fires only for
        // HTTP 200, any other status calls neither listener method, and a transport failure calls
        // reportFailure.
        Log.i("extras_params == ",extrasParams);
        FormBody requestBody = new FormBody.Builder()
                .add("extras_params",extrasParams)
                .build();
        Request request = new Request.Builder()
                .url("https://log.example/public/index.php/index/test/guanggao_cuowu_log")
                .post(requestBody)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onCSJErrorReportListener.reportFailure();
                Log.i("errorReport","IOException" + e.toString());

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("errorReport", String.valueOf(response));
                // string() reads the whole body and closes the response, so nothing else needs
                // closing in this callback.
                final String responseText = response.body().string();
                int code = response.code();
                if (code==200){
                    onCSJErrorReportListener.reportSuccess();
                }

                Log.i("pangolinSDKReward", responseText);

            }
        });
    }

    /**
     * 激励数据上报
     */
    public void  pangolinSDKReward(String extrasParams, OnCSJRewardListener onCSJRewardListener){
        // Same flow as errorReport, using rewardSuccess and rewardFailure: success only on HTTP
        // 200, and any other status calls neither method.
        Log.i("extras_params == ",extrasParams);
        FormBody requestBody = new FormBody.Builder()
                .add("extras_params",extrasParams)
                .build();
        Request request = new Request.Builder()
                .url("")
                .post(requestBody)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onCSJRewardListener.rewardFailure();
                Log.i("getZhiFuBaoJianMian","IOException" + e.toString());

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("getZhiFuBaoJianMian", String.valueOf(response));

                int code = response.code();
                // Only the status code is used, so the response is closed without reading the
                // body, which releases the connection.
                response.close();
                if (code==200){
                    onCSJRewardListener.rewardSuccess();
                }
                Log.i("getaaaaaaaaaaaaa", String.valueOf(code));

            }
        });
    }

    /**
     * Fetches data with a plain GET and then opens the payment UI through showPay exactly once on
     * every path. On a transport error, an unreadable body or a missing data key, zfbData is set
     * to an empty string first. Otherwise it holds the reply's data value: for example,
     * {"data":"abc"} leaves zfbData equal to "abc". showPay is called from the OkHttp worker
     * thread.
     */
    public void  getZhiFuBaoJianMian(CustomPayParam customPayParam, OnPaymentListener onPaymentListener){
        Request request = new Request.Builder()
                .url("https://pay.example/help/youhui")
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("getZhiFuBaoJianMian","IOException" + e.toString());
                // Reset before showPay so that a value left by an earlier successful fetch is not
                // shown with this payment.
                InnerSdkManager.getInstance().zfbData = "";
                InnerSdkManager.getInstance().showPay(customPayParam, onPaymentListener);

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("getZhiFuBaoJianMian", String.valueOf(response));
                String responseText = null;
                try {
                    responseText = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseText);
                    Log.i("getZhiFuBaoJianMian", responseText);

                    String data = jsonObject.getString("data");
                    InnerSdkManager.getInstance().zfbData = data;
                    InnerSdkManager.getInstance().showPay(customPayParam, onPaymentListener);
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    InnerSdkManager.getInstance().zfbData = "";
                    InnerSdkManager.getInstance().showPay(customPayParam, onPaymentListener);
                }

            }
        });



    }

    /**
     * Posts uid and productId. Only a reply with code "0" and data.is_report "1" hands a
     * ReportPayCallbackInfo to the listener. Any other reply, a parse error or a transport failure
     * produces no callback at all.
     */
    public void  getReportRule(String uid, String productId, OnPayReportListener onPayReportListener){
        Log.i("getAntiStatus","uid" + uid + "product_id" + productId);
        FormBody requestBody = new FormBody.Builder()
                .add("uid", uid)
                .add("productId",productId)
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/g1/getttConfig")
                .post(requestBody)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("postPayHttp reportPay", e.toString());

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String responseText = response.body().string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseText);
                    String code = jsonObject.getString("code");
                    // data is read with getString and parsed again, so this works whether the
                    // server sends it as a nested object or as a JSON-encoded string.
                    JSONObject jsonData = new JSONObject(jsonObject.getString("data")) ;
                    // These locals shadow the method parameters, so the callback info is built
                    // from the uid and productId in the server's reply, not the ones sent.
                    String uid = jsonData.getString("uid");;
                    String productId = jsonData.getString("productId");;
                    String is_pay_report = jsonData.getString("is_pay_report");;
                    String pay_report_rate = jsonData.getString("pay_report_rate");;
                    String is_report = jsonData.getString("is_report");;
                    if ("0".equals(code)) {
                        if("1".equals(is_report)) {
                            // For example, is_report "1", is_pay_report "1" and pay_report_rate
                            // "30" give ReportPayCallbackInfo(uid, productId, 1, 1, 30).
                            ReportPayCallbackInfo reportPayCallbackInfo = new ReportPayCallbackInfo(uid,productId,Integer.parseInt(is_report),Integer.parseInt(is_pay_report),Integer.parseInt(pay_report_rate));
                            onPayReportListener.payReportSuccess(reportPayCallbackInfo);
                            // Runs only after the listener has returned, and gives the worker
                            // thread a Looper if it has none yet.
                            if (Looper.myLooper()==null){
                                Looper.prepare();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
}

    /**
     * Reports an event for the device's OAID and the given uid, with fixed values for the
     * remaining fields. The reply is only logged, and failures are only logged.
     */
    public void getHuosuActions(String report_type, String uid) {
        String oaid = HuoApplication.getOaid();
                // productId is a fixed value here, unlike getReportRule, where the caller supplies
                // it.
                FormBody requestBody = new FormBody.Builder()
                        .add("productId", "6322")
                        .add("deviceId", oaid)
                        .add("report_type", report_type)
                        .add("report_child_typem", "0")
                        .add("is_success", "1")
                        .add("uid", uid)
                        .build();
        Log.i("postPayHttp3", requestBody.toString());

                Request request = new Request.Builder()
                        .url("https://api.example/gameAdClick/getHuosuActions")
                        .post(requestBody)
                        .build();

                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("postPayHttp", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Log.i("postPayHttp", String.valueOf(response));
                        // Closed unread because nothing in the body is used.
                        response.close();
                    }
                });


    }



    /**
     * Asks the server about uid and calls InnerSdkManager.anti(context, uid) only when both code
     * and is_ok are "0". The context is captured and used later on the worker thread.
     */
    public void  getAntiStatus(String uid, Context context){
        Log.i("getAntiStatus","uid" + uid + "context" + context);
            FormBody requestBody = new FormBody.Builder()
                    .add("uid", uid)
                    .build();
            Request request = new Request.Builder()
                    .url("https://api.example/renzhen/checkLoginOk")
                    .post(requestBody)
                    .build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("postPayHttp renzhen", e.toString());

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    String responseText = response.body().string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseText);
                        Log.i("jsonObject", String.valueOf(jsonObject));
                        // Each getString throws JSONException if its key is missing, so these log
                        // lines already end the callback, with no action, before the checks below
                        // run.
                        Log.i("code",  jsonObject.getString("code"));
                        Log.i("msg",  jsonObject.getString("msg"));
                        Log.i("is_ok",  jsonObject.getString("is_ok"));
                        String  code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");;
                        String is_ok = jsonObject.getString("is_ok");;
                        if ("0".equals(code)) {
                            if ("0".equals(is_ok)) {
                                InnerSdkManager.getInstance().anti(context,uid);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
    }
}
