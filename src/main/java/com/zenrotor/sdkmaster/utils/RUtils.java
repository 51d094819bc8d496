package com.zenrotor.sdkmaster.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the host app's package, so the SDK works without its own R class.
 */
public class RUtils {

    /**
     * Each returns 0 when the host app has no resource of that name; using 0 as an id usually
     * throws Resources.NotFoundException.
     */
    public static int drawable(Context context, String name) {
        return MResource.getIdByName(context, "drawable", name);
    }

    public static int id(Context context, String name) {
        return MResource.getIdByName(context, "id", name);
    }

    public static int layout(Context context, String name) {
        return MResource.getIdByName(context, "layout", name);
    }

    public static int style(Context context, String name) {
        return MResource.getIdByName(context, "style", name);
    }
}
