package com.zenrotor.sdkmaster.ui.view.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 密码输入框，右侧眼睛图标切换明文/密文
 */
public class MasterPwEditText extends EditText {
    private final Drawable pwdDrawable, hideDrawable, showDrawable;
    private boolean plain;

    public MasterPwEditText(Context context) {
        super(context);
        setBackgroundDrawable(ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_et_pwd_down.png"));
        setTextColor(Color.BLACK);
        setSingleLine();
        int size = MetricUtil.getDip(context, 25);
        int eye = MetricUtil.getDip(context, 20);
        pwdDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_et_pwd_icon.png");
        pwdDrawable.setBounds(0, 0, size, size);
        hideDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "icon_biyan.png");
        hideDrawable.setBounds(0, 0, eye, eye);
        showDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "icon_denglu_xianshi.png");
        showDrawable.setBounds(0, 0, eye, eye);
        setCompoundDrawables(pwdDrawable, null, hideDrawable, null);
    }

    public void setEText(String text) {
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - hideDrawable.getBounds().width()) {
            plain = !plain;
            setTransformationMethod(plain ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            setCompoundDrawables(pwdDrawable, null, plain ? showDrawable : hideDrawable, null);
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
