package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrotor.sdkmaster.ui.activity.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 15 (logout), 9 (quick login with the saved account) and 12 (the anti-addiction block, whose 确定 logs out to the selector). */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest extends PaySession {

    @Test
    public void quickLoginAfterLogoutMeetsTheAntiAddictionBlock() throws Exception {
        init();
        loginByPhone();
        host.pump(1000);
        // The uuid from this login is the one the block is set for.
        String uuid = lastLogin().getString("uuid");
        String memId = lastLogin().getString("mem_id");

        host.call("ylLogout", null);
        host.pump(1500);
        assertTrue(host.top() instanceof MasterActivity); // logout reopens the login screen
        assertTrue(host.server.events().stream().anyMatch(e -> e.startsWith("logout|2|")));

        // Set before the quick login, so that login meets the block.
        host.server.blockForAntiAddiction(uuid, "未成年人当前时段不可游戏");
        openLoginTab();
        click("btn_quick");
        host.pump(2500);
        assertEquals(1, logins()); // the blocked login never reaches the game
        assertEquals("com.xdw.hs.anti", host.startedIntents.get(host.startedIntents.size() - 1).getAction());
        assertTrue(screen().contains("未成年人当前时段不可游戏"));

        host.back(); // ignored
        // Intents counted from here, so the check covers only what 确定 starts.
        int started = host.startedIntents.size();
        Host.find(host.top().getWindow().getDecorView(), "确定").performClick();
        // Another number, so a new mem_id shows that the old account was not reused.
        selectorAloneThenLogin(started, memId, "13900139000");
    }
}
