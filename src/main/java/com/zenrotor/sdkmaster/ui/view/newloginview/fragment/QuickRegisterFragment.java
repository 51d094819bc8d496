package com.zenrotor.sdkmaster.ui.view.newloginview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrotor.sdkmaster.ui.view.newloginview.ClearEditText;
import com.zenrotor.sdkmaster.utils.RUtils;

import java.security.SecureRandom;

/**
 * 随机快速注册：预先生成用户名和密码，用户可修改后注册
 */
public class QuickRegisterFragment extends Fragment implements View.OnClickListener {
    /**
     * This has 24 letters, with l and o left out. The password alphabet adds the 10 digits for 34
     * characters.
     */
    private static final String LETTERS = "abcdefghijkmnpqrstuvwxyz";
    private static final String DIGITS = "0123456789";
    private final SecureRandom random = new SecureRandom();

    private View view;
    private ClearEditText ed_user;
    private EditText ed_pwd;
    private Button btn_register;
    private TextView tv_agreement;
    private TextView btn_quick;

    /**
     * isLogin is kept in the arguments like the sibling fragments; the form is the same either way.
     */
    public static QuickRegisterFragment getInstance(boolean isLogin) {
        QuickRegisterFragment fragment = new QuickRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", isLogin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls. The generated credentials and any
        // edits survive the pager rebuilding this page's view.
        if (view == null) {
            view = inflater.inflate(RUtils.layout(getContext(), "zenrotor_fragment_quick_register"), container, false);
            ed_user = view.findViewById(RUtils.id(getContext(), "dittext_qu_input"));
            ed_pwd = view.findViewById(RUtils.id(getContext(), "edittext_qu_paw"));
            btn_register = view.findViewById(RUtils.id(getContext(), "btn_qu_register"));
            tv_agreement = view.findViewById(RUtils.id(getContext(), "tv_agreement"));
            btn_quick = view.findViewById(RUtils.id(getContext(), "btn_quick"));
            btn_register.setOnClickListener(this);
            tv_agreement.setOnClickListener(this);
            btn_quick.setOnClickListener(this);
            // 用户名：2位字母+8位数字；密码：8位字母数字
            ed_user.setText(randomString(LETTERS, 2) + randomString(DIGITS, 8));
            ed_pwd.setText(randomString(LETTERS + DIGITS, 8));
        }
        return view;
    }

    /**
     * Each character is drawn independently from chars using SecureRandom. A length of 0 gives an
     * empty string.
     */
    private String randomString(String chars, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored, including validation.
        if (quickRegisterGlobalListener == null) {
            return;
        }
        if (v == btn_register) {
            String user = ed_user.getText().toString().trim();
            String pwd = ed_pwd.getText().toString().trim();
            // The whole trimmed name must be 6 to 20 characters from letters, digits and
            // underscore.
            if (!user.matches("^[a-zA-Z0-9_]{6,20}$")) {
                Toast.makeText(getContext(), "请输入6-20位的英文字符或数字作为帐号", Toast.LENGTH_LONG).show();
                return;
            }
            // Only the length of the trimmed password is checked, so leading and trailing spaces
            // are not counted.
            if (pwd.length() < 6) {
                Toast.makeText(getContext(), "密码不能少于6位", Toast.LENGTH_LONG).show();
                return;
            }
            quickRegisterGlobalListener.onLoginQuickRegisterListener(user, pwd);
        } else if (v == tv_agreement) {
            quickRegisterGlobalListener.onLoginAgreementResgiterListener();
        } else if (v == btn_quick) {
            quickRegisterGlobalListener.onQuickLoginListener();
        }
    }

    public interface QuickRegisterGlobalListener {
        void onLoginAgreementResgiterListener();

        void onQuickLoginListener();

        void onLoginQuickRegisterListener(String user_name, String user_pas);
    }

    private QuickRegisterGlobalListener quickRegisterGlobalListener;

    public void setQuickRegisterGlobalListener(QuickRegisterGlobalListener quickRegisterGlobalListener) {
        this.quickRegisterGlobalListener = quickRegisterGlobalListener;
    }
}
