package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrotor.sdkmaster.ui.activity.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1 (initialize) and the host's calls that need no login: jobs 30, 31, 32, 33. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends PaySession {

    @Test
    public void ylInitAnswersTheGameCallsStartupAndOpensLogin() {
        host.call("ylInit", null);
        host.call("ylInit", null); // ignored while the first init runs
        host.pump(3000);

        // The game's first message answers init with the version.
        assertEquals("OnYLInit|{\"versionCode\":1,\"versionName\":\"1.0\"}", host.unityMessages().get(0));
        assertTrue(host.server.events().toString(), host.server.events().get(0).startsWith("init|2|"));
        // The second ylInit started no second login screen.
        assertEquals(1, host.startedIntents.size());
        assertEquals("com.xdw.hs.login", host.startedIntents.get(0).getAction());
        assertTrue(host.top() instanceof MasterActivity);
        assertTrue(Host.texts(host.top().getWindow().getDecorView()).contains("账号登录"));
    }

    @Test
    public void initWithoutNetworkTriesAgainAfterAPauseAndOpensLoginOnceOnline() {
        ConnectivityManager cm = host.game.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network for the first init.
        shadowOf(cm).setActiveNetworkInfo(null);
        host.call("ylInit", null);
        host.pump(1000);
        // Only one failure before the network returns, so failed tries are spaced apart.
        assertEquals(host.toasts.toString(), 1, host.toasts.size()); // one failed try so far, not a loop

        shadowOf(cm).setActiveNetworkInfo(online);
        // Within this time a later try succeeds and opens the login screen.
        host.pump(4000);
        assertEquals(1, host.startedIntents.size());
        assertTrue(host.top() instanceof MasterActivity);
    }

    @Test
    public void backAsksBeforeQuittingAndDestroyClosesTheDialog() {
        // Back on the game asks for confirmation first.
        host.back();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button keeps the game running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.pump(100);
        assertFalse(host.game.isFinishing());

        host.back();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump(100);
        assertTrue(host.game.isFinishing());

        // A third Back opens a dialog that is still showing when the game is destroyed.
        host.back();
        host.destroyGame(); // the host's destroy reaches the SDK's teardown
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginAndCheckOrderCallsDoNothing() {
        // Neither call answers the game, reaches the server or starts an activity.
        host.call("ylLogin", null);
        host.call("ylCheckOrder", "{\"productId\":\"p1\",\"productName\":\"gem\",\"productDesc\":\"gem\",\"price\":6,"
                + "\"orderID\":\"cp1\",\"extension\":\"\",\"serverId\":\"1\",\"serverName\":\"s1\",\"roleId\":\"r1\","
                + "\"roleName\":\"hero\",\"roleLevel\":\"\",\"vip\":\"\"}");
        host.pump(500);
        assertTrue(host.unityMessages().isEmpty());
        assertTrue(host.server.events().isEmpty());
        assertTrue(host.startedIntents.isEmpty());
    }

    @Test
    public void applyUpdateWithoutABrowserOnlyToasts() {
        // Nothing in the test can open the link, so the SDK only toasts.
        host.call("ylApplyUpdate", "http://127.0.0.1:18080/app.apk");
        host.pump(100);
        assertEquals("请下载浏览器", host.toasts.get(0));
        assertTrue(host.startedIntents.isEmpty());
    }
}
