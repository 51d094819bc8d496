package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;

import com.zenrotor.sdkmaster.utils.AppUtils;
import com.zenrotor.sdkmaster.utils.MetricUtil;

/**
 * 屏幕尺寸与单位换算
 */
public class DimensionUtil {

    /** 屏幕宽度（px） */
    public static int getWidth(Context context) {
        return AppUtils.getPhoneWidthPixels(context);
    }

    public static int dpToPx(Context context, int dp) {
        return MetricUtil.getDip(context, dp);
    }

    public static float pxToSp(Context context, int px) {
        // For example, 42px at a scaledDensity of 3.0 gives 14sp. The result is a fraction when
        // the division is not exact.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
