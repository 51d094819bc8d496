package com.zenrotor.sdkmaster.ui.view.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.widget.EditText;

import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 密码输入框
 */
public class MasterPwEditText extends EditText {

    public MasterPwEditText(Context context) {
        super(context);
        setBackgroundDrawable(ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_et_pwd_down.png"));
        setTextColor(Color.BLACK);
        setSingleLine();
        // The PASSWORD variation masks input only when combined with the TEXT class.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        int size = MetricUtil.getDip(context, 25);
        Drawable pwdDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_et_pwd_icon.png");
        pwdDrawable.setBounds(0, 0, size, size);
        setCompoundDrawables(pwdDrawable, null, null, null);
    }

    public void setEText(String text) {
        setText(text);
    }
}
