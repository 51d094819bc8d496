package com.zenrotor.sdkmaster.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen metrics without a Context, from the system resources. */
public class DisplayUtil {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Width of an SDK dialog: 400dp, at most the screen width. */
    public static int getDialogWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Example: density 2.0 gives 800 px, so on a 720 px wide screen the result is 720.
        return Math.min(dm.widthPixels, (int) (400 * dm.density + 0.5f));
    }
}
