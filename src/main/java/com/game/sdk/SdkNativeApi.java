/*
 * Static entry point that hands native SDK initialization, with every argument unchanged, to the
 * shared SdkNativeManager instance.
 */
package com.game.sdk;

import android.content.Context;

import com.game.sdk.so.NativeListener;

public class SdkNativeApi {
    /**
     * Has no checks of its own, so null or invalid arguments reach SdkNativeManager.init as given.
     */
    public static void init(final Context context,int from, boolean isOldInit, NativeListener nativeListener) {
        SdkNativeManager.getInstance().init(context,from, isOldInit, nativeListener);
    }

}
