package com.zenrotor.sdkmaster.https;

import java.io.IOException;

/**
 * Thrown before a request when the device has no network.
 */
public class NoNetworkException extends IOException {
    /**
     * As an IOException it can be thrown from an OkHttp interceptor and then follows the usual
     * failure path.
     */
    public NoNetworkException() {
        super("No network connection");
    }
}
