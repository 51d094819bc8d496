package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;

import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkmaster.ui.view.MasterTitleView;
import com.zenrotor.sdkweb.js.JSCommonApi;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 19, 27 and 28: a non-native pay type opens the web pay page; its JS sets the title bar; coming back or the page's JS queries the order. */
@RunWith(RobolectricTestRunner.class)
public class WebPayTest extends PaySession {

    @Test
    public void webPayPageQueriesTheOrder() {
        // With unionpay first, btn_pay goes to the web pay page instead of a native pay.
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
        // The WebView runs no script here, so the page's JS calls are made on the registered huo
        // object directly.
        JSCommonApi huo = (JSCommonApi) shadowOf(first(host.top().getWindow().getDecorView(), WebView.class)).getJavascriptInterface("huo");
        huo.setTitle("{\"title\":\"银联支付\"}");
        // #FF0000 is checked below as Color.RED.
        huo.setTitleColor("{\"color\":\"#FF0000\"}");
        // Type 0 hides the title bar (View.GONE).
        huo.setTitleVisibility("{\"type\":0}");
        host.pump(50);
        MasterTitleView title = first(host.top().getWindow().getDecorView(), MasterTitleView.class);
        assertEquals("银联支付\n", Host.texts(title));
        assertEquals(Color.RED, ((ColorDrawable) title.getBackground()).getColor());
        assertEquals(View.GONE, title.getVisibility());
        host.top().onWindowFocusChanged(false); // the player goes to the bank's app and comes back unpaid
        host.top().onWindowFocusChanged(true);
        host.top().onWindowFocusChanged(true); // focus back again (e.g. from a dialog) queries no second time
        host.pump(100);
        // One query toast after the return.
        assertEquals("查询支付结果...", lastToast());
        host.pump(2500);
        // Exactly one failed result for cp1: the two focus gains led to only one query.
        assertEquals(List.of(payResult("cp1", false)), host.unityMessages().stream().filter(m -> m.contains("cp1")).collect(Collectors.toList()));
        assertEquals("支付失败", lastToast());
        assertTrue(host.top() == host.game);

        String order2 = pay("cp2", 6);
        click("btn_pay");
        host.pump(800);
        // The order is marked paid before the page's payResult, so the server already holds it as
        // paid when the result is handled.
        host.server.markPaid(order2);
        WebView web = first(host.top().getWindow().getDecorView(), WebView.class);
        ((JSCommonApi) shadowOf(web).getJavascriptInterface("huo"))
                .payResult("{\"order_id\":\"" + order2 + "\",\"status\":\"2\",\"cp_status\":\"2\",\"msg\":\"\"}");
        host.pump(1000);
        assertEquals(payResult("cp2", true), lastMessage());
        assertEquals("充值成功", lastToast());
        assertTrue(host.top() == host.game);

        // wxpay is now first. With WeChat not installed, the pay fails at once and the game comes
        // back on top.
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
