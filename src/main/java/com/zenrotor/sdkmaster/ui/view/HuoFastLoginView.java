/*
 * Fast-login panel that shows a spinning icon and a greeting, then starts the login. setUid stores
 * an optional uid and inflates the layout. Making the view VISIBLE reads the last stored user from
 * UserLoginInfodao. If a uid is set it calls onAutoLogin; otherwise it calls onHFLogin with the
 * stored credentials. The change-account text calls the logout listener instead. setUid must run
 * before the view is made visible, because the name view is only looked up there.
 */
package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.RUtils;

public class HuoFastLoginView extends FrameLayout implements View.OnClickListener {

    private ImageView huoIvFastLoading;
    private TextView huoTvFastUserName;
    private TextView huoTvFastChangeAccount;

    private OnHFLoutListener onHFLoutListener;
    private OnHFLoginListener onHFLoginListener;
    /**
     * Only ever cleared, when the view leaves the window.
     */
    private Handler handler = new Handler();
    /**
     * When non-empty, showing the view picks auto login instead of login with stored credentials.
     */
    private String uid;

    public HuoFastLoginView(Context context) {
        this(context, null);
    }

    public HuoFastLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuoFastLoginView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnHFLoginListener(OnHFLoginListener onHFLoginListener) {
        this.onHFLoginListener = onHFLoginListener;
    }

    public void setOnHFLoutListener(OnHFLoutListener onHFLoutListener) {
        this.onHFLoutListener = onHFLoutListener;
    }

    /**
     * 旋转动画
     */
    private Animation rotaAnimation() {
        // Rotates from 0 to 355 degrees around the icon's centre, taking 888 ms per pass at
        // constant speed and restarting forever.
        RotateAnimation operatingAnim = new RotateAnimation(0f, 355f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setInterpolator(new LinearInterpolator());
        operatingAnim.setDuration(888);// 设置动画持续时间
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setStartOffset(0);
        operatingAnim.setRepeatMode(Animation.RESTART);

        return operatingAnim;
    }


    /**
     * 填充界面
     */
    private void setupUI() {
        // Passing this as the root attaches the inflated layout as a child, which
        // onConfigurationChanged later reads as child 0.
        LayoutInflater.from(getContext()).inflate(RUtils.layout(getContext(), "huo_sdk_include_fast_login"), this);

        huoIvFastLoading = findViewById(RUtils.id(getContext(), "huo_sdk_iv_fastLoading"));
        huoTvFastUserName = findViewById(RUtils.id(getContext(), "huo_sdk_tv_fastUserName"));
        huoTvFastChangeAccount = findViewById(RUtils.id(getContext(), "huo_sdk_tv_fastChangeAccount"));

        // Every view is looked up by resource name, so each one may be absent and is checked
        // before use.
        if (null != huoTvFastChangeAccount) {
            huoTvFastChangeAccount.setOnClickListener(this);
        }


        if (null != huoIvFastLoading) {
            // setAnimation attaches the spin without starting it, so it runs once the icon is
            // drawn.
            huoIvFastLoading.setAnimation(rotaAnimation());
        }

    }

    @Override
    public void onClick(View v) {
        if (v == huoTvFastChangeAccount) {
            if (null != onHFLoutListener) {
                onHFLoutListener.onHFLogout();
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each configuration change sets the first child's left and right margins to 20 dp,
        // converted by MetricUtil. The cast holds because the child was inflated into this
        // FrameLayout.
        if(getChildCount() > 0) {
            View child = getChildAt(0);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = MetricUtil.getDip(getContext(), 20);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(null != handler) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setUid(String uid) {
        this.uid = uid;
        // Calling this again inflates the layout once more into the same view.
        setupUI();
    }

    @Override
    public void setVisibility(int visibility) {
        // The view is made visible before any login callback fires.
        super.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            if(null != onHFLoginListener) {
                // Nothing happens unless a login listener is set and a last user is stored.
                UserInfo userInfo = UserLoginInfodao.getInstance(getContext()).getUserInfoLast();
                if(null != userInfo) {
                    huoTvFastUserName.setText("欢迎您，" + userInfo.username);
                    // For example, with uid "123" it calls onAutoLogin("123"). With a null or
                    // empty uid it calls onHFLogin with the stored username, password and
                    // fastoken.
                    if(!TextUtils.isEmpty(uid)) {
                        onHFLoginListener.onAutoLogin(uid);
                    } else {
                        onHFLoginListener.onHFLogin(userInfo.username, userInfo.password, userInfo.fastoken);
                    }
                }
            }
        }
    }

    public interface OnHFLoutListener {
        /**
         * 切换账号
         */
        void onHFLogout();
    }

    public interface OnHFLoginListener {
        /**
         * 快速登录
         */
        void onHFLogin(String username, String password, String fastToken);

        /**
         * 自动登陆
         */
        void onAutoLogin(String uid);
    }

}
