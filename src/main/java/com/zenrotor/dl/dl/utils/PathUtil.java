/*
 * Builds the SDK's root folder paths by appending the fixed SDK_HOME folder name to either the app
 * data directory or the external storage root supplied by Storage.
 */
package com.zenrotor.dl.dl.utils;

import java.io.File;

public class PathUtil {
    private static final String SDK_HOME = "DemoPlayHub";

    /**
     * data 分区
     */
    public static String getSdkDataPath() {
        String datapath = Storage.getDataPath();
        return datapath + File.separator + SDK_HOME;
    }

    /**
     * 取得SDK存放在SD卡数据根路径
     */
    public static String getSdkSDCardPath() {
        String sdcardPath = Storage.getSDCardPath();
        return sdcardPath + File.separator + SDK_HOME;
    }

   

}
