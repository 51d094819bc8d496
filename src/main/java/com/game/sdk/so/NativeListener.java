package com.game.sdk.so;

/**
 * Result of SdkNativeApi.init.
 */
public interface NativeListener {
    void onSuccess();

    /**
     * SdkNativeManager passes CODE_MISSING_CONFIG (-1), with the missing key named in msg.
     */
    void onFail(int code, String msg);
}
