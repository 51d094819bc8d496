package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.zenrotor.sdkmaster.https.HttpClientUtils;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Jobs 16-18: ylPay opens the pay screen, also when the discount text cannot be read; close cancels; native Alipay cancelled, then paid; a page without pay types. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends PaySession {

    @Test
    public void payScreenCancelThenAlipayCancelledThenPaid() {
        host.call("ylInit", null);
        host.pump(2000);
        loginByPhone();

        pay("cp1", 6);
        assertTrue(host.top() instanceof MasterActivity);
        String screen = screen();
        // No vouchers are offered, hence 0 usable.
        for (String shown : new String[]{"gem", "6.0元", "支付宝", "平台币", "0张可用", "立即支付"}) {
            assertTrue(screen, screen.contains(shown));
        }
        // Counted before the closes, so the first close is shown to send nothing.
        int messages = host.unityMessages().size();
        click("zenrotor_tv_voucher");
        host.pump(300);
        click("zenrotor_title_close"); // closes only the voucher list: no answer yet
        host.pump(300);
        assertEquals(messages, host.unityMessages().size());
        assertTrue(host.top() instanceof MasterActivity);
        // The second close acts on the pay screen itself and answers the game.
        click("zenrotor_title_close");
        host.pump(300);
        assertEquals(messages + 1, host.unityMessages().size());
        assertEquals(payResult("cp1", false), lastMessage());
        assertEquals("用户取消支付", lastToast());
        // Cancelling brings the game's own activity back on top.
        assertTrue(host.top() == host.game);

        pay("cp2", 6);
        click("btn_pay"); // the Alipay stand-in answers 6001 (cancelled)
        host.pump(3000);
        assertEquals(payResult("cp2", false), lastMessage());
        assertEquals("用户取消支付", lastToast());
        assertTrue(host.top() == host.game);

        String orderId = pay("cp3", 6);
        // 9000 from the pay task makes the SDK ask the server for the order's state.
        PayTask.setNextResultStatus("9000");
        click("btn_pay");
        host.pump(800);
        assertEquals("查询支付结果...", lastToast());
        // The order is marked paid only after the query has begun, so success comes from a later
        // query.
        host.server.markPaid(orderId);
        host.pump(2500);
        assertEquals(payResult("cp3", true), lastMessage());
        assertEquals("充值成功", lastToast());
        assertTrue(host.top() == host.game);

        host.server.offerNoPayTypes(); // a pay page without pay types: the screen says so and closes
        host.call("ylPay", payJson("cp4", 6));
        host.pump(1500);
        assertEquals("获取支付信息失败", lastToast());
        assertTrue(host.top() == host.game);
    }

    @Test
    public void payScreenOpensWhenTheDiscountReplyIsNotJson() {
        host.call("ylInit", null);
        host.pump(2000);
        loginByPhone();
        // The client is replaced with one that rewrites answers from the host pay.example.
        HttpClientUtils http = HttpClientUtils.getInstance();
        OkHttpClient client = http.getHttpClient();
        ReflectionHelpers.setField(http, "httpClient", client.newBuilder().addInterceptor(chain ->
                "pay.example".equals(chain.request().url().host()) // the discount server answers with a web page
                        ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                                .body(ResponseBody.create("<html>维护中</html>", MediaType.get("text/html; charset=utf-8"))).build()
                        : chain.proceed(chain.request())).build());
        try {
            pay("cp4", 6);
            assertTrue(host.top() instanceof MasterActivity);
        } finally {
            // HttpClientUtils is shared, so without restoring it the interceptor would reach later
            // tests in the same JVM.
            ReflectionHelpers.setField(http, "httpClient", client);
        }
    }
}
