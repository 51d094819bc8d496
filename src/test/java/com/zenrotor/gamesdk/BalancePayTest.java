package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 17-18 with the platform-coin pay type: refused without balance, settled by the server with it. */
@RunWith(RobolectricTestRunner.class)
public class BalancePayTest extends PaySession {

    @Test
    public void platformCoinsPayOnlyWithEnoughBalance() {
        host.call("ylInit", null);
        host.pump(2000);
        loginByPhone();

        pay("cp1", 6);
        tapPayType(1);
        assertEquals("余额不足", lastToast());
        click("zenrotor_title_back");
        host.pump(300);
        assertEquals(payResult("cp1", false), lastMessage());

        host.server.topUp(PHONE, 10);
        pay("cp2", 6);
        tapPayType(1);
        click("btn_pay");
        host.pump(1000);
        assertEquals(payResult("cp2", true), lastMessage());
        assertEquals("充值成功", lastToast());
        assertTrue(host.top() == host.game);
    }

    private void tapPayType(int row) {
        ((RecyclerView) view("huo_rv_pay")).getChildAt(row).performClick();
        host.pump(100);
    }
}
