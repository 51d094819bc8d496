package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.sdkmaster.model.PayPageResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 17-18 with the platform-coin pay type: game and platform coins together pay, or are refused when short. */
@RunWith(RobolectricTestRunner.class)
public class BalancePayTest extends PaySession {

    @Test
    public void gameAndPlatformCoinsPayOnlyWhenTogetherEnough() {
        host.call("ylInit", null);
        host.pump(2000);
        loginByPhone();
        // 3 platform coins; the next line adds 1 game coin.
        host.server.topUp(PHONE, 3);
        host.server.giveGameCoins(PHONE, 1);

        // At the 0.5 rate Alipay would charge 3, but the coin check uses the full price of 6.
        host.server.alipayRate(0.5f); // the preselected alipay's half price is not what the coins pay
        pay("cp1", 6);
        tapPayType(1);
        // 3 + 1 = 4, which is less than 6.
        assertEquals("余额不足", lastToast()); // 3 + 1 do not cover 6
        click("zenrotor_title_back");
        host.pump(300);
        assertEquals(payResult("cp1", false), lastMessage());

        // Now 5 platform coins: 1 + 5 = 6 covers the price exactly.
        host.server.topUp(PHONE, 2);
        pay("cp2", 6);
        tapPayType(1);
        click("btn_pay");
        host.pump(1000);
        assertEquals(payResult("cp2", true), lastMessage()); // 1 game coin + 5 platform coins
        assertEquals("充值成功", lastToast());
        assertTrue(host.top() == host.game);

        pay("cp3", 6);
        PayPageResultBean page = host.startedIntents.get(host.startedIntents.size() - 1).getParcelableExtra("data");
        // Both balances are spent: 1 - 1 = 0 and 5 - 5 = 0.
        assertEquals(0f, page.getGm_cnt(), 0.001);
        assertEquals(0f, page.getPtb_cnt(), 0.001);
    }

    private void tapPayType(int row) {
        ((RecyclerView) view("huo_rv_pay")).getChildAt(row).performClick();
        host.pump(100);
    }
}
