package com.zenrotor.sdkjar.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zenrotor.gamesdk.listener.OnDialogListener;

/**
 * The exit-confirm dialog; one at a time.
 */
public class DialogUtils {
    /**
     * Static, so at most one dialog is tracked at a time.
     */
    private static AlertDialog dialog;

    public static void showExitDialog(Activity activity, String msg, final OnDialogListener listener) {
        // Dismisses any earlier dialog first, so two exit dialogs never stack.
        onDestroy();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Dismissed before the listener runs, so the listener may finish the
                        // Activity or open another dialog. A null listener makes the tap throw.
                        d.dismiss();
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        listener.onCancel();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Does nothing visible when no dialog is up. It always drops the static reference so the old
     * Activity is not held.
     */
    public static void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
