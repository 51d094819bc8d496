package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the Douyin union channel (DY_XXB set): init, login and pay through GBCommonSDK / IUnionService. */
@RunWith(RobolectricTestRunner.class)
public class DouyinChannelTest extends PaySession {
    @Before
    @Override
    public void setUp() {
        // The setting must be in place before super.setUp(), so the host starts on this channel.
        Host.setting("DY_XXB", "1");
        super.setUp();
    }

    @Test
    public void unionLoginAndPayAnswerTheGame() {
        host.call("ylInit", null);
        host.pump(3000);
        assertTrue(host.startedIntents.isEmpty()); // the union signs in: no SDK login screen
        // The login result is the second message sent to the game.
        assertTrue(host.unityMessages().get(1), host.unityMessages().get(1).startsWith("OnYLLoginResult|"));
        assertTrue(host.unityMessages().get(1).contains("\"mem_id\":\"10001\""));
        assertEquals("[登录成功]", host.toasts.toString());
        assertTrue(host.server.events().toString(), host.server.events().get(1).startsWith("login|2|"));

        host.call("ylPay", payJson("cp1", 6));
        host.pump(2000);
        // 6 yuan × 100 = 600 cents.
        assertEquals(600, GBCommonSDK.lastPayInfo().getAmountInCent()); // 6 yuan in cents
        // By default the union does not pay, so the game gets false and a cancel toast.
        assertEquals("OnYLPayResult|{\"cpOrderID\":\"cp1\",\"status\":\"false\"}", lastMessage());
        assertEquals("用户取消支付", host.toasts.get(1));

        GBCommonSDK.setNextPayPaid(true); // the union says paid, but the server has not settled the order
        host.call("ylPay", payJson("cp2", 6));
        host.pump(2000);
        // The result follows the server's settlement, not the union's answer.
        assertEquals("OnYLPayResult|{\"cpOrderID\":\"cp2\",\"status\":\"false\"}", lastMessage());
        // 4 messages: the first two plus one result for each pay call.
        assertEquals(4, host.unityMessages().size());
    }
}
