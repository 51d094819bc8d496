package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;

import org.junit.Test;

/** Job 13: an unverified login goes through the real-name page; its setIdentify reports the login. */
public class RealNameTest extends WebSteps {
    @Test
    public void unverifiedLoginWaitsForSetIdentifyOnTheRealNamePage() {
        // Must be set before the login for the login answer to ask for verification.
        host.server.requireRealName(PHONE);
        login(PHONE);

        FloatMenuWebActivity page = (FloatMenuWebActivity) host.top();
        assertEquals(host.server.baseUrl() + "cfloat/realname.html", shadowOf(webview(page)).getLastLoadedUrl());
        // Until the page reports back, the game hears of no login and no login|2 event is sent.
        assertTrue(unityMessages("OnYLLoginResult").isEmpty());
        assertFalse(eventTypes().toString(), eventTypes().contains("login|2"));
        host.back();
        assertFalse(page.isFinishing()); // Back does not close the page

        // The page's bridge is called directly with a verified status.
        huo(page).setIdentify("{\"status\":2,\"realName\":\"张三\",\"id_card\":\"110101199001011234\",\"birthday\":\"1990-01-01\"}");
        host.pump(1500);
        assertEquals(1, unityMessages("OnYLLoginResult").size());
        assertTrue(eventTypes().contains("login|2"));
        // A verified identity closes the page and completes the login.
        assertTrue(page.isFinishing());
        assertTrue(host.toasts.contains("登录成功"));
    }
}
