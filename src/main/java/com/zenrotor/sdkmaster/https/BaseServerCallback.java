/*
 * Turns Retrofit callbacks for calls returning a Result wrapper into one onSuccess/onError pair. A
 * call succeeds only when HTTP succeeds and the body's code is 200 or 0. Other codes, transport
 * failures and exceptions thrown during handling all go through dispatchError, which may show a
 * toast before calling onError. Subclasses must implement onSuccess and may override onError,
 * which does nothing by default.
 */
package com.zenrotor.sdkmaster.https;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseServerCallback<T> implements Callback<Result<T>> {

    private static final int TOKEN_ERROR = 1002;
    private static final int INNER_ERROR = -1;
    private static final int SUCCESS_CODE = 200;

    private int TYPE_NORMAL_LOGOUT = 1;
    private int TYPE_SWITCH_ACCOUNT = 2;
    private int TYPE_TOKEN_INVALID = 3;


    public abstract void onSuccess(T data, String msg);

    protected void onError(int code, String msg) {
    }

    /**
     * Set to true by the no-argument constructor; pass false to report errors through onError
     * only.
     */
    private boolean showToast;

    public BaseServerCallback() {
        this.showToast = true;
    }

    public BaseServerCallback(boolean showToast) {
        this.showToast = showToast;
    }

    private void dispatchError(int code, String msg) {
        Context context = InnerSdkManager.getInstance().getAppContext();
        // The toast is skipped when the SDK has no application context yet, but onError still
        // runs.
        if (showToast && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        onError(code, msg);
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable throwable) {
        throwable.printStackTrace();
        // IOException means the request never got a usable reply, such as no network; other
        // throwables get the generic busy message. Both report code -1.
        if (throwable instanceof IOException) {
            dispatchError(INNER_ERROR, "网络不给力哦，请检查网络设置");
        } else {
            dispatchError(INNER_ERROR, "服务器忙，请稍后重试");
        }
    }

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {

        if (response.isSuccessful()) {
            Result<T> serverResult = response.body();
            // A successful HTTP reply with no body returns here without calling onSuccess or
            // onError.
            if (serverResult == null) {
                return;
            }

            // The try also covers onSuccess, so an exception thrown by a subclass there ends up in
            // onError with code -1.
            try {
                Log.d("serverResult.code", "serverResult.code:" + serverResult.code);
                Log.d("serverResult.code", "serverResult.msg:" + serverResult.msg);
                if (serverResult.code == SUCCESS_CODE || serverResult.code == 0) {
                    onSuccess(serverResult.data, serverResult.msg);
                } else {
                    dispatchError(serverResult.code, serverResult.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();

                Log.d("onResponse222", serverResult.code + ":" + serverResult.msg);
                dispatchError(INNER_ERROR, "格式解析出错，请稍后重试");
            }
        }else{
            Log.d("onResponse222", "code22:" + response.code());
            // For non-2xx replies, the HTTP status such as 500 becomes the error code.
            dispatchError(response.code(), "服务器返回出错！");
        }
    }
}
