// Stand-in for Tencent's GDT user-action SDK ActionUtils (not served by any registry): events are dropped.
package com.qq.gdt.action;

public class ActionUtils {
    public static void onRegister(String method, boolean success) {
    }

    public static void onCreateRole(String roleName) {
    }

    public static void onUpdateLevel(int level) {
    }

    public static void onPurchase(String type, String name, String id, int num, String channel, String currency,
                                  int value, boolean success) {
    }
}
