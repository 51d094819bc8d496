package com.zenrotor.sdkmaster.ui.view.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 账号输入框，右侧的下拉图标用于展开已保存的账号
 */
public class MasterEditText extends EditText {
    private final Drawable moreDrawable;
    private OnETmoreUserClickListener onETmoreUserClickListener;

    public MasterEditText(Context context) {
        super(context);
        setBackgroundDrawable(ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_et_user_up.png"));
        setTextColor(Color.BLACK);
        setSingleLine();
        int size = MetricUtil.getDip(context, 25);
        Drawable userDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_et_user_icon.png");
        userDrawable.setBounds(0, 0, size, size);
        // These bounds set the hit strip that onTouchEvent tests, not only the drawn size.
        moreDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_et_more.png");
        moreDrawable.setBounds(0, 0, MetricUtil.getDip(context, 20), MetricUtil.getDip(context, 20));
        setCompoundDrawables(userDrawable, null, moreDrawable, null);
    }

    public void setEText(String text) {
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起点落在右侧下拉图标上
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - moreDrawable.getBounds().width()) {
            if (onETmoreUserClickListener != null) {
                onETmoreUserClickListener.onETmoreUserClick();
            }
            // The tap is consumed even when no listener is set. Taps on the icon never reach
            // EditText's own touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnETmoreUserClickListener(OnETmoreUserClickListener onETmoreUserClickListener) {
        this.onETmoreUserClickListener = onETmoreUserClickListener;
    }

    public interface OnETmoreUserClickListener {
        void onETmoreUserClick();// 更多用户
    }
}
