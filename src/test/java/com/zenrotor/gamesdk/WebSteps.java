package com.zenrotor.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkweb.js.JSCommonApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The player's steps the web, float-ball and login-tail tests share (one flow per class: init runs once a JVM). */
@RunWith(RobolectricTestRunner.class)
abstract class WebSteps {
    static final String PHONE = "13800138000";
    Host host;

    @Before
    public void setUp() {
        host = new Host(false).start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** ylInit, then the SMS login on the "账号登录" tab as a player does it. */
    void login(String phone) {
        host.call("ylInit", null);
        host.pump(3000);
        openLoginTab();
        ((EditText) view("dittext_input")).setText(phone);
        view("bt_getcode").performClick();
        host.pump(1000);
        ((EditText) view("edittext_pasw")).setText(host.server.lastSmsCode(phone));
        view("btn_register").performClick();
        host.pump(3000);
    }

    /** Ticks the agreement box on the selector and opens the phone tab. */
    void openLoginTab() {
        View root = host.top().getWindow().getDecorView();
        first(root, CheckBox.class).performClick();
        Host.find(root, "账号登录").performClick();
        host.pump(300);
    }

    /** The server's agreement page, from the link on the phone tab (no login needed). */
    FloatMenuWebActivity openAgreement() {
        host.call("ylInit", null);
        host.pump(3000);
        openLoginTab();
        view("tv_agreement").performClick();
        host.pump(300);
        return (FloatMenuWebActivity) host.top();
    }

    View view(String idName) {
        Activity top = host.top();
        return top.findViewById(top.getResources().getIdentifier(idName, "id", top.getPackageName()));
    }

    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static WebView webview(FloatMenuWebActivity page) {
        return ReflectionHelpers.getField(page, "webview");
    }

    /** The object the page registered as window.huo (the WebView runs no JavaScript here). */
    static JSCommonApi huo(FloatMenuWebActivity page) {
        return (JSCommonApi) shadowOf(webview(page)).getJavascriptInterface("huo");
    }

    static Object toolBar() {
        return ReflectionHelpers.getField(InnerSdkManager.getInstance(), "toolBar");
    }

    /** A finger tap on the float ball at this screen x. */
    void tapBall(float rawX) {
        View ball = ReflectionHelpers.getField(toolBar(), "mImageView");
        long t = android.os.SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rawX, 100, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rawX, 100, 0));
        host.pump(300);
    }

    /** The game activity goes to the background and comes back (UnityPlayerActivity.onResume). */
    void pauseAndResumeGame() {
        List<ActivityController<?>> stack = ReflectionHelpers.getField(host, "stack");
        stack.get(0).pause().resume();
        host.pump(500);
    }

    List<String> unityMessages(String action) {
        List<String> out = new ArrayList<>();
        for (String m : host.unityMessages()) {
            if (m.startsWith(action + "|")) {
                out.add(m.substring(action.length() + 1));
            }
        }
        return out;
    }

    List<String> eventTypes() {
        List<String> out = new ArrayList<>();
        for (String e : host.server.events()) {
            out.add(e.substring(0, e.indexOf('|', e.indexOf('|') + 1)));
        }
        return out;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
