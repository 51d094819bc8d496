/*
 * Shows a phone-number form with an SMS code field, used for phone registration or, when
 * getInstance is called with isLogin set, for login; in login mode only the main button's label
 * changes. The view is inflated once and cached, and initview wires the clicks and prefills the
 * last stored username. The send-code button validates the number, asks InnerSdkManager to send a
 * code, and runs a 60-second countdown on the button. Every other click is forwarded to the
 * OnMasterGlobalListener the host sets. onDetach cancels the countdown so it stops updating the
 * button once the fragment leaves its activity.
 */
package com.zenrotor.sdkmaster.ui.view.newloginview.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.util.AuthCodeUtil;
import com.zenrotor.sdkmaster.https.BaseServerCallback;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.Sms;
import com.zenrotor.sdkmaster.ui.view.newloginview.ClearEditText;
import com.zenrotor.sdkmaster.utils.RUtils;

public class PhoneRegisterFragment extends Fragment implements View.OnClickListener {

    private View view;
    private Button btn_register;
    private ClearEditText loginAccount;
    private TextView tv_verification;
    private EditText smsCode;
    private TextView btn_quick;
    private Button fasong_yzm;
    private TextView tv_agreement;
    /**
     * Boxed, but getBoolean returns a primitive, so the value is set before initview reads it.
     */
    private Boolean isLogin;
    /**
     * Holds the running countdown so that a send error or onDetach can cancel it.
     */
    private CountDownTimer timer;
    private boolean isChecked;

    public static PhoneRegisterFragment getInstance(boolean isLogin) {
        PhoneRegisterFragment fragment = new PhoneRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin",isLogin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view==null) {
            // Inflated and wired only on the first call; later calls return the cached view.
            view = inflater.inflate(RUtils.layout(getContext(), "zenrotor_fragment_phone_register"), container, false);
            isLogin = getArguments().getBoolean("isLogin");
            initview(view);
        }
        return view;
    }

    private void initview(View view) {
        loginAccount = view.findViewById(RUtils.id(getContext(), "dittext_input"));
        // Opens the phone keypad, and the IME action moves focus to the next field, the code.
        loginAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        loginAccount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        smsCode = view.findViewById(RUtils.id(getContext(), "edittext_pasw"));
        //获取验证码
        fasong_yzm = view.findViewById(RUtils.id(getContext(), "bt_getcode"));

        btn_quick = view.findViewById(RUtils.id(getContext(), "btn_quick"));
        btn_register = view.findViewById(RUtils.id(getContext(), "btn_register"));
        if (isLogin) {
            btn_register.setText("登录");
        }
        tv_verification = view.findViewById(RUtils.id(getContext(), "tv_get_code"));
        tv_agreement = view.findViewById(RUtils.id(getContext(), "tv_agreement"));
        tv_verification.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        btn_quick.setOnClickListener(this);
        fasong_yzm.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        //手机号自动填充
        UserInfo userInfoLast = UserLoginInfodao.getInstance(Utils.getApp()).getUserInfoLast();
        if (userInfoLast!=null && !TextUtils.isEmpty(userInfoLast.username)) {
            // Only usernames that pass checkPhone are prefilled; the code field is left empty.
            if (AuthCodeUtil.checkPhone(userInfoLast.username)) {
                loginAccount.setText(userInfoLast.username);
            }
        }
        //设置文字上下选择监听
        setSelector();
    }

    /**
     * Gives the verification and agreement links a pressed look. Press ORs the underline flag on,
     * and release XORs it off. Returning false lets the tap still reach onClick.
     */
    private void setSelector() {
        tv_verification.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tv_verification.setTextColor(Color.parseColor("#836026"));
                    tv_verification.setPaintFlags(tv_verification.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    tv_verification.setTextColor(Color.parseColor("#836026"));
                    tv_verification.setPaintFlags(tv_verification.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);

                }
                return false;
            }
        });
        tv_agreement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tv_agreement.setTextColor(Color.parseColor("#836026"));
                    tv_agreement.setPaintFlags(tv_agreement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    tv_agreement.setTextColor(Color.parseColor("#836026"));
                    tv_agreement.setPaintFlags(tv_agreement.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);

                }
                return false;
            }
        });


    }

    @Override
    public void onClick(View v) {
        if (v == tv_agreement) {
            if (onMasterGlobalListener != null) {
                onMasterGlobalListener.onCheckProtocolListener();
            }
        } else if (v == fasong_yzm) {
            //发送短信验证码
            if (TextUtils.isEmpty(loginAccount.getText())) {
                Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
                return;
            } else if (AuthCodeUtil.checkPhone(loginAccount.getText().toString())) {
                // Disabled so repeated taps cannot start a second request. It is enabled again by
                // onFinish or by the error callback.
                fasong_yzm.setEnabled(false);
                // The countdown starts at once; a failed send stops it and enables the button again.
                InnerSdkManager.getInstance().send(new Sms(2, loginAccount.getText().toString().trim()), new BaseServerCallback() {
                    @Override
                    public void onSuccess(Object object, String msg) {

                    }

                    @Override
                    protected void onError(int code, String msg) {
                        if (timer != null) timer.cancel();
                        fasong_yzm.setText("获取验证码");
                        fasong_yzm.setEnabled(true);
                    }
                });
                //倒计时
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows whole seconds left. For example, 42750 ms / 1000 = 42 gives "42s".
                        fasong_yzm.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // Restores the button's original label and lets the user request a new
                        // code.
                        fasong_yzm.setText("获取验证码");
                        fasong_yzm.setEnabled(true);
                    }
                };
                timer.start();
            } else {
                // A non-empty number that fails checkPhone only shows a toast; nothing is sent and
                // no countdown starts.
                Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            }
        } else if (v == btn_quick) {
            if (onMasterGlobalListener != null) {
                onMasterGlobalListener.onMasterQuickLoginListener();
            }
        } else if (v == tv_verification){
            if (onMasterGlobalListener != null) {
                onMasterGlobalListener.onGetVoiceCodeListener();
            }
        } else if (v == btn_register){
            if (onMasterGlobalListener != null) {
                // Number and code are passed without format checks here, unlike the SMS
                // button.
                onMasterGlobalListener.onMasterRegisterNmberlListener(loginAccount.getText().toString().trim(),smsCode.getText().toString().trim());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Host callbacks for this form; the register callback receives the trimmed phone number and
     * code text.
     */
    public interface OnMasterGlobalListener {
        void onMasterQuickLoginListener();

        void onMasterRegisterNmberlListener(String phone, String code);

        void onCheckProtocolListener();

        void onGetCodeListener();

        void onGetVoiceCodeListener();//语音验证码
    }

    /**
     * Stays null until setOnMasterGlobalListener is called, and each click checks it before
     * forwarding.
     */
    private OnMasterGlobalListener onMasterGlobalListener;

    public void setOnMasterGlobalListener(OnMasterGlobalListener onMasterGlobalListener) {
        this.onMasterGlobalListener = onMasterGlobalListener;
    }
}
