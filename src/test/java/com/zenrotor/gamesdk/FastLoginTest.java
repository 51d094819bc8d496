package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the login screen reopened with a saved account logs in by itself; 切换账号 and a switch-account logout open the selector alone (job 15). */
@RunWith(RobolectricTestRunner.class)
public class FastLoginTest extends PaySession {

    @Test
    public void initAgainAfterLoginLogsInFastAndSwitchAccountOpensTheSelector() throws Exception {
        init();
        loginByPhone();
        host.pump(1000);
        String token = lastLogin().getString("token");

        // With a saved account a second init shows the welcome first, then logs in with no input
        // and gets a new token.
        host.call("ylInit", null);
        host.pump(1000);
        assertTrue(screen().contains("欢迎您，" + PHONE));
        // This pump lets the automatic login finish, so the count covers the phone login and this
        // one.
        host.pump(3000);
        assertEquals(2, logins());
        assertNotEquals(token, lastLogin().getString("token"));
        String memId = lastLogin().getString("mem_id");

        host.call("ylInit", null);
        host.pump(1000);
        // Counted before the click, so the helper checks only the intents started after it.
        int started = host.startedIntents.size();
        Host.find(host.top().getWindow().getDecorView(), "切换账号").performClick();
        host.pump(1000);
        // Switching first logs the account out on the server, with 2 as the type field.
        assertTrue(host.server.events().stream().anyMatch(e -> e.startsWith("logout|2|")));
        selectorAloneThenLogin(started, memId, "13900139000");

        started = host.startedIntents.size(); // a switch-account logout ends the same way
        InnerSdkManager.getInstance().logoutExecute(InnerSdkManager.TYPE_SWITCH_ACCOUNT);
        selectorAloneThenLogin(started, lastLogin().getString("mem_id"), "13700137000");
    }
}
