package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17's vouchers: one chosen on the pay screen lowers what the server takes; one preset by the server is shown. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPayTest extends PaySession {

    @Test
    public void chosenVoucherPaysTheOrderAndAPresetOneIsShown() {
        init();
        loginByPhone();
        int voucher = host.server.giveVoucher(PHONE, "满5减1", 1, 5);
        host.server.giveVoucher(PHONE, "满10减3", 3, 10);
        host.server.topUp(PHONE, 5);
        host.server.giveGameCoins(PHONE, 1); // the screen lets 5 + 1 coins cover 6; the server takes platform coins only

        pay("cp1", 6);
        assertTrue(screen().contains("2张可用"));
        click("zenrotor_tv_voucher");
        host.pump(1000);
        ListView vouchers = (ListView) view("taskList_lv");
        vouchers.performItemClick(null, 1, 1); // 满10 does not apply to 6: ignored
        vouchers.performItemClick(null, 0, 0);
        host.pump(300);
        assertTrue(screen(), screen().contains("满5减1") && screen().contains("5.0元"));
        ((RecyclerView) view("huo_rv_pay")).getChildAt(1).performClick(); // 平台币
        host.pump(100);
        click("btn_pay");
        host.pump(1500);
        assertEquals(payResult("cp1", true), lastMessage()); // 6 - 1 fits the 5 platform coins

        host.server.presetVoucher(PHONE, voucher);
        pay("cp2", 6); // the SDK fetches the preset voucher's details before it opens the screen
        assertTrue(screen(), screen().contains("满5减1") && screen().contains("5.0元"));
    }
}
