package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ClipboardUtils;
import com.zenrotor.gamesdk.model.PangolinSDKVideo;
import com.zenrotor.sdkmaster.GROMore.RewardVideoActivity;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkmaster.ui.activity.SelectShareTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Public API with no caller in the present code: jobs 37 (share), 40 (rewarded video screen), 41 (other controls). */
@RunWith(RobolectricTestRunner.class)
public class HostControlsTest extends PaySession {

    @Before
    @Override
    public void setUp() {
        super.setUp();
        host.call("ylInit", null); // gives the SDK the game activity (a repeat init in this JVM does only that)
        host.pump(2000);
        // Cleared so index 0 is the first start made by the test itself.
        host.startedIntents.clear();
    }

    @Test
    public void shareCopiesTheTextOpensQQOrWeChatAndAnyTouchCloses() {
        InnerSdkManager.getInstance().share("来一起玩 http://example.invalid/g");
        host.pump(200);
        assertTrue(host.top() instanceof SelectShareTypeActivity);
        String texts = Host.texts(host.top().getWindow().getDecorView());
        assertTrue(texts, texts.contains("来一起玩 http://example.invalid/g"));
        Host.find(host.top().getWindow().getDecorView(), "QQ").performClick();
        host.pump(100);
        Host.find(host.top().getWindow().getDecorView(), "微信").performClick();
        host.pump(100);
        // Index 0 is the share screen, then one start per tap. These apps are not launched here,
        // so only the package is checked.
        assertEquals("com.tencent.mobileqq", host.startedIntents.get(1).getComponent().getPackageName());
        assertEquals("com.tencent.mm", host.startedIntents.get(2).getComponent().getPackageName());
        assertEquals("来一起玩 http://example.invalid/g", ClipboardUtils.getText().toString());
        // Any touch closes the share screen; one down event at (1,1) is enough.
        host.top().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        host.pump(200);
        assertFalse(host.top() instanceof SelectShareTypeActivity);
    }

    @Test
    public void groMoreVideoAnswersCancelledWithoutAnAdAndTheRewardAfterOne() {
        // With no ad loaded the video screen finishes at once, cancelled, and is the first entry
        // in finished.
        InnerSdkManager.getInstance().initGroMoreVideo(new PangolinSDKVideo("e1"));
        host.pump(200);
        Intent intent = host.startedIntents.get(0);
        assertEquals(RewardVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("e1", intent.getStringExtra("extra"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host.finished.get(0)).getResultCode()); // no ad loaded

        // Preloading with the same extra lets the next show end with RESULT_OK and a positive
        // rewardAmount.
        host.call("ylPreloadAD", "{\"extra\":\"e1\"}");
        host.pump(1000);
        InnerSdkManager.getInstance().initGroMoreVideo(new PangolinSDKVideo("e1"));
        host.pump(1000);
        assertEquals(Activity.RESULT_OK, shadowOf(host.finished.get(1)).getResultCode());
        assertTrue(shadowOf(host.finished.get(1)).getResultIntent().getIntExtra("rewardAmount", 0) > 0);
    }

    @Test
    public void securityPageThenReloadClosesItAndLogsOut() {
        InnerSdkManager.getInstance().showBingPhoneView();
        host.pump(500);
        assertTrue(host.top() instanceof FloatMenuWebActivity);
        // The security page is a route inside the user center and cannot be closed with Back.
        assertEquals(host.server.baseUrl() + "cfloat/index.html#/me/security", host.startedIntents.get(0).getStringExtra("url"));
        assertTrue(host.startedIntents.get(0).getBooleanExtra("forbid_back_close", false));
        // reload closes the page and logs out; the login action that follows is only recorded, at
        // index 1.
        InnerSdkManager.getInstance().reload();
        host.pump(1000);
        assertFalse(host.top() instanceof FloatMenuWebActivity);
        assertEquals("com.xdw.hs.login", host.startedIntents.get(1).getAction()); // logged out: login is offered again
    }
}
