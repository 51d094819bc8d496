// Stand-in for the Kuaishou monitor SDK's TurboAgent (not served by any registry): events are accepted and dropped.
package com.kwai.monitor.log;

import android.app.Activity;

public class TurboAgent {
    public static void init(TurboConfig config) {
    }

    public static void onAppActive() {
    }

    public static void onRegister() {
    }

    public static void onPageResume(Activity activity) {
    }

    public static void onPagePause(Activity activity) {
    }

    public static void onGameCreateRole(String roleName) {
    }

    public static void onGameUpgradeRole(int level) {
    }

    public static void onPay(int amount) {
    }
}
