/*
 * Reads two optional metadata entries through SdkNative and treats the string "-1" as the sign
 * that an entry is absent: one becomes a boolean flag and the other is passed back as it was read.
 */
package com.zenrotor.sdkmaster.utils;

import android.content.Context;
import android.util.Log;

import com.game.sdk.so.SdkNative;
import com.game.sdk.so.SdkNativeConfig;

public class UnionSDKUtils {
    public static boolean isDYXXB(Context context){
        String channelId = SdkNative.getMetaDataByOptionalName(context, SdkNativeConfig.DY_XXB);
        // Any value other than "-1", an empty string included, makes this return true.
        if(!channelId.equals("-1")) {
            Log.d("UnionSDKUtils", "isTrue");
            return  true;
        } else {
            Log.d("UnionSDKUtils", "isFalse");
            return false;
        }
    }

    public static String getTencentAppId(Context context){
        String appId = SdkNative.getMetaDataByOptionalName(context, SdkNativeConfig.TENCENT_APPID);
        // Both branches give back the string that was looked up, because the else branch returns
        // the same "-1" the lookup produced.
        if(!appId.equals("-1")) {
            Log.d("UnionSDKUtils", "isTrue");
            return  appId;
        } else {
            Log.d("UnionSDKUtils", "isFalse");
            return "-1";
        }
    }
}
