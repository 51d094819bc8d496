package com.zenrotor.sdkjar.util;

import android.content.ContentResolver;

import com.blankj.utilcode.util.Utils;

/**
 * Application-level services for code that has no Context at hand.
 */
public class AppContextHelper {
    /**
     * Goes through the Application from Utils.getApp(), so callers need no Activity or Context of
     * their own.
     */
    public static ContentResolver contentResolver() {
        return Utils.getApp().getContentResolver();
    }
}
