package com.game.sdk;

import com.game.sdk.domain.DeviceBean;

/**
 * Runtime config of the SDK, filled by SdkNativeManager.init from the manifest's meta-data.
 */
public class SdkNativeConstant {
    /**
     * Each field stays "" until SdkNativeManager.init succeeds. A failed init leaves every field
     * as it was.
     */
    public static String HS_APPID = "";
    public static String HS_CLIENTID = "";
    public static String HS_CLIENTKEY = "";
    public static String HS_AGENT = "";
    /** Headline (hume) channel; set when initHeadlineSDK has built HS_AGENT from it. */
    public static String HS_HUME_CHANNEL = "";
    public static String HS_ALIYUNKEY = "";
    public static String RSA_PUBLIC_KEY = "";
    public static String BASE_URL = "";
    public static String BASE_SUFFIX_URL = "";
    /** Package of the account app whose content provider shares saved accounts. */
    public static String APP_PACKAGENAME = "";
    /** Request source, the value passed to SdkNativeApi.init (2). */
    public static String FROM = "";
    public static String packageName = "";
    /**
     * SdkNativeManager.init does not set this, so it stays null until something assigns it.
     */
    public static DeviceBean deviceBean;
}
