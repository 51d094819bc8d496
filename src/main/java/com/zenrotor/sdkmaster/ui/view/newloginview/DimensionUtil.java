package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class DimensionUtil {

    /** 屏幕宽度（px） */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToSp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
