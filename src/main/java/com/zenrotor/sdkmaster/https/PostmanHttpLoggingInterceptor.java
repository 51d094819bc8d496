package com.zenrotor.sdkmaster.https;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Debug logger: with Level.BODY, prints each request (method, url, body) and its reply (code,
 * body) to logcat.
 */
public class PostmanHttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "HttpLog";
    /**
     * 1024 * 1024 = 1,048,576 bytes. Longer reply bodies are cut at that size in the log.
     */
    private static final long MAX_BODY = 1024 * 1024;

    public enum Level {
        NONE, BODY
    }

    /**
     * Volatile, so a level set from another thread is seen by the threads running requests.
     */
    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With NONE nothing is buffered or logged and the request passes straight through.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            // The body is copied into a separate Buffer and printed as UTF-8.
            body.writeTo(buffer);
            sb.append('\n').append(buffer.readUtf8());
        }
        Log.d(TAG, sb.toString());
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        // peekBody reads a copy, so the caller can still consume the response body.
        Log.d(TAG, "<-- " + response.code() + ' ' + request.url() + " (" + (System.currentTimeMillis() - start)
                + "ms)\n" + response.peekBody(MAX_BODY).string());
        return response;
    }
}
