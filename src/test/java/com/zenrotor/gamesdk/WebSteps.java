package com.zenrotor.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkweb.js.JSCommonApi;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The player's steps the web, float-ball and login-tail tests share (one flow per class: init runs once a JVM). */
@RunWith(RobolectricTestRunner.class)
abstract class WebSteps extends PaySession {

    /** ylInit, then the SMS login on the "账号登录" tab as a player does it. */
    void login(String phone) {
        init();
        openLoginTab();
        submitPhoneLogin(phone);
    }

    /** The server's agreement page, from the link on the phone tab (no login needed). */
    FloatMenuWebActivity openAgreement() {
        init();
        openLoginTab();
        view("tv_agreement").performClick();
        host.pump(300);
        return (FloatMenuWebActivity) host.top();
    }

    static WebView webview(FloatMenuWebActivity page) {
        // The field is read by the name webview; renaming it in FloatMenuWebActivity breaks every
        // test using these helpers.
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
        // Down and up use the same x and y, 50 ms apart. With no movement, the ball gets a tap and
        // not a drag.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rawX, 100, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rawX, 100, 0));
        host.pump(300);
    }

    /** The game activity goes to the background and comes back (UnityPlayerActivity.onResume). */
    void pauseAndResumeGame() {
        List<ActivityController<?>> stack = ReflectionHelpers.getField(host, "stack");
        // Index 0 of the host's stack is the game activity, which was started first.
        stack.get(0).pause().resume();
        host.pump(500);
    }

    List<String> unityMessages(String action) {
        List<String> out = new ArrayList<>();
        for (String m : host.unityMessages()) {
            if (m.startsWith(action + "|")) {
                // Drops the action and its "|": "OnYLLoginResult|{..}" gives "{..}".
                out.add(m.substring(action.length() + 1));
            }
        }
        return out;
    }

    List<String> eventTypes() {
        List<String> out = new ArrayList<>();
        for (String e : host.server.events()) {
            // Keeps the text up to the second "|": "pay|cp1|6" gives "pay|cp1". An event with
            // fewer than two "|" makes indexOf give -1, and substring throws.
            out.add(e.substring(0, e.indexOf('|', e.indexOf('|') + 1)));
        }
        return out;
    }

    static String text(View v) {
        // Throws ClassCastException for a view that is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
