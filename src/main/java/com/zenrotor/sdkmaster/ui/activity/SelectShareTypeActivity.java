/*
 * Shows a small window for sharing a text message. The window is sized by orientation, shows a
 * SelectShareView with the text from the "msgText" extra, and offers two share targets. Either
 * share action copies the text to the clipboard and then launches the target app's main screen in
 * a new task, so the user can paste it there. Any touch that no child view handles closes the
 * window.
 */
package com.zenrotor.sdkmaster.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClipboardUtils;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.ui.view.newloginview.SelectShareView;
import com.zenrotor.sdkmaster.utils.MetricUtil;

public class SelectShareTypeActivity extends FragmentActivity implements View.OnClickListener, SelectShareView.OnShareQQListener, SelectShareView.OnShareWeChatListener {
    private RelativeLayout layout;
    private Button btn_share_qq;
    private Button btn_share_wechat;
    private Button btn_cancel;
    private String copyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ORIENTATION_PORTRAIT is 1. Portrait passes 450 to setWindowDisplayMode, and any other
        // value passes 317. The other arguments are the same in both cases.
        if (InnerSdkManager.getInstance().getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("aaa", "aaaaa");
            MetricUtil.setWindowDisplayMode(this, 450, 0.83f, 1, 0);
        } else {
            Log.i("bbb", "bbb");
            MetricUtil.setWindowDisplayMode(this, 317, 0.83f, 1, 0);
        }
        Intent intent = this.getIntent();
        // Without an intent, the method returns before setContentView, so the window shows no
        // share view.
        if (intent == null) {
            return;
        }
        copyText = intent.getStringExtra("msgText");
        SelectShareView view = new SelectShareView(this);
        view.setOnShareQQListener(this);
        view.setOnShareWeChatListener(this);
        setContentView(view);
        //设置默认需要分享的内容
        view.msgText.setText(copyText);
    }

    @Override
    public void onClick(View v) {
        // These buttons are never assigned in this class, so both stay null. Any click that
        // reaches here ends by closing the window.
        if (v == btn_share_qq) {
            Log.i("aaaaa", "btn_share_qq");
        } else if (v == btn_share_wechat) {

            Log.i("aaaaa", "btn_share_wechat");
        }
        finish();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onShareQQ() {
        //分享到qq
        Intent intent = new Intent();
        // An explicit component opens a fixed activity of the target app. The text is copied first
        // so that it is already on the clipboard when the app opens.
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
        intent.setComponent(comp);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ClipboardUtils.copyText(copyText);
        startActivity(intent);
    }

    @Override
    public void onShareWechat() {
        //分享到微信
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setComponent(comp);
        // FLAG_ACTIVITY_NEW_TASK starts the target app in its own task rather than on top of this
        // window.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ClipboardUtils.copyText(copyText);
        startActivity(intent);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event, so the first touch that no view handles closes the
        // window.
        finish();
        return true;
    }

}
