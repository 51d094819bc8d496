/*
 * Keeps one dialog reference behind a process-wide singleton and shows or closes it on the main
 * thread. showDialog accepts only a live Activity, re-posts itself to the main looper when called
 * from another thread, dismisses any existing dialog and replaces it with a new non-cancelable
 * one, and then prepares a dismiss task. dismissDialog closes the current dialog and removes that
 * task from the shared handler.
 */
package com.zenrotor.sdkjar.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

public class YLDialogManager {
    private static YLDialogManager instance;  // 单例模式
    private Dialog dialog;
    /**
     * Bound to the main looper, where the dialog is shown and dismissed, whatever thread first calls getInstance.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable dismissRunnable;

    // 私有化构造函数
    private YLDialogManager() {
    }

    // 获取单例实例
    public synchronized static YLDialogManager getInstance() {
        // Lazy creation; the synchronized method ensures concurrent first calls share one
        // instance.
        if (instance == null) {
            instance = new YLDialogManager();
        }
        return instance;
    }

    // 显示Dialog的方法
    public void showDialog(Context context) {
        // 检查Context是否为Activity，如果不是，直接返回
        if (!(context instanceof Activity)) {
            // Non-Activity contexts, such as the application context, are ignored without any log.
            return;
        }

        Activity activity = (Activity) context;
        // 检查Activity的状态，避免Activity已经被销毁或者正在finishing
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // When called off the main thread, the whole method is re-posted to the main looper, so
        // the Activity checks run again there before anything is shown.
        try {
            // 如果当前线程是主线程，执行以下操作
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 如果dialog已经存在，关闭原有的dialog
                if (dialog != null) {
                    // The old dialog is closed before its reference is overwritten, so it is not
                    // left on screen with nothing able to dismiss it.
                    dialog.dismiss();
                    dialog = null;
                }

                // 创建新的dialog
                dialog = new YLDialog(activity);
                // The back key and outside touches do not close it.
                dialog.setCancelable(false);
                dialog.show();

                // 移除之前可能存在的dismiss任务
                if (dismissRunnable != null) {
                    // removeCallbacks matches by instance, so the old runnable must be removed
                    // before the field is reassigned.
                    handler.removeCallbacks(dismissRunnable);
                }

                // 关闭dialog的任务
                dismissRunnable = () -> {
                    // The field is read when the task runs, so it acts on whichever dialog is
                    // current at that time.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                };

            } else {
                // 如果是子线程调用showDialog()，将其切换到主线程执行
                new Handler(Looper.getMainLooper()).post(() -> {
                    // 在主线程中重新调用showDialog()
                    showDialog(context);
                });
            }
        } catch (WindowManager.BadTokenException e) {
            // 捕获WindowManager.BadTokenException异常
            Log.e("YLDialogManager", "Failed to show dialog: Activity may be finishing or destroyed", e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭Dialog的方法
    public void dismissDialog() {
        try {
            // The isShowing guard makes repeated calls no-ops; the field is not cleared, so the
            // next showDialog still dismisses it first.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                if (dismissRunnable != null) {
                    handler.removeCallbacks(dismissRunnable);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
