package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenrotor.sdkmaster.SdkConstant;
import com.zenrotor.sdkmaster.https.NetworkApi;
import com.zenrotor.sdkmaster.model.Mem;
import com.zenrotor.sdkmaster.model.Sms;
import com.zenrotor.sdkmaster.model.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 48: the NetworkApi calls that nothing in the SDK makes yet, answered from what they send and the server's state. */
@RunWith(RobolectricTestRunner.class)
public class UnusedCallsTest extends PaySession {

    @Test
    public void unusedCallsAnswerFromTheirInputAndTheServersState() throws Exception {
        init();
        loginByPhone();
        JSONObject login = lastLogin();
        String memId = login.getString("mem_id");
        NetworkApi api = NetworkApi.getInstance();

        // queryUser takes the uuid from the login result and answers with that account's mem_id.
        assertEquals(memId, api.queryUser(login.getString("uuid")).execute().body().data.mem_id);
        assertEquals("用户不存在", api.queryUser("nobody").execute().body().msg);
        // getoaid hands out a token that differs from the logged-in one.
        assertNotEquals(SdkConstant.userToken, api.getoaid("oaid1").execute().body().data.getUser_token());
        assertEquals("alipay,ptbpay", api.getPluginList().execute().body().data);

        host.server.floatCounts(3, 0);
        // Before bindWS the answer is 未绑定. After it, the answer is the first count set above (3).
        assertEquals("未绑定", api.getMsgWS(memId).execute().body().msg);
        api.bindWS(memId, "client1").execute();
        assertEquals("3", api.getMsgWS(memId).execute().body().msg);

        api.onlineLog().execute();
        api.adReward("level3").execute();
        // Both reports carry the logged-in mem_id; the ad report also carries its position.
        assertTrue(host.server.reports().containsAll(List.of("heartbeat|" + memId, "ad|" + memId + "|level3")));

        String other = "13900139000";
        // No code has been sent to this number yet, so any code is refused.
        assertEquals("验证码错误", api.bindMobile(SdkConstant.userToken, other, "123456").execute().body().msg);
        api.send(new Sms(2, other)).execute();
        // The last code the server sent to that number binds it to the current account, and the
        // mem_id is kept.
        User bound = api.bindMobile(SdkConstant.userToken, other, host.server.lastSmsCode(other)).execute().body().data;
        assertEquals(memId, bound.mem_id);

        Sms sms = new Sms(2, "13700137000");
        api.send(sms).execute();
        sms.code = host.server.lastSmsCode(sms.mobile);
        // regm needs the code from send(). The new account is named after the mobile and is a
        // separate member.
        User registered = api.regm(sms, new Mem(sms.mobile, "pw1234")).execute().body().data;
        assertEquals(sms.mobile, registered.username);
        assertNotEquals(memId, registered.mem_id);
    }
}
