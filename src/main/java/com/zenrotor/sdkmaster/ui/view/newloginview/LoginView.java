/*
 * Builds the login panel in code and relays events between its page fragments and the host. init
 * lays out a top bar with a close icon, then a vertical column holding a tab header and a pager.
 * The pager's pages are the phone-login fragment and, when InnerSdkManager's isShowActLogin is
 * true, the account-login fragment. LoginView registers itself as the listener of the phone,
 * account and quick-register fragments and forwards each of their callbacks to the matching outer
 * listener set through setMobileRegisterListener, setAccountRegisterListener or
 * setQuickRegisterListener. The close icon reports to OnLoginBackListener, and any outer listener
 * left null silently drops its events.
 */
package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.ui.view.BasicView;
import com.zenrotor.sdkmaster.ui.view.newloginview.fragment.AccountRegisterFragment;
import com.zenrotor.sdkmaster.ui.view.newloginview.fragment.PhoneRegisterFragment;
import com.zenrotor.sdkmaster.ui.view.newloginview.fragment.QuickRegisterFragment;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.RUtils;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

public class LoginView extends BasicView implements View.OnClickListener, ViewPagerTabHead.IOnItemClickListener, PhoneRegisterFragment.OnMasterGlobalListener, AccountRegisterFragment.AccountRegisterGlobalListener, QuickRegisterFragment.QuickRegisterGlobalListener {

    private FragmentActivity mContext;
    private String TAG = "LoginView";
    private SlideViewPager mViewPager;
    LinearLayout mlinearLayout;
    ViewPagerTabHead viewPagerTabHead;
    /**
     * Holds the pages and titles built in init; the pager reads them through it.
     */
    private LoginPagerAdapter adapter;
    /**
     * This flag is static and shared by every LoginView. The three fragments' getInstance calls
     * receive whatever value it has when init runs, so it must be set before the view is built.
     */
    public static boolean isLogin;
    private ImageView imageView_logo;
    private ImageView tl_img;
    /**
     * onClick compares against this reference to recognize a close tap.
     */
    private ImageView closeImage;


    public LoginView(FragmentActivity mContext) {
        super(mContext);
    }

    public LoginView(FragmentActivity mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public LoginView(FragmentActivity mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
    }

    @Override
    protected void init(Context mContext) {
        // The cast is needed for getSupportFragmentManager in the adapter below; a Context that is
        // not a FragmentActivity throws ClassCastException here.
        this.mContext = (FragmentActivity) mContext;
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(viewParams);
        this.setBackground(this.mContext.getResources().getDrawable(
                RUtils.drawable(this.mContext, "huo_login_bg")));
        int padding = MetricUtil.getDip(this.mContext, 3);
        setPadding(padding, 3, padding, padding);

        RelativeLayout mRelativeLayout = new RelativeLayout(mContext);
        // The top bar gets an id so that the content column can be placed BELOW it.
        mRelativeLayout.setId(ID.next());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                MetricUtil.getDip(mContext, 30));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRelativeLayout.setLayoutParams(layoutParams);
        addView(mRelativeLayout);

        //x关闭按钮
        closeImage = new ImageView(mContext);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.setMargins(0, MetricUtil.getDip(mContext, 10), MetricUtil.getDip(mContext, 10), 0);
        // The MATCH_PARENT size from the constructor is overwritten with 40 × 40 px, so the icon
        // is a small square pinned to the bar's right edge, inset getDip(10) from the top and the
        // right.
        closeParams.width = 40;
        closeParams.height = 40;
        closeImage.setLayoutParams(closeParams);
        Drawable mDrawable_close = ResourceLoader.getBitmapDrawableFromAssets(mContext, "icon_close.png");
        closeImage.setImageDrawable(mDrawable_close);
        // This view handles the tap, and onClick tells it apart from other views by identity.
        closeImage.setOnClickListener(this);
        mRelativeLayout.addView(closeImage);

        int paddingTop = MetricUtil.getDip(mContext, 4);
        mlinearLayout = new LinearLayout(mContext);
        mlinearLayout.setPadding(0, paddingTop, 0, 0);
        RelativeLayout.LayoutParams layoutParamsBaseLinearLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // This rule keeps the column, with the tab header above the pager, under the top bar so it
        // does not overlap the close icon.
        layoutParamsBaseLinearLayout.addRule(RelativeLayout.BELOW, mRelativeLayout.getId());
        layoutParamsBaseLinearLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mlinearLayout.setOrientation(LinearLayout.VERTICAL);
        mlinearLayout.setLayoutParams(layoutParamsBaseLinearLayout);
        addView(mlinearLayout);

        LinearLayout tabHeadLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParamsLinearLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tabHeadLayout.setOrientation(LinearLayout.VERTICAL);
        tabHeadLayout.setLayoutParams(layoutParamsLinearLayout);
        // The header's wrapper is added to the vertical column before the pager, so it sits above
        // the pages.
        mlinearLayout.addView(tabHeadLayout);

        viewPagerTabHead = new ViewPagerTabHead(mContext);
        viewPagerTabHead.setId(ID.next());
        RelativeLayout.LayoutParams layoutParamsViewPagerHead = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParamsViewPagerHead.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewPagerTabHead.setTextSize(DimensionUtil.pxToSp(mContext, 40));
        // Turns off the click sound for taps on the tab header.
        viewPagerTabHead.setSoundEffectsEnabled(false);
        viewPagerTabHead.setLayoutParams(layoutParamsViewPagerHead);
        tabHeadLayout.addView(viewPagerTabHead);

        mViewPager = new SlideViewPager(mContext);
        mViewPager.setId(ID.next());
        mViewPager.setPadding(0, MetricUtil.getDip(mContext, 1), 0, 0);
        RelativeLayout.LayoutParams layoutParamsViewPager = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViewPager.setLayoutParams(layoutParamsViewPager);
        // The pager is added after the header, so it comes below it in the column.
        mlinearLayout.addView(mViewPager);

        // This asks for three off-screen pages, more than the one or two pages the list below can
        // hold.
        mViewPager.setOffscreenPageLimit(3);
        List<String> mTitleList = new ArrayList<String>();
        List<Fragment> mFragmentList = new ArrayList<Fragment>();
        // Two titles are always listed, in the order the fragments are added: phone first, then
        // account.
        mTitleList.add("手机登录");
        mTitleList.add("账号登录");
        // All three fragments are created from the static isLogin, whether or not they end up in
        // the pager.
        PhoneRegisterFragment mPhoneRegisterFragment = PhoneRegisterFragment.getInstance(isLogin);
        AccountRegisterFragment mAccountRegisterFragment = AccountRegisterFragment.getInstance(isLogin);
        QuickRegisterFragment mQuickRegisterFragment = QuickRegisterFragment.getInstance(isLogin);
        mFragmentList.add(mPhoneRegisterFragment);
        // The account page is included only when this flag is set. For example, with
        // isShowActLogin false the list has size 1 and the pager holds just the phone page.
        if (InnerSdkManager.getInstance().isShowActLogin) {
            mFragmentList.add(mAccountRegisterFragment);
        }
        // Each fragment reports to this view, and the forwarding methods below pass its events on
        // to the host's listeners.
        mPhoneRegisterFragment.setOnMasterGlobalListener(this);
        mAccountRegisterFragment.setAccountRegisterListener(this);
        mQuickRegisterFragment.setQuickRegisterGlobalListener(this);

        // The adapter is built on the activity's support FragmentManager, so the activity owns the
        // fragments.
        adapter = new LoginPagerAdapter(
                (this.mContext).getSupportFragmentManager(), mFragmentList,
                mTitleList);
        mViewPager.setAdapter(adapter);

        viewPagerTabHead.setTextSelColor(Color.BLACK);
        // Binding happens after setAdapter, so the header is attached to a pager that already has
        // its adapter.
        viewPagerTabHead.setViewPager(mViewPager);

    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener; it calls onLoginBack when a back
        // listener exists, and otherwise the tap is ignored.
        if (v == closeImage) {
            if (onLoginBackListener != null) {
                onLoginBackListener.onLoginBack();
            }
        }
    }

    /**
     * Tab clicks are accepted, but this view takes no action and passes no callback on for them.
     */
    @Override
    public void onItemClick(int item) {

    }

    @Override
    public void onCheckProtocolListener() {// 手机注册获取同意证协议
        if (mobileRegisterListener != null) {
            mobileRegisterListener.OnAgreeListener();
        }
    }

    // 手机获取验证码
    @Override
    public void onGetCodeListener() {

    }

    /**
     * Voice-code requests are forwarded, but the text-code request above has an empty body, so
     * that request never reaches the mobile listener.
     */
    @Override
    public void onGetVoiceCodeListener() {
        if (mobileRegisterListener != null) {
            mobileRegisterListener.onMLoginGetVocieCodeListener();
        }
    }

    /**
     * Agreement events from the account page go to the account listener, separate from the phone
     * and quick pages' OnAgreeListener calls, so the host can tell which page asked.
     */
    @Override
    public void onAccountAgreementListener() {
        if (accountRegisterListener != null) {
            accountRegisterListener.OnAgreeListener();
        }
    }

    @Override
    public void onAccountForgetPAWListener() {// 账号邦定手机找回密码
        if (accountRegisterListener != null) {
            accountRegisterListener.OnAccountForgetListener();
        }
    }

    /**
     * The quick-register fragment's agreement and quick-login events go to quickRegisterListener.
     * The phone and account pages reach the OnQuickLoginListener of their own listeners instead.
     */
    @Override
    public void onLoginAgreementResgiterListener() {
        if (quickRegisterListener != null) {
            quickRegisterListener.OnAgreeListener();
        }
    }

    @Override
    public void onQuickLoginListener() {
        if (quickRegisterListener != null) {
            quickRegisterListener.OnQuickLoginListener();
        }
    }

    /**
     * A quick-login request from the phone page is routed to the mobile listener, not to
     * quickRegisterListener.
     */
    @Override
    public void onMasterQuickLoginListener() {
        if (mobileRegisterListener != null) {
            mobileRegisterListener.OnQuickLoginListener();
        }
    }

    @Override
    public void onMasterRegisterNmberlListener(String phone, String code) {
        // The phone number and code pass through unchanged; no checks are made here.
        if (mobileRegisterListener != null) {
            mobileRegisterListener.onMLoginRegisterListener(phone, code);
        }
    }

    @Override
    public void onLoginAccountListener(String uear_name, String uear_pass) {
        if (accountRegisterListener != null) {
            accountRegisterListener.OnLoginAccountListener(uear_name, uear_pass);
        }
    }

    /**
     * This overload carries a third code argument. The fragment's choice of overload decides which
     * of the host's two OnLoginAccountListener methods runs.
     */
    @Override
    public void onLoginAccountListener(String uear_name, String uear_pass, String qetCode) {
        if (accountRegisterListener != null) {
            accountRegisterListener.OnLoginAccountListener(uear_name, uear_pass, qetCode);
        }
    }

    @Override
    public void onAccountQuickListener() {
        if (accountRegisterListener != null) {
            accountRegisterListener.OnQuickLoginListener();
        }
    }

    @Override
    public void onRegAccountListener(String uear_name, String user_pas) {
        // Account registration forwards to the account listener's lower-case onRegAccountListener,
        // not to one of its OnLoginAccountListener overloads.
        if (accountRegisterListener != null) {
            accountRegisterListener.onRegAccountListener(uear_name, user_pas);
        }
    }

    @Override
    public void onLoginQuickRegisterListener(String user_name, String user_pas) {

        // The quick fragment's name and password go to onLoginRandomRegisterListener.
        if (quickRegisterListener != null) {
            quickRegisterListener.onLoginRandomRegisterListener(user_name, user_pas);
        }
    }

    /**
     * The field is public, so a host can assign it directly as well as through the setter; it is
     * read on every phone-page event.
     */
    public MobileRegisterListener mobileRegisterListener;// 注册

    public void setMobileRegisterListener(MobileRegisterListener mobileRegisterListener) {
        this.mobileRegisterListener = mobileRegisterListener;
    }

    public AccountRegisterListener accountRegisterListener;// 账号注册

    /**
     * Replaces the previous account listener; null stops account-page events from leaving this
     * view.
     */
    public void setAccountRegisterListener(AccountRegisterListener accountRegisterListener) {
        this.accountRegisterListener = accountRegisterListener;
    }

    public QuickRegisterListener quickRegisterListener;// 快速注册

    public void setQuickRegisterListener(QuickRegisterListener quickRegisterListener) {
        this.quickRegisterListener = quickRegisterListener;
    }

    /**
     * 手机登录监听接口
     */
    public interface MobileRegisterListener extends BaseInterface {
        // 手机获取语音验证码
        void onMLoginGetVocieCodeListener();

        // 手机登录注册号码登录
        void onMLoginRegisterListener(String phone, String code);
    }

    /**
     * 账号邦定注册接口
     */
    public interface AccountRegisterListener extends BaseInterface {
        void onRegAccountListener(String uname, String upass);

        /**
         * The two overloads match the fragment's two login callbacks, one without a code and one
         * with it.
         */
        void OnLoginAccountListener(String uname, String upass);

        void OnLoginAccountListener(String uname, String upass, String qetCode);

        /**
         * Reached from onAccountForgetPAWListener.
         */
        void OnAccountForgetListener();
    }

    /**
     * 随机快速注册接口
     */
    public interface QuickRegisterListener extends BaseInterface {
        /**
         * The quick listener also receives OnAgreeListener and OnQuickLoginListener, which these
         * listener types take from BaseInterface.
         */
        void onLoginRandomRegisterListener(String uname, String upass);
    }

    /**
     * Host callback for the close icon.
     */
    public interface OnLoginBackListener {
        void onLoginBack();
    }

    public void setOnLoginBackListener(OnLoginBackListener onLoginBackListener) {
        this.onLoginBackListener = onLoginBackListener;
    }

    /**
     * This stays null until setOnLoginBackListener is called, so close taps are ignored until
     * then.
     */
    private OnLoginBackListener onLoginBackListener;

}
