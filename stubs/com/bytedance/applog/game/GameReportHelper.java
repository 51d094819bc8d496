// Stand-in for ByteDance's Rangers AppLog GameReportHelper (not served by any registry): game events are dropped.
package com.bytedance.applog.game;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency,
                                       boolean success, int amount) {
    }
}
