package com.zenrotor.sdkmaster.utils;

import android.view.View;

/** Ids for views built in code. */
public class ID {

    public static int next() {
        // These ids never clash with the resource ids in R classes.
        return View.generateViewId();
    }
}
