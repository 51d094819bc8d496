package com.zenrotor.sdkmaster.utils;

import android.content.Context;

public class AppUtils {

    public static int px2dp(Context context, int px) {
        // Adding 0.5 before the int cast rounds to nearest, e.g. 45 px at density 3.0 gives 15 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPhoneHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getPhoneWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
