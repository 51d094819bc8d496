package com.zenrotor.sdkmaster.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The SDK update dialog: the update description, a download progress bar and a download button.
 * One dialog at a time; it stays until dismissDialog (download finished or failed).
 */
public class DialogSDKUpdateUtil {

    public interface OnDownListener {
        void down();
    }

    private static Dialog dialog;
    private static ProgressBar progressBar;
    private static TextView progressText;

    public static void showDialog(Activity activity, String desc, final OnDownListener listener) {
        // Clears any earlier dialog first, since the static fields hold only one dialog and
        // setProgress would otherwise update the old bar.
        dismissDialog();
        int pad = MetricUtil.getDip(activity, 16);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(MetricUtil.getDip(activity, 8));
        layout.setBackground(bg);

        TextView title = new TextView(activity);
        title.setText("发现新版本");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        layout.addView(title);

        TextView descText = new TextView(activity);
        descText.setText(desc);
        descText.setTextColor(Color.parseColor("#333333"));
        descText.setPadding(0, pad / 2, 0, pad / 2);
        layout.addView(descText);

        // The horizontal style gives a determinate bar; with max 100, setProgress takes a
        // percentage directly.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressText = new TextView(activity);
        progressText.setTextColor(Color.parseColor("#666666"));
        progressText.setVisibility(View.GONE);
        layout.addView(progressText);

        final Button downButton = new Button(activity);
        downButton.setText("立即更新");
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled after the first tap, so down() runs once per dialog.
                downButton.setEnabled(false);
                downButton.setText("下载中…");
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                setProgress(0);
                listener.down();
            }
        });
        layout.addView(downButton);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(MetricUtil.getDip(activity, 300),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back does not close it; only dismissDialog does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Download progress in percent. */
    public static void setProgress(int progress) {
        // Does nothing after dismissDialog, so progress reported after the dialog is gone is
        // ignored.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so no view of the old activity stays
        // referenced.
        dialog = null;
        progressBar = null;
        progressText = null;
    }
}
