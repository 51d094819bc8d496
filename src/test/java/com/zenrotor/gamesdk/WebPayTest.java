package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkweb.js.JSCommonApi;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 19 and 27: a non-native pay type opens the web pay page; coming back or the page's JS queries the order. */
@RunWith(RobolectricTestRunner.class)
public class WebPayTest extends PaySession {

    @Test
    public void webPayPageQueriesTheOrder() {
        host.server.offerPayTypeFirst("unionpay", "银联");
        host.call("ylInit", null);
        host.pump(2000);
        loginByPhone();

        String order1 = pay("cp1", 6);
        click("btn_pay");
        host.pump(800);
        Intent page = host.startedIntents.get(host.startedIntents.size() - 1);
        assertEquals("com.xdw.hs.otpay", page.getAction());
        assertEquals(order1, page.getStringExtra("orderId"));
        assertTrue(host.top() instanceof FloatMenuWebActivity);
        assertTrue(screen().contains("支付"));
        host.top().onWindowFocusChanged(false); // the player goes to the bank's app and comes back unpaid
        host.top().onWindowFocusChanged(true);
        host.top().onWindowFocusChanged(true); // focus back again (e.g. from a dialog) queries no second time
        host.pump(100);
        assertEquals("查询支付结果...", lastToast());
        host.pump(2500);
        assertEquals(List.of(payResult("cp1", false)), host.unityMessages().stream().filter(m -> m.contains("cp1")).collect(Collectors.toList()));
        assertEquals("支付失败", lastToast());
        assertTrue(host.top() == host.game);

        String order2 = pay("cp2", 6);
        click("btn_pay");
        host.pump(800);
        host.server.markPaid(order2);
        WebView web = first(host.top().getWindow().getDecorView(), WebView.class);
        ((JSCommonApi) shadowOf(web).getJavascriptInterface("huo"))
                .payResult("{\"order_id\":\"" + order2 + "\",\"status\":\"2\",\"cp_status\":\"2\",\"msg\":\"\"}");
        host.pump(1000);
        assertEquals(payResult("cp2", true), lastMessage());
        assertEquals("充值成功", lastToast());
        assertTrue(host.top() == host.game);

        host.server.offerPayTypeFirst("wxpay", "微信");
        pay("cp3", 6);
        click("btn_pay");
        host.pump(1000);
        assertEquals("com.xdw.hs.wxpay", host.startedIntents.get(host.startedIntents.size() - 1).getAction());
        assertTrue(host.toasts.contains("您未安装微信，请先安装微信后使用微信支付"));
        assertEquals(payResult("cp3", false), lastMessage());
        assertTrue(host.top() == host.game);
    }
}
