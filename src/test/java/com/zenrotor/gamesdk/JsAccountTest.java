package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.unity3d.player.UnityPlayer;
import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;
import com.zenrotor.sdkweb.js.JSCommonApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 26 and 28: the user-center page's account calls (token, method probe, float switch, account pick, logout). */
public class JsAccountTest extends WebSteps {
    @Test
    public void bridgeAccountCallsActOnTheSession() throws Exception {
        login(PHONE);
        tapBall(1);
        FloatMenuWebActivity page = (FloatMenuWebActivity) host.top();
        JSCommonApi huo = huo(page);

        String token = huo.getToken();
        assertEquals(32, token.length());
        huo.setToken("t2");
        assertEquals("t2", huo.getToken());
        huo.resetToken();
        host.pump(50);
        assertEquals("", huo.getToken());
        huo.setToken(token);
        assertEquals("1", huo.isSupportMethod("{\"methodName\":\"setToken\"}"));
        assertEquals(token, huo.getToken()); // asked about, not called
        assertEquals("1", huo.isSupportMethod("{\"methodName\":\"getSysName\"}"));
        assertEquals("0", huo.isSupportMethod("{\"methodName\":\"noSuchMethod\"}"));

        View ball = ReflectionHelpers.getField(toolBar(), "mImageView");
        huo.switchFloat(0);
        host.pump(100);
        assertFalse(ball.isAttachedToWindow());
        huo.switchFloat(1);
        host.pump(500);
        assertTrue(((View) ReflectionHelpers.getField(toolBar(), "mImageView")).isAttachedToWindow());

        UnityPlayer.clearSentMessages();
        huo.selectAccountLogin("20002", "tk-20002");
        host.pump(1500);
        JSONObject login = new JSONObject(unityMessages("OnYLLoginResult").get(0));
        assertEquals("20002", login.getString("mem_id"));
        assertEquals("tk-20002", login.getString("token"));
        assertEquals("tk-20002", huo.getToken());
        assertTrue(page.isFinishing());

        tapBall(1);
        page = (FloatMenuWebActivity) host.top();
        int started = host.startedIntents.size();
        huo(page).logout();
        host.pump(1500);
        assertTrue(page.isFinishing());
        assertTrue(eventTypes().toString(), eventTypes().contains("logout|2"));
        assertNull(toolBar()); // the float ball is gone
        assertEquals("com.xdw.hs.login", host.startedIntents.get(started).getAction()); // the game reopens the login
        assertTrue(host.top() instanceof MasterActivity);
    }
}
