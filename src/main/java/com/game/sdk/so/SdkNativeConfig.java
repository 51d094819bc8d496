/*
 * Global settings held in public static fields that are not final, so any code can reassign them.
 * The first group holds project defaults: package name, project code, address and host parts,
 * scheme, a URL-type flag and a websocket host. The second group holds strings that mostly repeat
 * their own field names.
 */
package com.game.sdk.so;

public class SdkNativeConfig {

    public static String appPackageName = "com.ddmxcx.huosuapp";
    public static String config_project_code = "401";
    public static String config_ip = "203.0.113.10";
    public static String config_url = "sdkhost.example";
    public static String config_pre_url = "api.";
    public static String config_suffix_url = "/";
    public static String schema = "https://";
    public static String config_use_url_type = "1";
    public static String webSocket = "gm.sdkhost.example";

    /**
     * Each string from here on equals its own field name, except RSA_CUSTOM_PUBLIC_KEY.
     */
    public static String PROJECT_CODE = "PROJECT_CODE";
    public static String APP_ID = "APP_ID";
    public static String APP_KEY = "APP_KEY";
    public static String ALIYUN_KEY = "ALIYUN_KEY";
    public static String TENCENT_APPID = "TENCENT_APPID";
    public static String RSA_PUBLIC_KEY = "RSA_PUBLIC_KEY";
    public static String BASE_URL = "BASE_URL";
    public static String BASE_SUFFIX_URL = "BASE_SUFFIX_URL";
    public static String BASE_IP = "BASE_IP";
    public static String USE_URL_TYPE = "USE_URL_TYPE";
    public static String APP_PACKAGENAME = "APP_PACKAGENAME";
    public static String DY_XXB = "DY_XXB";
    /**
     * Unlike its neighbours, this field holds a long literal value rather than its own name.
     */
    public static String RSA_CUSTOM_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCcNzoa/CD6KUk9buKMFYRRwHo2CYZERn74QoTbQCMyHkVOc4axKtMYihByx5lwXdyktbWkXznxTeINZWM/SzqWOkQaBq2R/w9dzfQ9FMiVieRWpT4qzz3VSLsPIZANEfx9EK8PWT/rOFEpuB4URNQkIwtvtQQtsROxC+/s6jP7LQIDAQAB";

    /**
     * These follow the same name-as-value pattern as the group above.
     */
    public static String CLIENT_ID = "CLIENT_ID";
    public static String CLIENT_KEY = "CLIENT_KEY";
    public static String HS_AGENT = "HS_AGENT";
}
