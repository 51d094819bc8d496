/*
 * OkHttp interceptor that sends a request up to maxRetry times and returns at once on a 2xx reply.
 * A 503 or 504 reply, a socket timeout or a refused connection brings a 500 ms pause and another
 * try. Any other error status ends the loop, and any other IOException is rethrown at once. After
 * the last try, it rethrows that try's exception if it threw, and otherwise returns its reply.
 */
package com.zenrotor.sdkmaster.model;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryIntercepter implements Interceptor {

    public int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    private boolean shouldRetry(Response response) {
        return response.code() == 504 || response.code() == 503;
    }

    private boolean shouldRetry(IOException e) {
        return (e instanceof SocketTimeoutException || e instanceof ConnectException);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int retryNum = 0;
        Request request = chain.request();
        Response response = null;
        IOException exception = null;

        // With maxRetry 0 or less, no request is sent and null is returned.
        while (retryNum < maxRetry) {
            try {
                if (response != null) {
                    response.close();
                }
                response = chain.proceed(request);
                exception = null; // a later answer replaces an earlier timeout or refused connection

                if (response.isSuccessful()) {
                    return response; // 请求成功，直接返回
                }

                if (!shouldRetry(response)) {
                    break;
                }
            } catch (IOException e) {
                exception = e;
                if (!shouldRetry(e)) {
                    throw e;
                }
            }

            // This guard always holds inside the loop, so a pause follows the last failed try too.
            // For example, maxRetry 3 with three timeouts waits 1.5 s before rethrowing.
            if (retryNum < maxRetry) {
                try {
                    Thread.sleep(500); // 重试间隔时间，500 毫秒
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("Retry interrupted", e);
                }
            }
            retryNum++;
        }

        if (exception != null) {
            throw exception;
        }
        return response;
    }
}
