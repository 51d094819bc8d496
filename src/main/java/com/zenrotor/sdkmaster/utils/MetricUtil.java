package com.zenrotor.sdkmaster.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * dp conversion and sizing of the SDK's dialog-style activities.
 */
public class MetricUtil {

    public static int getDip(Context context, int dip) {
        // Rounded to nearest, e.g. 10 dp at density 1.33 gives 13.8, cast to 13 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sizes the activity window as a centred dialog: the width is widthScale of the shorter screen
     * side but at least minWidthDp (never wider than the screen), the height is heightScale of the
     * screen height, and the window is moved down by offsetYDp.
     */
    public static void setWindowDisplayMode(Activity activity, int minWidthDp, float widthScale, float heightScale, int offsetYDp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // Example: a short side of 1080 with scale 0.8 gives 864 px; minWidthDp 300 at density 3
        // (900 px) raises it to 900.
        int width = Math.max(getDip(activity, minWidthDp), (int) (shortSide * widthScale));
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Keeps the minimum width from making the window wider than a narrow screen.
        lp.width = Math.min(width, dm.widthPixels);
        lp.height = Math.min((int) (dm.heightPixels * heightScale), dm.heightPixels);
        lp.gravity = Gravity.CENTER;
        // With CENTER gravity, y is an offset from the centre; a positive value moves the window
        // down.
        lp.y = getDip(activity, offsetYDp);
        window.setAttributes(lp);
    }

    /** Lets the status and navigation bars show the window background through them. */
    public static void translucentActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
}
