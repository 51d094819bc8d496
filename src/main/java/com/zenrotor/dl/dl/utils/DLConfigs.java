/*
 * Persists one MD5 string per plugin package name in the "sdk_dl_configs" preferences, opened in
 * multi-process mode so reads and writes share one store, and keeps a class loader captured when
 * the class initializes.
 */
package com.zenrotor.dl.dl.utils;

import android.content.Context;

/**
 * SharedPreference配置，记录插件 so 和 dex 的md5.
 */
public class DLConfigs {
    /**
     * 宿主APP classloader.
     */
    public static ClassLoader sPluginClassloader;


    static {
        sPluginClassloader = DLConstants.class.getClassLoader();
    }

    public final static boolean LOG = true;

    /**
     * 取得保存的 so/dex 文件MD5信息.
     */
    public static String getSoDexMd5(Context context, String pkgName) {
        // Yields an empty string, not null, when nothing was saved for pkgName.
        return context.getSharedPreferences("sdk_dl_configs", Context.MODE_MULTI_PROCESS).getString(pkgName, "");
    }

    public static void saveSoDexMd5(Context context, String pkgName, String md5) {
        context.getSharedPreferences("sdk_dl_configs", Context.MODE_MULTI_PROCESS).edit().putString(pkgName, md5).apply();
    }



}
