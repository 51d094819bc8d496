package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.sdkmaster.https.BaseServerCallback;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.Sms;
import com.zenrotor.sdkmaster.utils.Decorator;
import com.zenrotor.sdkmaster.utils.HuoPhoneUtil;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.RUtils;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 手机号 + 短信验证码快捷登录
 */
public class MasterQuickLoginView extends BasicView implements View.OnClickListener {
    // init runs inside the BasicView constructor, so these fields carry no initializers
    private EditText phoneEdit, codeEdit;
    private Button codeButton, loginButton, tryPlayButton, otherLoginButton;
    private TextView agreeText;
    private CountDownTimer timer;
    private OnMQLoginListener onMQLoginListener;
    private OnMQagreeListener onMQagreeListener;
    private OnMQOtherLoginListener onMQOtherLoginListener;
    private OnMQTryPlayListener onMQTryPlayListener;

    public MasterQuickLoginView(Context context) {
        super(context);
    }

    /**
     * Layout: a 50dp title on top, then a centred 350dp column. The column holds the phone row,
     * the code row, the login button, the try-play and other-login row, and the agreement link.
     */
    @Override
    protected void init(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundDrawable(context.getResources().getDrawable(RUtils.drawable(context, "huo_login_bg")));
        int padding = MetricUtil.getDip(context, 3);
        setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setId(ID.next());
        title.setText("手机快捷登录");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 50));
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(title, titleParams);

        LinearLayout main = new LinearLayout(context);
        main.setOrientation(LinearLayout.VERTICAL);
        int inner = MetricUtil.getDip(context, 15);
        main.setPadding(inner, 0, inner, 0);
        // With 15dp side padding, the rows get 320dp of content width.
        LayoutParams mainParams = new LayoutParams(MetricUtil.getDip(context, 350), LayoutParams.WRAP_CONTENT);
        mainParams.addRule(RelativeLayout.BELOW, title.getId());
        mainParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(main, mainParams);

        int rowHeight = MetricUtil.getDip(context, 47);
        phoneEdit = edit(context, "手机号", InputType.TYPE_CLASS_PHONE, "zenrotor_et_user_up.png", "zenrotor_et_user_icon.png");
        main.addView(phoneEdit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));

        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        main.addView(codeRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        codeEdit = edit(context, "验证码", InputType.TYPE_CLASS_NUMBER, "zenrotor_et_pwd_down.png", "zenrotor_et_pwd_icon.png");
        // Zero width with weight 1 gives the code field whatever the 110dp button leaves, about
        // 210dp of the 320dp.
        codeRow.addView(codeEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        codeButton = button(context, "获取验证码", 15);
        codeRow.addView(codeButton, new LinearLayout.LayoutParams(MetricUtil.getDip(context, 110), LinearLayout.LayoutParams.MATCH_PARENT));

        loginButton = button(context, "登录", 18);
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 45));
        loginParams.setMargins(0, MetricUtil.getDip(context, 10), 0, 0);
        main.addView(loginButton, loginParams);

        LinearLayout bottomRow = new LinearLayout(context);
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 45));
        bottomParams.setMargins(0, MetricUtil.getDip(context, 5), 0, 0);
        main.addView(bottomRow, bottomParams);
        tryPlayButton = button(context, "一键试玩", 16);
        bottomRow.addView(tryPlayButton, new LinearLayout.LayoutParams(MetricUtil.getDip(context, 110), LinearLayout.LayoutParams.MATCH_PARENT));
        // This weighted empty view pushes the two buttons to opposite ends of the row.
        bottomRow.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        otherLoginButton = button(context, "其他方式登录", 16);
        bottomRow.addView(otherLoginButton, new LinearLayout.LayoutParams(MetricUtil.getDip(context, 130), LinearLayout.LayoutParams.MATCH_PARENT));

        agreeText = new TextView(context);
        agreeText.setText("登录即同意《用户协议》");
        agreeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        agreeText.setTextColor(Color.parseColor("#e18216"));
        agreeText.setGravity(Gravity.CENTER);
        agreeText.setPadding(0, MetricUtil.getDip(context, 8), 0, MetricUtil.getDip(context, 8));
        agreeText.setOnClickListener(this);
        main.addView(agreeText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds one input row with an asset background, a 25dp left icon and a single line. The hint
     * is shown in gray.
     */
    private EditText edit(Context context, String hint, int inputType, String background, String icon) {
        EditText edit = new EditText(context);
        edit.setBackgroundDrawable(ResourceLoader.getBitmapDrawableFromAssets(context, background));
        edit.setPadding(MetricUtil.getDip(context, 10), 0, MetricUtil.getDip(context, 10), 0);
        edit.setTextColor(Color.BLACK);
        edit.setHint(hint);
        edit.setHintTextColor(Color.GRAY);
        edit.setInputType(inputType);
        edit.setSingleLine();
        Drawable left = ResourceLoader.getBitmapDrawableFromAssets(context, icon);
        // setCompoundDrawables draws only within the bounds already set, so these must be set
        // first.
        left.setBounds(0, 0, MetricUtil.getDip(context, 25), MetricUtil.getDip(context, 25));
        edit.setCompoundDrawables(left, null, null, null);
        edit.setCompoundDrawablePadding(MetricUtil.getDip(context, 10));
        return edit;
    }

    /**
     * Every button shares this view as its click listener. onClick tells them apart by identity.
     */
    private Button button(Context context, String text, int textSize) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        Drawable normal = ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_sdk_nor.png");
        Drawable pressed = ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_sdk_click.png");
        Decorator.setStateImage(button, normal, pressed, normal);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        // The phone is read and trimmed once for all clicks. Only the code and login branches use
        // it.
        String phone = phoneEdit.getText().toString().trim();
        if (v == codeButton) {
            if (!HuoPhoneUtil.isChinaPhoneLegal(phone)) {
                Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            // 禁用按钮并倒计时 60 秒，发送失败时恢复
            codeButton.setEnabled(false);
            // The timer runs 60000 ms and ticks every 1000 ms. Because the button is disabled,
            // only one countdown can exist at a time.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59400 ms left shows as "59s".
                    codeButton.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    resetCodeButton();
                }
            }.start();
            // A successful send leaves the countdown running. Only an error restores the button
            // early.
            InnerSdkManager.getInstance().send(new Sms(2, phone), new BaseServerCallback() {
                @Override
                public void onSuccess(Object data, String msg) {
                }

                @Override
                protected void onError(int code, String msg) {
                    // This stops the countdown so it no longer overwrites the restored label.
                    resetCodeButton();
                }
            });
        } else if (v == loginButton) {
            String code = codeEdit.getText().toString().trim();
            // Checks run in order: phone format, then a non-empty code, then the listener. If no
            // listener is set, a valid form does nothing.
            if (!HuoPhoneUtil.isChinaPhoneLegal(phone)) {
                Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(code)) {
                Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            } else if (onMQLoginListener != null) {
                onMQLoginListener.onMQLogin(phone, code);
            }
        } else if (v == tryPlayButton) {
            if (onMQTryPlayListener != null) {
                onMQTryPlayListener.onMQTryPlay();
            }
        } else if (v == otherLoginButton) {
            if (onMQOtherLoginListener != null) {
                onMQOtherLoginListener.onMQotherLogin();
            }
        } else if (v == agreeText) {
            if (onMQagreeListener != null) {
                onMQagreeListener.onMQagree();
            }
        }
    }

    /**
     * Shared by the timer's finish and by a failed send. Both paths end with the original label
     * and an enabled button.
     */
    private void resetCodeButton() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        codeButton.setText("获取验证码");
        codeButton.setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The countdown is stopped when the view leaves its window, so no more ticks touch the
        // detached button.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Every listener is optional. A button whose listener is unset ignores taps.
     */
    public void setOnMQLoginListener(OnMQLoginListener onMQLoginListener) {
        this.onMQLoginListener = onMQLoginListener;
    }

    public void setOnMQagreeListener(OnMQagreeListener onMQagreeListener) {
        this.onMQagreeListener = onMQagreeListener;
    }

    public void setOnMQOtherLoginListener(OnMQOtherLoginListener onMQOtherLoginListener) {
        this.onMQOtherLoginListener = onMQOtherLoginListener;
    }

    public void setOnMQTryPlayListener(OnMQTryPlayListener onMQTryPlayListener) {
        this.onMQTryPlayListener = onMQTryPlayListener;
    }

    public interface OnMQLoginListener {
        void onMQLogin(String phoneNumber, String code);// 验证码登录
    }

    public interface OnMQagreeListener {
        void onMQagree();// 用户协议
    }

    public interface OnMQOtherLoginListener {
        void onMQotherLogin();// 其他方式登录
    }

    public interface OnMQTryPlayListener {
        void onMQTryPlay();// 一键试玩
    }
}
