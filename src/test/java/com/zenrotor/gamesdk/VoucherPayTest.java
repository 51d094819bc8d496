package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.gamesdk.listener.OnCheckUserOrderListener;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.QueryOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 17's vouchers: a chosen or a preset one lowers what the server takes, and serves one paid order. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPayTest extends PaySession {

    @Test
    public void chosenAndPresetVouchersPayTheDiscountedPriceOnce() {
        init();
        loginByPhone();
        // The arguments are name, amount off and minimum order: 满5减1 takes 1 off an order of at
        // least 5.
        host.server.giveVoucher(PHONE, "满5减1", 1, 5);
        int preset = host.server.giveVoucher(PHONE, "满10减3", 3, 10);
        // A balance of 20 covers both paid orders (5 and 9) in platform coins.
        host.server.topUp(PHONE, 20);

        String first = pay("cp1", 6);
        // On an order of 6 both vouchers count as usable, even though 满10减3 cannot apply.
        assertTrue(screen().contains("2张可用"));
        click("zenrotor_tv_voucher");
        host.pump(1000);
        ListView vouchers = (ListView) view("taskList_lv");
        vouchers.performItemClick(null, 1, 1); // 满10 does not apply to 6: ignored
        // Position 0 is 满5减1: 6 - 1 = 5.0元.
        vouchers.performItemClick(null, 0, 0);
        host.pump(300);
        assertTrue(screen(), screen().contains("满5减1") && screen().contains("5.0元"));
        payWithPlatformCoins();
        assertEquals(payResult("cp1", true), lastMessage());
        assertEquals(5f, paidAmount(first), 0.001);

        pay("cp2", 12);
        assertTrue(screen(), screen().contains("1张可用")); // 满5减1 is used up
        click("zenrotor_title_close");
        host.pump(300);

        // The preset voucher is chosen by the id giveVoucher returned. The price is 12 - 3 = 9.0元.
        host.server.presetVoucher(PHONE, preset);
        String third = pay("cp3", 12); // the SDK fetches the preset voucher's details before it opens the screen
        assertTrue(screen(), screen().contains("满10减3") && screen().contains("9.0元"));
        payWithPlatformCoins(); // without opening the voucher list
        assertEquals(payResult("cp3", true), lastMessage());
        assertEquals(9f, paidAmount(third), 0.001);
    }

    private void payWithPlatformCoins() {
        ((RecyclerView) view("huo_rv_pay")).getChildAt(1).performClick();
        host.pump(100);
        click("btn_pay");
        host.pump(1500);
    }

    /** What v8/order/query answers as the paid order's realAmount, through the SDK's order check. */
    private float paidAmount(String orderId) {
        // The value stays -1 if paymentError runs or no answer comes within the pump, so the
        // amount check fails.
        final float[] amount = {-1};
        InnerSdkManager.getInstance().checkUserOrder(orderId, new OnCheckUserOrderListener() {
            @Override
            public void paymentSuccess(QueryOrderInfo info) {
                // realAmount must be a float field; a Double would fail the unboxing to float.
                amount[0] = ReflectionHelpers.getField(info, "realAmount");
            }

            @Override
            public void paymentError(String msg, int code) {
            }
        });
        host.pump(1000);
        return amount[0];
    }
}
