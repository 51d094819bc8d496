package com.zenrotor.gamesdk.listener;

/**
 * 对话框按钮回调
 */
public interface OnDialogListener {
    void onConfirm();

    void onCancel();
}
