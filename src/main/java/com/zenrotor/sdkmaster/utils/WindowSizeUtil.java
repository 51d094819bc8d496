package com.zenrotor.sdkmaster.utils;

import android.app.Activity;
import android.graphics.Point;

/** Current size of the activity's display, read on each call so rotation is followed. */
public class WindowSizeUtil {
    private final Activity activity;

    public WindowSizeUtil(Activity activity) {
        this.activity = activity;
    }

    public int getWidth() {
        return size().x;
    }

    public int getHeight() {
        return size().y;
    }

    private Point size() {
        Point point = new Point();
        // getSize leaves out system decorations such as the navigation bar, so it can be smaller
        // than the physical screen.
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }
}
