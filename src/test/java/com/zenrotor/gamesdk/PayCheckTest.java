package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16's checks: showPay/checkPayParams refusals, a payload with a key missing and a preorder error reach the game as status false. */
@RunWith(RobolectricTestRunner.class)
public class PayCheckTest extends PaySession {

    @Test
    public void refusedPaysAnswerFalse() {
        // Pay before any login: the SDK refuses it.
        host.call("ylInit", null);
        host.pump(2000);
        host.call("ylPay", payJson("cp0", 6));
        host.pump(400);
        assertTrue(host.toasts.toString(), host.toasts.contains("请先登录！"));
        // The check-failure toast follows "请先登录！".
        assertTrue(lastToast().startsWith("参数错误："));
        assertEquals(payResult("cp0", false), lastMessage());

        loginByPhone();
        // A price of 0 is refused by the SDK before any server call.
        host.call("ylPay", payJson("cp1", 0));
        host.pump(400);
        assertTrue(host.toasts.toString(), host.toasts.contains("商品价格不能为空！"));
        assertEquals(payResult("cp1", false), lastMessage());

        host.call("ylPay", payJson("cp2", -1)); // passes the SDK's check, the server refuses the preorder
        host.pump(1000);
        assertEquals(payResult("cp2", false), lastMessage());
        assertEquals("商品价格错误", lastToast());

        // No pump: the refusal for a missing key reaches the game at once.
        host.call("ylPay", payJson("cp3", 6).replace("\"productDesc\":\"60 gems\",", "")); // a key missing
        assertEquals(payResult("cp3", false), lastMessage());
        // Counted before the two quick calls, to show the refused one sends nothing.
        int messages = host.unityMessages().size();
        host.call("ylPay", payJson("cp4", 6));
        host.call("ylPay", payJson("cp5", 7)); // within 300 ms of cp4
        host.pump(1500);
        assertEquals("操作太频繁，请稍后再试！", lastToast());
        assertEquals(messages, host.unityMessages().size());
        // Only one of the two quick calls opened a pay screen.
        assertEquals(1, host.startedIntents.stream().filter(i -> "com.xdw.hs.pay".equals(i.getAction())).count());
        String opened = screen().contains("7.0元") ? "cp5" : "cp4"; // the first answer opens the screen
        click("zenrotor_title_close");
        host.pump(300);
        assertEquals(payResult(opened, false), lastMessage()); // the refused call left the screen's listener
    }
}
