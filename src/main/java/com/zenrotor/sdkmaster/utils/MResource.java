package com.zenrotor.sdkmaster.utils;

import android.content.Context;

public class MResource {

    /** The id of resource type/name in the context's package, or 0 when there is none. */
    public static int getIdByName(Context context, String type, String name) {
        // A lookup by name, slower than an R constant; 0 means not found.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
