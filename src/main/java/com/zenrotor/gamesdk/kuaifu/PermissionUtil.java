package com.zenrotor.gamesdk.kuaifu;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions (Android 6.0+).
 */
public class PermissionUtil {

    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isPermissionValid(Activity activity, String permission) {
        // Below 6.0 permissions are granted at install time, so every permission counts as
        // granted.
        return !isOverMarshmallow()
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for those of the permissions not granted yet; the answer arrives in the activity's
     * onRequestPermissionsResult with requestCode. Nothing is asked when all are granted.
     */
    public static void requestPermissions(Activity activity, int requestCode, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionValid(activity, permission)) {
                missing.add(permission);
            }
        }
        // No request is made when nothing is missing, so onRequestPermissionsResult is not called
        // in that case.
        if (!missing.isEmpty()) {
            // Only reached on 6.0 and above, because below that no permission is ever missing.
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }
}
