/*
 * Shows a single account-and-password form that serves either registration or login, depending on
 * the isLogin flag given to getInstance. The layout is inflated once and cached. On that first
 * pass, initview wires the widgets and initData prefills the last stored user from
 * UserLoginInfodao. Clicks are routed to the AccountRegisterGlobalListener the host sets. The main
 * button first checks the account format and then calls either the login or the register callback.
 */
package com.zenrotor.sdkmaster.ui.view.newloginview.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.zenrotor.sdkmaster.ui.view.newloginview.ClearEditText;
import com.zenrotor.sdkmaster.utils.HuoPhoneUtil;
import com.zenrotor.sdkmaster.utils.RUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountRegisterFragment extends Fragment implements View.OnClickListener {


    /**
     * Cached, so a later onCreateView returns the same tree without inflating again or prefilling
     * a second time.
     */
    View view = null;
    private Button btn_account_register;
    private Button btn_forget;
    private TextView tv_agreement;
    private TextView btn_quick;
    private ClearEditText ed_acc_input;
    private EditText editText_acc_pwd;
    private boolean isLogin;
    private String mlastPwd;
    private LinearLayout llcode;
    private String TAG = "AccountRegisterFragment";

    /**
     * The flag travels in the arguments Bundle, so the fragment reads the same value when the
     * system recreates it.
     */
    public static AccountRegisterFragment getInstance(boolean isLogin) {
        AccountRegisterFragment fragment = new AccountRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin",isLogin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(RUtils.layout(getContext(),"zenrotor_fragment_account_register"), container, false);
            // Relies on creation through getInstance, which is what puts isLogin into the
            // arguments.
            isLogin = getArguments().getBoolean("isLogin");
            //判断fragmnet是注册还是登录
            initview();
            initData();
        }
        return view;
    }

    /**
     * Fills the form with the most recently stored user, if that user has a non-empty username.
     */
    private void initData() {
        UserInfo userInfoLast = UserLoginInfodao.getInstance(Utils.getApp()).getUserInfoLast();
        if (userInfoLast!=null && !TextUtils.isEmpty(userInfoLast.username)) {
            ed_acc_input.updateCleanable(userInfoLast.username.length(), false);
            ed_acc_input.setText(userInfoLast.username);
            // Puts the cursor after the prefilled text; the same is done for the password below.
            ed_acc_input.setSelection(ed_acc_input.getText().length());
            // A phone-number username takes its password from the stored record itself. Any other
            // username has its password looked up again by name and kept in mlastPwd.
            if (HuoPhoneUtil.isChinaPhoneLegal(userInfoLast.username)) {
                editText_acc_pwd.setText(userInfoLast.password);
                editText_acc_pwd.setSelection(editText_acc_pwd.getText().length());
            } else {
                mlastPwd = UserLoginInfodao.getInstance(Utils.getApp()).getPwdByUsername(userInfoLast.username);
                editText_acc_pwd.setText(mlastPwd);
                editText_acc_pwd.setSelection(editText_acc_pwd.getText().length());
            }

        } else {
            ed_acc_input.updateCleanable(ed_acc_input.getText().length(), true);
        }
    }

    private void initview() {
        llcode = view.findViewById(RUtils.id(getContext(), "ll_get_code"));
        // This form has no verification-code row, so that row is hidden in both modes.
        llcode.setVisibility(View.GONE);
        ed_acc_input = view.findViewById(RUtils.id(getContext(), "dittext_account_input"));
        ed_acc_input.setInputType(7);
        editText_acc_pwd = view.findViewById(RUtils.id(getContext(), "edittext_account_pwd"));
        btn_forget = view.findViewById(RUtils.id(getContext(), "btn_forget"));
        tv_agreement = view.findViewById(RUtils.id(getContext(), "tv_agreement"));
        btn_quick = view.findViewById(RUtils.id(getContext(), "btn_quick"));
        btn_account_register = view.findViewById(RUtils.id(getContext(), "btn_account_register"));
        // Login mode changes the main button's label and shows frame_layout; register mode keeps
        // the layout's defaults.
        if (isLogin) {
            btn_account_register.setText("登录");
            view.findViewById(RUtils.id(getContext(), "frame_layout")).setVisibility(View.VISIBLE);
        }
        tv_agreement.setOnClickListener(this);
        btn_forget.setOnClickListener(this);
        btn_quick.setOnClickListener(this);
        btn_account_register.setOnClickListener(this);
        // Returning false lets the touch continue, so onClick still receives the tap. Press ORs
        // the underline flag on, and release XORs it back off.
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
        if (v == btn_forget) {
            if (accountRegisterListener != null) {
                accountRegisterListener.onAccountForgetPAWListener();
            }
        } else if (v == btn_account_register) {
            String loginaccount = ed_acc_input.getText().toString().trim();
            String password = editText_acc_pwd.getText().toString().trim();
            //正则校验帐号格式
            String reg = "^[a-zA-Z0-9_]{6,20}$";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(loginaccount);
            // Because the pattern is anchored at both ends, find succeeds only when the whole
            // trimmed account matches.
            boolean result = m.find();
            // An invalid account shows a toast and stops here, so neither callback runs. The
            // password is passed on without any check.
            if (!result){
                Toast.makeText(getContext(),"请输入6-20位的英文字符或数字作为帐号",Toast.LENGTH_LONG).show();
                return;
            }

            if (isLogin) {
                if (accountRegisterListener != null) {
                    accountRegisterListener.onLoginAccountListener(loginaccount, password);
                }
            } else {
                if (accountRegisterListener != null) {
                    accountRegisterListener.onRegAccountListener(loginaccount, password);
                }
            }
        } else if (v == btn_quick) {
            if (accountRegisterListener != null) {
                accountRegisterListener.onAccountQuickListener();
            }
        } else if (v == tv_agreement) {
            if (accountRegisterListener != null) {
                accountRegisterListener.onAccountAgreementListener();
            }
        }
    }


    /**
     * Host callbacks for the form's buttons; each click handler checks that a listener is set
     * before calling it.
     */
    public interface AccountRegisterGlobalListener {
        void onLoginAccountListener(String loginAccount, String password, String verify);

        void onLoginAccountListener(String loginAccount, String password);

        void onRegAccountListener(String loginAccount, String password);

        void onAccountForgetPAWListener();

        void onAccountQuickListener();

        void onAccountAgreementListener();
    }

    /**
     * Stays null until setAccountRegisterListener is called, and until then button clicks invoke
     * nothing.
     */
    public AccountRegisterGlobalListener accountRegisterListener;

    public void setAccountRegisterListener(AccountRegisterGlobalListener accountRegisterListener) {
        this.accountRegisterListener = accountRegisterListener;
    }
}
