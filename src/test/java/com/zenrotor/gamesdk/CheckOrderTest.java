package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.zenrotor.gamesdk.listener.OnCheckUserOrderListener;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.QueryOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Job 38: after setCheckOrder(ctx,true) the game can ask by its own order id or the SDK's (v8/order/query). */
@RunWith(RobolectricTestRunner.class)
public class CheckOrderTest extends PaySession {
    private final List<Object> answers = new ArrayList<>();
    private final OnCheckUserOrderListener listener = new OnCheckUserOrderListener() {
        @Override
        public void paymentSuccess(QueryOrderInfo info) {
            answers.add(info);
        }

        @Override
        public void paymentError(String msg, int code) {
            answers.add(msg + "|" + code);
        }
    };

    @Test
    public void checksPaidUnpaidAndUnknownOrders() {
        host.call("ylInit", null);
        host.pump(2000);
        loginByPhone();
        // setCheckOrder is turned on before paying, so the orders made below can be looked up by
        // their cp ids.
        InnerSdkManager.getInstance().setCheckOrder(host.game, true);

        String paid = pay("cp1", 6);
        // "9000" is the Alipay SDK's success status.
        PayTask.setNextResultStatus("9000");
        click("btn_pay");
        host.pump(800);
        // The server settles the order only after the client reports success.
        host.server.markPaid(paid);
        host.pump(2500);
        String unpaid = pay("cp2", 6);
        // Closing the pay page leaves cp2 unpaid.
        click("zenrotor_title_close");
        host.pump(300);

        InnerSdkManager.getInstance().checkUserCPOrder("cp1", listener);
        InnerSdkManager.getInstance().checkUserOrder(unpaid, listener);
        InnerSdkManager.getInstance().checkUserCPOrder("cp9", listener);
        host.pump(1000);
        assertEquals(3, answers.size());
        // cp9 was asked last but answered first: an unknown cp id is answered at once, without a
        // request.
        assertEquals("支付失败，订单不存在|-1", answers.get(0)); // no mapping: answered at once
        // An unpaid order looked up by the SDK's id answers "支付失败|-1".
        assertTrue(answers.contains("支付失败|-1"));
        QueryOrderInfo info = (QueryOrderInfo) answers.stream().filter(a -> a instanceof QueryOrderInfo).findFirst().get();
        assertEquals(paid, ReflectionHelpers.getField(info, "orderId"));
        assertEquals("cp1", ReflectionHelpers.getField(info, "cp_order_id"));
        assertEquals("2", ReflectionHelpers.getField(info, "status"));
        assertEquals("p1", ReflectionHelpers.getField(info, "productId"));
        assertEquals("r1", ReflectionHelpers.getField(info, "role_id"));
        // The real amount is the 6 passed to pay().
        assertEquals(6f, (float) ReflectionHelpers.getField(info, "realAmount"), 0.001);
    }
}
