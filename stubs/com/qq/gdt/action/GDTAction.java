// Stand-in for Tencent's GDT user-action SDK (not served by any registry): actions are accepted and dropped.
package com.qq.gdt.action;

import android.content.Context;

public class GDTAction {
    public static void init(Context context, String userActionSetId, String secretKey, ChannelType channelType,
                            String channelId) {
    }

    public static void start() {
    }

    public static void setUserUniqueId(String userId) {
    }

    public static void logAction(String actionType) {
    }
}
