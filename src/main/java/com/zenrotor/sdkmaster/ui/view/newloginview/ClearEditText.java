package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击清空。
 */
public class ClearEditText extends EditText {
    /**
     * This is not final and is checked for null in onFocusChanged. That covers focus callbacks
     * that arrive before the constructor assigns it.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "icon_close.png");
        int size = MetricUtil.getDip(context, 18);
        clearDrawable.setBounds(0, 0, size, size);
        // The watcher is added after clearDrawable is set, so its updates always have the icon.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCleanable(s.length(), hasFocus());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This sets the starting state for any text already present, such as text from XML.
        updateCleanable(length(), hasFocus());
    }

    /**
     * 清除图标只在 length > 0 且 visible 为 true 时显示
     */
    public void updateCleanable(int length, boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right drawable changes. The left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(drawables[0], drawables[1], length > 0 && visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (clearDrawable != null) {
            updateCleanable(length(), focused);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. A tap in the strip clears the field only while the icon
        // is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // setText("") fires onTextChanged, which hides the icon again. The event still reaches
            // super, so cursor handling continues.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
