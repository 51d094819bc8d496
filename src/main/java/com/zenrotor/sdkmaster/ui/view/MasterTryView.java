/*
 * Builds a one-tap trial login form in code: a title row, account and password fields prefilled
 * from InnerSdkManager's stored value, an agreement checkbox with a link, and an enter-game
 * button. The init method creates every child view, wires the listeners and stores the widgets in
 * fields that the getters, setters and onClick read afterwards. onClick validates the account
 * format and the agreement tick, then sets loginLocked and passes the trimmed account and password
 * to the login listener. Until unlock() is called, later clicks do nothing, and the agreement
 * link's clicks go to the second listener.
 */
package com.zenrotor.sdkmaster.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.utils.Decorator;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.RUtils;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一键试玩视图  生成注册资料表单
 */
public class MasterTryView extends BasicView implements View.OnClickListener {

    private EditText loginAccount_et;// 登陆表单 用户名
    /**
     * These ids are static constants, so the RelativeLayout rules in init can anchor other views
     * to the account and password fields without keeping a reference to them.
     */
    private static final int LOGIN_ACCOUNT_ID = ID.next();

    private EditText password_et;// 登陆表单 密码
    private static final int PASSWORD_ID = ID.next();

    private static final int FORGET_PASSWORD_ID = ID.next();

    private static final int REGIST_PASSWORD_ID = ID.next();

    private static final int REGISTER_BUTTON_ID = ID.next();
    private static final int LOGIN_BUTTON_ID = ID.next();

    private Button try_entergame_Button;
    private TextView mt_agree;//用户协议
    /**
     * Mirrors the checkbox state through its change listener; it starts false, so onClick rejects
     * the first tap until the user ticks the agreement box.
     */
    private boolean isChecked;
    /**
     * Set at the start of init and used later in init for the password field's padding.
     */
    private Context context;

    public MasterTryView(Activity activity) {
        super(activity);
    }

    /**
     * Reads the field that init creates, so it needs init to have run; unlike onClick, it returns
     * the text untrimmed.
     */
    public String getLoginAccount() {
        return loginAccount_et.getText().toString();
    }

    public String getPassword() {
        return password_et.getText().toString();
    }

    @Override
    protected void init(Context context) {
        this.context = context;
        // Both images stay in final locals so the checkbox listener below can swap between them as
        // the checkbox's background.
        final Drawable uncheckedDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "icon_dagou.png");
        final  Drawable checkedDrawable = ResourceLoader.getBitmapDrawableFromAssets(context, "icon_dagou_check.png");
        // 设置入口view params
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        this.setBackgroundDrawable(context.getResources().getDrawable(RUtils.drawable(context, "huo_login_bg")));//设置背景

        // All sizes go through MetricUtil.getDip so they are given in dip, as with this 3 dip
        // padding on every side.
        int padding = MetricUtil.getDip(context, 3);
        this.setPadding(padding, padding, padding, padding);

        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setId(ID.next());
        params = new LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(
                context, 50));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleLayout.setLayoutParams(params);
        this.addView(titleLayout);

        // This empty, centered text is an anchor that splits the title row: the logo is placed to
        // its left and the title text to its right, so the pair sits around the middle.
        TextView invisibleTitleTV = new TextView(context);
        invisibleTitleTV.setText("");
        invisibleTitleTV.setId(ID.next());// must have id !!!
        invisibleTitleTV.setTextColor(Color.WHITE);
        invisibleTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        invisibleTitleTV.setLayoutParams(params);

        titleLayout.addView(invisibleTitleTV);

        ImageView iv = new ImageView(context);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // The 60 dip left margin keeps the logo away from the left edge while it fills the space
        // up to the anchor.
        params.setMargins(MetricUtil.getDip(context, 60), MetricUtil.getDip(
                context, 3), 0, MetricUtil.getDip(context, 3));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.LEFT_OF,
                invisibleTitleTV.getId());

        iv.setLayoutParams(params);
        iv.setImageDrawable(ResourceLoader.getBitmapDrawableFromAssets(context,
                "zenrotor_logo.png"));
        titleLayout.addView(iv);

        TextView titleTV = new TextView(context);
        titleTV.setText("一键试玩");
        titleTV.setTextColor(Color.BLACK);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(MetricUtil.getDip(context, 3), 0, 0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Anchored to the right of the empty centered view, so the title starts at the row's
        // middle.
        params.addRule(RelativeLayout.RIGHT_OF, invisibleTitleTV.getId());
        titleTV.setLayoutParams(params);
        titleLayout.addView(titleTV);

        int innerPadding = MetricUtil.getDip(context, 15);
        RelativeLayout main_rl = new RelativeLayout(context);
        main_rl.setPadding(innerPadding, 0, innerPadding, 0);
        // A 350 dip wide column, centered under the title row, that holds the fields, the
        // agreement row and the button.
        params = new LayoutParams(MetricUtil.getDip(context, 350), LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, titleLayout.getId());
        main_rl.setLayoutParams(params);
        this.addView(main_rl);

        loginAccount_et = new EditText(context);
        loginAccount_et.setId(LOGIN_ACCOUNT_ID);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 47));
        params.setMargins(0, MetricUtil.getDip(context, 3), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginAccount_et.setLayoutParams(params);
        loginAccount_et.setPadding(MetricUtil.getDip(context, 8), 0, MetricUtil.getDip(context, 10), 0);
        loginAccount_et.setBackgroundDrawable(ResourceLoader.getBitmapDrawableFromAssets(context,
                "zenrotor_et_user_up.png"));
        loginAccount_et.setTextColor(Color.BLACK);
        loginAccount_et.setInputType(InputType.TYPE_CLASS_TEXT);
        loginAccount_et.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        loginAccount_et.setHint("用户名");
        loginAccount_et.setHintTextColor(Color.GRAY);
        // The stored value is split on commas: index 0 fills the account here and index 1 fills
        // the password below, e.g. "guest01,abc123" gives "guest01" and "abc123". The value must
        // contain a comma so that index 1 exists.
        loginAccount_et.setText(InnerSdkManager.getInstance().getMasterUP().split(",")[0]);

        Drawable usernameEditTextLeftDrawable = ResourceLoader.getBitmapDrawableFromAssets(context,
                "zenrotor_et_user_icon.png");
        // setCompoundDrawables draws using the drawable's existing bounds, so the 25 dip square
        // bounds are set before the icon is attached.
        usernameEditTextLeftDrawable.setBounds(0, 0, MetricUtil.getDip(context, 25), MetricUtil.getDip(
                context, 25));
        loginAccount_et.setCompoundDrawables(usernameEditTextLeftDrawable, null, null,
                null);
        loginAccount_et.setCompoundDrawablePadding(MetricUtil.getDip(context, 10));

        main_rl.addView(loginAccount_et);


        password_et = new EditText(context);
        password_et.setId(PASSWORD_ID);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 47));
        // The BELOW rule uses the static id set on the account field, so the password field stacks
        // directly under it.
        params.addRule(RelativeLayout.BELOW, LOGIN_ACCOUNT_ID);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        password_et.setLayoutParams(params);

        password_et.setBackgroundDrawable(ResourceLoader.getBitmapDrawableFromAssets(context,
                "zenrotor_et_pwd_down.png"));
        password_et.setPadding(MetricUtil.getDip(this.context, 10), 0, MetricUtil.getDip(this.context,
                10), 0);
        password_et.setInputType(InputType.TYPE_CLASS_TEXT);
        password_et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        password_et.setTextColor(Color.BLACK);
        password_et.setText(InnerSdkManager.getInstance().getMasterUP().split(",")[1]);
        password_et.setHint("密码");
        password_et.setHintTextColor(Color.GRAY);

        Drawable passwordEditTextLeftDrawable = ResourceLoader.getBitmapDrawableFromAssets(context,
                "zenrotor_et_pwd_icon.png");
        passwordEditTextLeftDrawable.setBounds(0, 0, MetricUtil.getDip(context, 25),
                MetricUtil.getDip(context, 25));
        password_et.setCompoundDrawables(passwordEditTextLeftDrawable, null, null, null);
        password_et.setCompoundDrawablePadding(MetricUtil.getDip(context, 10));

        main_rl.addView(password_et);


        // This 1 dip view, centered below the password field, is the pivot of the agreement row:
        // the prompt and checkbox sit to its left and the agreement link to its right.
        TextView centerAnchor = new TextView(context);
        centerAnchor.setText("");
        centerAnchor.setId(ID.next());// must have id !!!
        centerAnchor.setTextColor(Color.WHITE);
        centerAnchor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        params = new LayoutParams(MetricUtil.getDip(context, 1), MetricUtil.getDip(context, 1));
        params.addRule(RelativeLayout.BELOW, PASSWORD_ID);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerAnchor.setLayoutParams(params);
        main_rl.addView(centerAnchor);


        //注册即同意
        TextView text = new TextView(context);
        text.setText("注册即同意");
        text.setId(ID.next());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(Color.BLACK);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, MetricUtil.getDip(context, 10), 0, 0);
        params.addRule(RelativeLayout.BELOW, PASSWORD_ID);
        // LEFT_OF the centre anchor puts the prompt's right edge at the middle of the column.
        params.addRule(RelativeLayout.LEFT_OF,centerAnchor.getId());
        text.setLayoutParams(params);
        main_rl.addView(text);

        final CheckBox check_cb = new CheckBox(context);
        check_cb.setId(ID.next());
        params = new LayoutParams(MetricUtil.getDip(context, 18), MetricUtil.getDip(context, 18));
        params.setMargins(0, MetricUtil.getDip(context, 10), MetricUtil.getDip(context, 5), 0);
        params.addRule(RelativeLayout.BELOW, PASSWORD_ID);

        // The checkbox is then chained to the left of the prompt, so the checkbox and prompt read
        // together from left to right.
        params.addRule(RelativeLayout.LEFT_OF,text.getId());

        check_cb.setLayoutParams(params);
        // An empty bitmap drawable takes the place of the default check mark, so only the swapped
        // background images show the state.
        check_cb.setButtonDrawable(new BitmapDrawable((Bitmap) null));
        check_cb.setBackgroundDrawable(uncheckedDrawable);
        // Each change swaps the background image and copies the new state into the isChecked field
        // that onClick checks.
        check_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_cb.setBackgroundDrawable(checkedDrawable);
                    MasterTryView.this.isChecked = true;
                } else {
                    check_cb.setBackgroundDrawable(uncheckedDrawable);
                    MasterTryView.this.isChecked = false;
                }
            }
        });
        main_rl.addView(check_cb);

        mt_agree = new TextView(context);
        mt_agree.setId(FORGET_PASSWORD_ID);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, MetricUtil.getDip(context, 10), 0, 0);
        params.addRule(RelativeLayout.BELOW, PASSWORD_ID);
        params.addRule(RelativeLayout.RIGHT_OF, centerAnchor.getId());
        mt_agree.setLayoutParams(params);
        mt_agree.setText("《用户协议》");
        mt_agree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mt_agree.setTextColor(Color.parseColor("#e18216"));
        // A click on the link reaches the mt_agree branch of onClick.
        mt_agree.setOnClickListener(this);
        mt_agree.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG);
        // This is touch feedback only: on press the link turns blue and underlined, and on release
        // it turns gray.
        mt_agree.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mt_agree.setTextColor(Color.BLUE);
                    mt_agree.setPaintFlags(mt_agree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mt_agree.setTextColor(Color.GRAY);
                    // The XOR clears the underline bit set on ACTION_DOWN.
                    mt_agree.setPaintFlags(mt_agree.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
                }
                // Returning false leaves the touch unconsumed, so normal click handling still runs
                // and onClick fires.
                return false;
            }
        });
        main_rl.addView(mt_agree);

        //进入游戏按钮

        try_entergame_Button = new Button(context);
        try_entergame_Button.setId(ID.next());
        try_entergame_Button.setText("进入游戏");
        try_entergame_Button.setTextColor(Color.WHITE);
        try_entergame_Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        Drawable btn_click_selector_drawable = ResourceLoader.getBitmapDrawableFromAssets(context,
                "zenrotor_sdk_click.png");
        Drawable btn_normal_drawable = ResourceLoader.getBitmapDrawableFromAssets(context,
                "zenrotor_sdk_nor.png");
        Decorator.setStateImage(try_entergame_Button, btn_click_selector_drawable,
                btn_normal_drawable, btn_click_selector_drawable);

        params = new LayoutParams(LayoutParams.MATCH_PARENT,
                MetricUtil.getDip(context, 45));
        params.setMargins(0, MetricUtil.getDip(context, 3), 0, 0);
        // The button goes below the prompt text, which places it under the whole agreement row.
        params.addRule(RelativeLayout.BELOW, text.getId());
        try_entergame_Button.setLayoutParams(params);
        try_entergame_Button.setOnClickListener(this);
        main_rl.addView(try_entergame_Button);


    }



    /**
     * The setters replace whatever init prefilled from the stored value.
     */
    public void setLoginAccount(String account) {
        loginAccount_et.setText(account);
    }

    public void setPassword(String pwd) {
        password_et.setText(pwd);
    }

    // 临时的登陆按钮点击事件响应
    //是否加锁
    private boolean loginLocked=false;
    @Override
    public void onClick(View v) {

        // The checks run in order: account format, then agreement, then lock. A failed check shows
        // a long toast and returns before the lock is taken, so the user can correct the input and
        // tap again.
        if(v == try_entergame_Button) { // 进入游戏
            String loginAccount = loginAccount_et.getText().toString().trim();
            String password = password_et.getText().toString().trim();
            // The pattern needs 6 to 20 characters, each an ASCII letter, digit or underscore;
            // "player_01" passes, while "abc" (too short) and "玩家123456" fail. The password is not
            // checked.
            String pattern = "^[a-zA-Z0-9_]{6,20}$";
            Pattern r = Pattern.compile(pattern);
            Matcher matcher = r.matcher(loginAccount);
            // Because the pattern has ^ and $ anchors, find() only succeeds when the whole trimmed
            // account matches.
            if(!matcher.find()){
                Toast.makeText(getContext(),"请输入6-20位的英文字符或数字作为帐号",Toast.LENGTH_LONG).show();
                return;
            }

            if(!isChecked){
                Toast.makeText(getContext(),"请勾选用户协议",Toast.LENGTH_LONG).show();
                return;
            }
            // With the lock held, repeated taps never reach the listener again; the lock is
            // released only by unlock().
            if(loginLocked){
                return;
            }
            loginLocked = true;
            // With no listener set, the click still sets loginLocked, so later clicks are ignored.
            if(onMTLoginListener != null) {
                onMTLoginListener.onMTLogin(loginAccount,password);
            }

        } else if (v == mt_agree) {
            // If no agreement listener is set, tapping the link does nothing beyond the touch
            // colour change.
            if(onMTagreeListener != null) {
                onMTagreeListener.onMTagree();
            }
        }
    }

    /** 登录失败后解锁，可再次点击进入游戏 */
    public void unlock() {
        // Only clears the flag; the next tap repeats every check in onClick.
        loginLocked = false;
    }

    /**
     * Set by setOnMTLoginListener; it receives the trimmed account and password once each lock
     * cycle.
     */
    private OnMTLoginListener onMTLoginListener;//试玩登录监听事件

    public void setOnMTLoginListener(OnMTLoginListener listener) {
        onMTLoginListener = listener;
    }

    public interface OnMTLoginListener {
        void onMTLogin(String loginAccount, String password);
    }

    private OnMTagreeListener onMTagreeListener;//试玩用户协议监听事件


    public void setOnMTagreeListener(OnMTagreeListener listener) {
        onMTagreeListener = listener;
    }

    public interface OnMTagreeListener {
        void onMTagree();
    }

    /**
     * These constructors pass their arguments straight to BasicView.
     */
    public MasterTryView(Context context) {
        super(context);
    }

    public MasterTryView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
    }

    public MasterTryView(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
    }


}
