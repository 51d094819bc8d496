// Stand-in for Baidu's user-action SDK (not served by any registry): actions are accepted and dropped.
package com.baidu.mobads.action;

import android.content.Context;

import org.json.JSONObject;

public class BaiduAction {
    public static void setPrintLog(boolean print) {
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void logAction(String actionType) {
    }

    public static void logAction(String actionType, JSONObject param) {
    }
}
