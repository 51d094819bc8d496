package com.zenrotor.sdkmaster.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.sdkmaster.utils.Decorator;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 悬浮球展开栏里的图标+文字按钮，按下时图标换成 pressedAsset
 */
public class FloatTextView extends LinearLayout {
    private final TextView textView;

    /**
     * @param orientation LinearLayout.VERTICAL (1) puts the icon above the text, HORIZONTAL (0) beside it
     */
    public FloatTextView(Activity activity, String normalAsset, String pressedAsset, int orientation) {
        super(activity);
        // orientation is used as given, with no check that it is 0 or 1.
        setOrientation(orientation);
        setGravity(Gravity.CENTER);
        // 可点击才会进入 pressed 状态，图标随之切换
        setClickable(true);

        ImageView icon = new ImageView(activity);
        // Makes the icon follow the layout's pressed state. Without it only the layout is pressed
        // and the icon never changes.
        icon.setDuplicateParentStateEnabled(true);
        Decorator.setStateImage(icon,
                ResourceLoader.getBitmapDrawableFromAssets(activity, normalAsset),
                ResourceLoader.getBitmapDrawableFromAssets(activity, pressedAsset),
                ResourceLoader.getBitmapDrawableFromAssets(activity, normalAsset));
        // A 25 dp square icon, converted to pixels for this screen.
        int size = MetricUtil.getDip(activity, 25);
        addView(icon, new LayoutParams(size, size));

        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        // In SP, so the 11 size grows with the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setGravity(Gravity.CENTER);
        // Kept to one line, so a long label cannot make the button taller.
        textView.setSingleLine();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
