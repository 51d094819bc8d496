package com.zenrotor.sdkmaster.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small loading popup shown on the one-tap auth page while the login runs.
 */
public class ResultDialog extends Dialog {
    private final TextView resultText;

    public ResultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = MetricUtil.getDip(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(MetricUtil.getDip(context, 8));
        layout.setBackground(bg);
        // Indeterminate spinner; it keeps turning as long as the popup shows.
        layout.addView(new ProgressBar(context));
        resultText = new TextView(context);
        resultText.setTextColor(Color.parseColor("#333333"));
        resultText.setPadding(pad, 0, 0, 0);
        layout.addView(resultText);
        setContentView(layout);
        // A touch outside does not close it, but back still does, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }

    /** Shows the popup with the given text. */
    public void setResult(String result) {
        resultText.setText(result);
        // Shown only once; later calls just replace the text, so repeated results do not stack
        // popups.
        if (!isShowing()) {
            show();
        }
    }
}
