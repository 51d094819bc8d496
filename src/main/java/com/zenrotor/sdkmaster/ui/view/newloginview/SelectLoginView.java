/*
 * Builds a login chooser panel entirely in code: a logo header, a column with two login buttons,
 * an agreement row with a checkbox and two clickable links, and a health notice at the bottom.
 * init creates every child view and places it with relative-layout rules that refer to ids taken
 * from ID.next(). The view is the click listener for its own buttons. onClick blocks every button
 * action until the agreement box is checked, then hands the action to whichever listener was
 * installed through the setters. The two link spans call their listeners directly, without
 * checking the box.
 */
package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenrotor.sdkmaster.ui.view.BasicView;
import com.zenrotor.sdkmaster.ui.view.ResizableCheckBox;
import com.zenrotor.sdkmaster.utils.Decorator;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.RUtils;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

/**
 * 新的登录view
 */
public class SelectLoginView extends BasicView implements View.OnClickListener {

    private String TAG = "LoginView";
    /**
     * Filled by casting the Context passed to init. All three constructors demand a
     * FragmentActivity, which is what keeps that cast from throwing ClassCastException.
     */
    private FragmentActivity mContext;
    /**
     * onClick compares the clicked view against these references by identity to decide which
     * action runs.
     */
    private Button qqLoginBtn, wxLoginBtn, oneTapLoginButton,accountLoginButton;
    private ImageView imageView_logo;
    /**
     * Gate for every button action in onClick. It holds the ResizableCheckBox built in init.
     */
    private CheckBox agreeChckBox;
    private TextView tv_agreement,msgText;
    /**
     * Static, so a single value is shared by every instance of this view.
     */
    public static boolean isLogin = false;
    /**
     * Optional callbacks. Each stays null until its setter is called, and onClick or the link
     * spans skip a null one.
     */
    private OnALLoginListener onALLoginListener;
    private OnAccountLoginListener onAccountLoginListener;
    private OnAgreeAgreementListener onAgreeAgreementListener;
    private OnAgreePrivacyListener onAgreePrivacyListener;

    private SlideViewPager mViewPager;
    private LoginPagerAdapter adapter;
    ViewPagerTabHead viewPagerTabHead;
    LinearLayout hlinearLayout;// 协议勾选布局
    LinearLayout mlinearLayout;// 登录按钮布局 在上方
    LinearLayout noticeLayout;// 健康游戏公告布局 在下方
    RelativeLayout relativeLayout;// 快速登录布局
    public View view;

    /**
     * Looks the package up through the PackageManager and returns true if it is found. A null or
     * empty name returns false without a query, and NameNotFoundException also maps to false. The
     * GET_UNINSTALLED_PACKAGES flag also matches packages whose data was kept after uninstall.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void init(Context context) {
        mContext = (FragmentActivity) context;
        // Read once at build time. Only the landscape and portrait branches below assign
        // contentParams, and both give the header a height of 40 px, so rotation does not change
        // it.
        int ORIENTATION = getResources().getConfiguration().orientation;// 获取屏幕方向
        setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        Drawable loginViewBg = mContext.getResources().getDrawable(RUtils.drawable(mContext, "huo_bg_img"));
        setBackground(loginViewBg);
        setAlpha(1f);

        int marginPx =  3;
        // The side and bottom padding go through getDip with 3, while the top padding is the raw
        // pixel value 65.
        setPadding(MetricUtil.getDip(mContext, marginPx), 65, MetricUtil.getDip(mContext, marginPx), MetricUtil.getDip(mContext, marginPx));
        RelativeLayout content = new RelativeLayout(mContext);
        // An id is needed because the button column below is placed BELOW this header by its id.
        content.setId(ID.next());
        LayoutParams contentParams = null;
        if(ORIENTATION == Configuration.ORIENTATION_LANDSCAPE){
            contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, 40);
        }else if(ORIENTATION == Configuration.ORIENTATION_PORTRAIT){
            contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, 40);
        }
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);// 设置向上顶部对齐的方式
        content.setLayoutParams(contentParams);
        addView(content);

        imageView_logo = new ImageView(mContext);
        RelativeLayout.LayoutParams  imgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 70);//量化尺寸 顶部位置
        imgParams.setMargins(0, 0, 0, 0);
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);// 设置在父窗体中居中
        // This overrides the MATCH_PARENT width given two lines earlier. The 650 width and the 70
        // height are raw pixels, not converted by getDip.
        imgParams.width=650;
        imageView_logo.setImageDrawable(ResourceLoader.getBitmapDrawableFromAssets(mContext, "sdk_logo.png"));
        imageView_logo.setLayoutParams(imgParams);
        content.addView(imageView_logo);

        /**
         * 线性布局 登录按钮
         */
        int padding_left_right = 20;
        int padding_left_right_dp = MetricUtil.getDip(context, padding_left_right);
        mlinearLayout = new LinearLayout(mContext);
        mlinearLayout.setId(ID.next());
        // The logo's height is read here during construction, before any layout pass has run on
        // it.
        mlinearLayout.setPadding(padding_left_right_dp, imageView_logo.getHeight(), padding_left_right_dp, 0);
        LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // This rule ties the column to the header. If the header's id were missing, the column
        // would not be placed under it.
        linearParams.addRule(RelativeLayout.BELOW, content.getId());
        linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mlinearLayout.setOrientation(LinearLayout.VERTICAL);
        mlinearLayout.setLayoutParams(linearParams);
        addView(mlinearLayout);

        /**
         * 一键登录 账号登录
         */
        oneTapLoginButton = new Button(context);
        oneTapLoginButton.setId(ID.next());
        oneTapLoginButton.setText("本机号码一键登录");
        oneTapLoginButton.setTextColor(Color.BLACK);
        oneTapLoginButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        Drawable oneTapBackground = ResourceLoader.getBitmapDrawableFromAssets(context, "btn_3.png");
        Drawable oneTapPressedBackground = ResourceLoader.getBitmapDrawableFromAssets(context, "btn_3.png");
        Decorator.setStateImage(oneTapLoginButton, oneTapBackground, oneTapPressedBackground, oneTapBackground);
        int buttonHeightDip = 45 ;
        // Full width and 45 dip tall. The 10 dip bottom margin separates this button from the next
        // one in the vertical column.
        LayoutParams oneTapParams = new LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, buttonHeightDip));
        oneTapParams.setMargins(0, 0, 0, MetricUtil.getDip(context, 10));
        oneTapParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneTapLoginButton.setLayoutParams(oneTapParams);
        // Routing the click through this view makes onClick apply the agreement check before any
        // login listener runs.
        oneTapLoginButton.setOnClickListener(SelectLoginView.this);
        mlinearLayout.addView(oneTapLoginButton);

        // Built the same way as the one-tap button. onClick tells the two apart only by object
        // identity.
        accountLoginButton = new Button(context);
        accountLoginButton.setId(ID.next());
        accountLoginButton.setText("账号登录");
        accountLoginButton.setTextColor(Color.BLACK);
        accountLoginButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        Drawable accountBackground = ResourceLoader.getBitmapDrawableFromAssets(context, "btn_3.png");
        Drawable accountPressedBackground = ResourceLoader.getBitmapDrawableFromAssets(context, "btn_3.png");
        Decorator.setStateImage(accountLoginButton, accountBackground, accountPressedBackground, accountBackground);
        LayoutParams accountParams = new LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, buttonHeightDip));
        accountParams.setMargins(0, 0, 0, MetricUtil.getDip(context, 10));
        accountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        accountLoginButton.setLayoutParams(accountParams);
        accountLoginButton.setOnClickListener(SelectLoginView.this);
        mlinearLayout.addView(accountLoginButton);

        /**
         * 协议勾选布局
         */
        hlinearLayout = new LinearLayout(mContext);
        hlinearLayout.setId(ID.next());
        int PhoneLogin_height_button = 55;
        int PhoneLogin_margin_top = 0;

        // The agreement row is 55 dip tall and placed below the button column. Its horizontal
        // orientation puts the checkbox and its sentence side by side.
        LayoutParams hlinearParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, PhoneLogin_height_button));
        hlinearParams.setMargins(MetricUtil.getDip(context, 8), 0, MetricUtil.getDip(context, 5), 0);
        hlinearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        hlinearParams.addRule(RelativeLayout.BELOW, mlinearLayout.getId());
        hlinearLayout.setPadding(0, 0, 0, MetricUtil.getDip(context, PhoneLogin_margin_top));
        hlinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        hlinearLayout.setLayoutParams(hlinearParams);
        addView(hlinearLayout);

        /**
         * 快速登录 relativeLayout，不添加到界面
         */
        relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setId(ID.next());
        int fast_Login_height_button = 55;
        int fast_Login_margin_top = 0;

        // This container holds the WeChat and QQ buttons and is anchored below the agreement row.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, fast_Login_height_button));
        relativeParams.setMargins(MetricUtil.getDip(context, 8), 0, MetricUtil.getDip(context, 5), 0);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeParams.addRule(RelativeLayout.BELOW, hlinearLayout.getId());
        relativeLayout.setPadding(0, 0, 0, MetricUtil.getDip(context, fast_Login_margin_top));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.setLayoutParams(relativeParams);

        /**
         * 线性 下半部分底部
         */
        noticeLayout = new LinearLayout(mContext);
        // Uses MATCH_PARENT height with no vertical anchor. Together with Gravity.BOTTOM, this
        // pushes the notice text down to the bottom edge of this view.
        LayoutParams noticeParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        noticeParams.setMargins(MetricUtil.getDip(context, 8), 0, MetricUtil.getDip(context, 8), 0);
        noticeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // 下半部分距离底部的距离
        noticeLayout.setPadding(0, 0, 0, MetricUtil.getDip(context, 6));
        noticeLayout.setGravity(Gravity.BOTTOM);
        noticeLayout.setOrientation(LinearLayout.VERTICAL);
        noticeLayout.setLayoutParams(noticeParams);
        addView(noticeLayout);

        ResizableCheckBox checkBox = new ResizableCheckBox(context);
        checkBox.setId(ID.next());
        // The checkbox is a fixed 20×20 dip. Its left margin is 15 dip, while its top margin of 5
        // is raw pixels.
        RelativeLayout.LayoutParams checkBoxParams = new RelativeLayout.LayoutParams(MetricUtil.getDip(context, 20), MetricUtil.getDip(context, 20));
        checkBoxParams.setMargins(MetricUtil.getDip(context, 15), 5, 0, 0);
        checkBox.setLayoutParams(checkBoxParams);
        agreeChckBox = checkBox;
        int[][] states = new int[][]{
                {android.R.attr.state_pressed},
                {android.R.attr.state_checkable},
                {android.R.attr.state_enabled},
        };
        int[] colors = new int[]{
                Color.BLACK,
                Color.WHITE,
                Color.WHITE,
        };
        new ColorStateList(states, colors);
        // The box is drawn with a drawable looked up by name through RUtils instead of the
        // platform checkbox image.
        agreeChckBox.setButtonDrawable(RUtils.drawable(mContext,"huo_select_a_img_s"));
        hlinearLayout.addView(agreeChckBox);

        /**
         * 快速登录 中间占位
         */
        TextView zeroTextView = new TextView(context);
        zeroTextView.setId(ID.next());
        // A 40 dip wide spacer with zero height, centred horizontally. WeChat is placed LEFT_OF it
        // and QQ RIGHT_OF it, so the two 45 dip icons sit 40 dip apart, one on each side of the
        // centre line.
        RelativeLayout.LayoutParams zeroTextParams = new RelativeLayout.LayoutParams(MetricUtil.getDip(context,40), 0);
        zeroTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        zeroTextView.setLayoutParams(zeroTextParams);
        relativeLayout.addView(zeroTextView);

        int dip_wxLoginBtn = 45;
        wxLoginBtn = new Button(context);
        wxLoginBtn.setId(ID.next());
        Drawable btn_wechat = ResourceLoader.getBitmapDrawableFromAssets(context, "share_wechat.png");
        Drawable btn_wechat_s = ResourceLoader.getBitmapDrawableFromAssets(context, "share_wechat.png");

        Decorator.setStateImage(wxLoginBtn, btn_wechat, btn_wechat_s, btn_wechat);

        RelativeLayout.LayoutParams wxLoginBtnParams = new RelativeLayout.LayoutParams(MetricUtil.getDip(context, dip_wxLoginBtn), MetricUtil.getDip(context, dip_wxLoginBtn));
        // Gives the WeChat button its position relative to the spacer, which is why the spacer
        // needed an id before this rule could be written.
        wxLoginBtnParams.addRule(RelativeLayout.LEFT_OF,zeroTextView.getId());//添加快速登录  微信 左边图标
        wxLoginBtn.setLayoutParams(wxLoginBtnParams);
        wxLoginBtn.setOnClickListener(SelectLoginView.this);
        relativeLayout.addView(wxLoginBtn);

        int dip_qqLoginBtn = 45;

        qqLoginBtn = new Button(context);
        qqLoginBtn.setId(ID.next());
        Drawable btn_qq = ResourceLoader.getBitmapDrawableFromAssets(context, "share_qq.png");
        Drawable btn_qq_s = ResourceLoader.getBitmapDrawableFromAssets(context, "share_qq.png");
        Decorator.setStateImage(qqLoginBtn, btn_qq, btn_qq_s, btn_qq);

        RelativeLayout.LayoutParams qqLoginBtnParams = new RelativeLayout.LayoutParams(MetricUtil.getDip(context, dip_qqLoginBtn), MetricUtil.getDip(context, dip_qqLoginBtn));
        // Mirrors the WeChat rule on the other side of the spacer.
        qqLoginBtnParams.addRule(RelativeLayout.RIGHT_OF,zeroTextView.getId());//添加快速登录  QQ 右边图标
        qqLoginBtn.setLayoutParams(qqLoginBtnParams);
        qqLoginBtn.setOnClickListener(SelectLoginView.this);
        relativeLayout.addView(qqLoginBtn);

        /**
         * 同意协议 TextView
         */
        TextView tv_agreement = new TextView(context);
        LayoutParams  agreementParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int padding_topParams=5;
        int padding_other = 0;
        agreementParams.setMargins(padding_topParams, padding_other,padding_other, padding_other);
        tv_agreement.setTypeface(null, Typeface.BOLD);
        tv_agreement.setLayoutParams(agreementParams);
        tv_agreement.setId(ID.next());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        tv_agreement.setTextColor(Color.BLACK);
        // The span offsets below count characters in this 18-character sentence. 《用户协议》 runs from
        // index 5 to 10, 和 is at 11, and 《隐私政策》 runs from 12 to 17.
        builder.append(Html.fromHtml("阅读并同意《用户协议》和《隐私政策》"));
        // Tapping the agreement title calls onAgreeAgreement if a listener is set. The checkbox
        // state is never consulted.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(onAgreeAgreementListener != null){
                    onAgreeAgreementListener.onAgreeAgreement();
                }
            }
        };
        // Tapping the privacy title calls onAgreePrivacy if a listener is set, again without
        // consulting the checkbox.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(onAgreePrivacyListener != null){
                    onAgreePrivacyListener.onAgreePrivacy();
                }
            }
        };
        // 两个setSpan() 设置这段文字可以点击
        builder.setSpan(agreementSpan,5,11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 包头不包尾
        tv_agreement.setText(builder);
        // The clickable range for the privacy link starts at 13 and ends at 18 exclusive, which
        // covers 隐 through the closing 》.
        builder.setSpan(privacySpan,13,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 包头不包尾
        tv_agreement.setText(builder);

        // The colour spans use #ea472a. Indices 5 to 10 cover the agreement title, and 12 to 17
        // cover the privacy title including both of its brackets.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea472a")),5,11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea472a")),12,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps on the ClickableSpans to their onClick methods.
        // Without it the links would be drawn as text but never respond.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(builder);
        tv_agreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f);
        hlinearLayout.addView(tv_agreement);
        msgText = new TextView(context);
        msgText.setId(ID.next());
        // A title line followed by four lines, joined with \n. Gravity.CENTER on msgText centres
        // each line on its own.
        String msgStr = "《健康游戏公告》"
                + "\n"
                + " 抵制不良游戏,  拒绝盗版游戏。"
                + "\n"
                +" 注意自我保护,  谨防上当受骗。"
                +"\n"
                +" 适度游戏益脑,  沉迷游戏伤身。"
                +"\n"
                +" 合理安排时间,  享受健康生活。";
        msgText.setTypeface(Typeface.create("cursive", Typeface.NORMAL));
        // No extra spacing is added, and line height is scaled by 1.05.
        msgText.setLineSpacing(0.0f,1.05f);
        msgText.setTextColor(Color.BLACK);
        msgText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        msgText.setPadding(15,0,0,0);
        msgText.setGravity(Gravity.CENTER);
        msgText.setText(msgStr);
        noticeLayout.addView(msgText);
    }

    /**
     * A tap on anything other than agreeChckBox while it is unchecked shows a toast and returns.
     * Past that gate, identity picks the action: one-tap calls onALPLogin, account calls
     * onAccountLogin, and WeChat and QQ only write a log line. For example, with the box
     * unchecked, tapping 账号登录 shows the toast and calls nothing. With the box checked, the same
     * tap calls onAccountLogin if a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (v != agreeChckBox && !agreeChckBox.isChecked()) {
            Toast.makeText(getContext(), "请先阅读并同意用户政策和隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }

        if (v == oneTapLoginButton) {
            if (onALLoginListener != null) {
                onALLoginListener.onALPLogin();
            }
        } else if (v == accountLoginButton) {
            Log.i("tryPlayButton_2","tryPlayButton_2");
            if (onAccountLoginListener != null) {
                onAccountLoginListener.onAccountLogin();
            }
        }  else if(v == wxLoginBtn){
            // 微信登录
            Log.i("wxLoginBtn","wxLoginBtn");
        }else if(v == qqLoginBtn){
            // QQLogin
            Log.i("qqLoginBtn","qqLoginBtn");
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes the one-tap button do nothing after it
     * passes the agreement check.
     */
    public void setOnALLoginListener(OnALLoginListener onALLoginListener) {
        this.onALLoginListener = onALLoginListener;
    }
    /**
     * Same replace-or-clear behaviour, applied to the account button.
     */
    public void setOnAccountLoginListener(OnAccountLoginListener onAccountLoginListener) {
        this.onAccountLoginListener = onAccountLoginListener;
    }

    /**
     * This listener is reached only from the agreement link span, which never checks agreeChckBox.
     */
    public void setOnAgreeAgreementListener(OnAgreeAgreementListener onAgreeAgreementListener) {
        this.onAgreeAgreementListener = onAgreeAgreementListener;
    }

    /**
     * This listener is reached only from the privacy link span, which never checks agreeChckBox
     * either.
     */
    public void setOnAgreePrivacyListener(OnAgreePrivacyListener onAgreePrivacyListener) {
        this.onAgreePrivacyListener = onAgreePrivacyListener;
    }

    /**
     * Implemented by the host to start the one-tap login. onALPLogin is called only from onClick,
     * after the checkbox gate.
     */
    public interface OnALLoginListener {
        void onALPLogin();
    }
    /**
     * onAccountLogin is likewise called only from onClick, after the checkbox gate.
     */
    public interface OnAccountLoginListener {
        void onAccountLogin();
    }

    public interface OnAgreeAgreementListener {
        void onAgreeAgreement();
    }

    public interface OnAgreePrivacyListener {
        void onAgreePrivacy();
    }

    /**
     * Each constructor passes straight through to BasicView. Requiring a FragmentActivity is what
     * satisfies the cast at the start of init.
     */
    public SelectLoginView(FragmentActivity context) {
        super(context);
    }

    public SelectLoginView(FragmentActivity context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectLoginView(FragmentActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
