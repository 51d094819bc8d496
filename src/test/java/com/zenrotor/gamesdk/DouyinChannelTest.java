package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: the Douyin union channel (DY_XXB set): init, login and pay through GBCommonSDK / IUnionService. */
@RunWith(RobolectricTestRunner.class)
public class DouyinChannelTest {
    private Host host;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("DY_XXB", "1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        host = new Host(false).start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void unionLoginAndPayAnswerTheGame() {
        host.call("ylInit", null);
        host.pump(3000);
        assertTrue(host.startedIntents.isEmpty()); // the union signs in: no SDK login screen
        assertTrue(host.unityMessages().get(1), host.unityMessages().get(1).startsWith("OnYLLoginResult|"));
        assertTrue(host.unityMessages().get(1).contains("\"mem_id\":\"10001\""));
        assertEquals("[登录成功]", host.toasts.toString());
        assertTrue(host.server.events().toString(), host.server.events().get(1).startsWith("login|2|"));

        host.call("ylPay", payJson("cp1"));
        host.pump(2000);
        assertEquals("OnYLPayResult|{\"cpOrderID\":\"cp1\",\"status\":\"false\"}", last());
        assertEquals("用户取消支付", host.toasts.get(1));

        GBCommonSDK.setNextPayPaid(true); // the union says paid, but the server has not settled the order
        host.call("ylPay", payJson("cp2"));
        host.pump(2000);
        assertEquals("OnYLPayResult|{\"cpOrderID\":\"cp2\",\"status\":\"false\"}", last());
        assertEquals(4, host.unityMessages().size());
    }

    private String last() {
        return host.unityMessages().get(host.unityMessages().size() - 1);
    }

    private static String payJson(String cpOrder) {
        return "{\"productId\":\"p1\",\"productName\":\"gem\",\"productDesc\":\"60 gems\",\"price\":6,\"orderID\":\""
                + cpOrder + "\",\"extension\":\"x\",\"serverId\":\"1\",\"serverName\":\"s1\",\"roleId\":\"r1\","
                + "\"roleName\":\"hero\",\"roleLevel\":\"3\",\"vip\":\"\"}";
    }
}
