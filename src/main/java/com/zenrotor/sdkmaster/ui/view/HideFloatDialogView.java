package com.zenrotor.sdkmaster.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.sdkmaster.utils.Decorator;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 隐藏悬浮球确认面板：保留 / 隐藏
 */
public class HideFloatDialogView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept as fields so onClick can tell the two buttons apart by identity.
     */
    private final Button keepButton, hideButton;
    private OnButtonClickListener onKeepButtonClickListener;
    private OnButtonClickListener onHideButtonClickListener;

    public HideFloatDialogView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundDrawable(ResourceLoader.getBitmapDrawableFromAssets(activity, "bg_dialog.png"));
        // The same 15 dp serves as the panel padding and as the gap above and below the message.
        int pad = MetricUtil.getDip(activity, 15);
        setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(activity);
        icon.setImageDrawable(ResourceLoader.getBitmapDrawableFromAssets(activity, "float_hide_normal.png"));
        int size = MetricUtil.getDip(activity, 45);
        addView(icon, new LayoutParams(size, size));

        TextView message = new TextView(activity);
        message.setText("确定要隐藏悬浮球吗？");
        message.setTextColor(Color.BLACK);
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        message.setGravity(Gravity.CENTER);
        LayoutParams msgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        msgParams.setMargins(0, pad, 0, pad);
        addView(message, msgParams);

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(HORIZONTAL);
        // A fixed 40 dp row; both buttons fill its height.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(activity, 40)));
        // Keep is added first, so it comes first in the row and hide follows it.
        keepButton = button(activity, row, "保留", "btn_3.png", Color.BLACK);
        hideButton = button(activity, row, "隐藏", "zenrotor_sdk_nor.png", Color.WHITE);
    }

    /**
     * Builds one button, adds it to row and returns it. Only the text, asset and text color differ
     * between the two buttons.
     */
    private Button button(Activity activity, LinearLayout row, String text, String asset, int textColor) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(textColor);
        Decorator.setStateImage(button, ResourceLoader.getBitmapDrawableFromAssets(activity, asset),
                ResourceLoader.getBitmapDrawableFromAssets(activity, "zenrotor_sdk_click.png"),
                ResourceLoader.getBitmapDrawableFromAssets(activity, asset));
        // Width 0 with weight 1 makes the two buttons split the row equally, each with 5 dp on
        // both sides.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        int margin = MetricUtil.getDip(activity, 5);
        params.setMargins(margin, 0, margin, 0);
        // Both buttons share one listener, and onClick routes by which view was tapped.
        button.setOnClickListener(this);
        row.addView(button, params);
        return button;
    }

    @Override
    public void onClick(View v) {
        // Anything other than keepButton counts as hide. Only the two buttons register this class
        // as their listener.
        OnButtonClickListener listener = v == keepButton ? onKeepButtonClickListener : onHideButtonClickListener;
        // With no listener set the tap does nothing, and the panel does not close itself.
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * Listeners are read at tap time, so they may be set or replaced after construction.
     */
    public void setOnKeepButtonClickListener(OnButtonClickListener onKeepButtonClickListener) {
        this.onKeepButtonClickListener = onKeepButtonClickListener;
    }

    public void setOnHideButtonClickListener(OnButtonClickListener onHideButtonClickListener) {
        this.onHideButtonClickListener = onHideButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
