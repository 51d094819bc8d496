package com.game.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.so.NativeListener;
import com.game.sdk.so.SdkNative;
import com.game.sdk.so.SdkNativeConfig;

/**
 * Reads the SDK settings from the manifest's meta-data into SdkNativeConstant.
 */
public class SdkNativeManager {
    public static final int CODE_MISSING_CONFIG = -1;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final SdkNativeManager instance = new SdkNativeManager();
    }

    public static SdkNativeManager getInstance() {
        return SingletonHolder.instance;
    }

    private SdkNativeManager() {
    }

    /**
     * @param from  request source, stored as SdkNativeConstant.FROM
     * @param isOldInit  true on the re-init after the server asked for it (startup toggle 2); the
     *              settings are read again the same way
     */
    public void init(Context context, int from, boolean isOldInit, NativeListener listener) {
        // All five keys are checked before any field is written, so a missing key leaves
        // SdkNativeConstant unchanged.
        String[] required = {SdkNativeConfig.APP_ID, SdkNativeConfig.CLIENT_ID, SdkNativeConfig.CLIENT_KEY,
                SdkNativeConfig.RSA_PUBLIC_KEY, SdkNativeConfig.BASE_URL};
        for (String key : required) {
            // getMetaDataByName returns "" for an absent key, so absent and empty values both fail
            // here.
            if (SdkNative.getMetaDataByName(context, key).isEmpty()) {
                // Only the first missing key is reported. onSuccess is not called after a failure.
                listener.onFail(CODE_MISSING_CONFIG, "初始化失败，缺少配置：" + key);
                return;
            }
        }
        SdkNativeConstant.HS_APPID = SdkNative.getMetaDataByName(context, SdkNativeConfig.APP_ID);
        SdkNativeConstant.HS_CLIENTID = SdkNative.getMetaDataByName(context, SdkNativeConfig.CLIENT_ID);
        SdkNativeConstant.HS_CLIENTKEY = SdkNative.getMetaDataByName(context, SdkNativeConfig.CLIENT_KEY);
        // ALIYUN_KEY and BASE_SUFFIX_URL are optional and may stay "".
        SdkNativeConstant.HS_ALIYUNKEY = SdkNative.getMetaDataByName(context, SdkNativeConfig.ALIYUN_KEY);
        SdkNativeConstant.RSA_PUBLIC_KEY = SdkNative.getMetaDataByName(context, SdkNativeConfig.RSA_PUBLIC_KEY);
        SdkNativeConstant.BASE_URL = SdkNative.getMetaDataByName(context, SdkNativeConfig.BASE_URL);
        SdkNativeConstant.BASE_SUFFIX_URL = SdkNative.getMetaDataByName(context, SdkNativeConfig.BASE_SUFFIX_URL);
        // A headline channel agent ("toutiao_..."), set by initHeadlineSDK, wins over the manifest one.
        if (TextUtils.isEmpty(SdkNativeConstant.HS_HUME_CHANNEL)) {
            SdkNativeConstant.HS_AGENT = SdkNative.getMetaDataByName(context, SdkNativeConfig.HS_AGENT);
        }
        String appPackage = SdkNative.getMetaDataByName(context, SdkNativeConfig.APP_PACKAGENAME);
        // Falls back to SdkNativeConfig.appPackageName when the manifest gives none or an empty
        // value.
        SdkNativeConstant.APP_PACKAGENAME = appPackage.isEmpty() ? SdkNativeConfig.appPackageName : appPackage;
        SdkNativeConstant.FROM = String.valueOf(from);
        SdkNativeConstant.packageName = context.getPackageName();
        // Reached only after every field above has been written.
        listener.onSuccess();
    }
}
