package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: one-key login with the carrier's token, and the fall-back to phone login when it fails. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest extends PaySession {

    @Test
    public void oneKeyLoginUsesTheCarrierTokenAndFallsBackOnFailure() throws Exception {
        init();
        View root = host.top().getWindow().getDecorView();
        // The agreement box must be ticked before one-key login is tried.
        first(root, CheckBox.class).performClick();
        // Sets the code, message and token of the next auth answer. 600011 is a failure.
        PhoneNumberAuthHelper.setNextResult("600011", "无SIM卡", "");
        Host.find(root, "本机号码一键登录").performClick();
        host.pump(500);
        assertEquals("无SIM卡\n 一键登录失败切换到其他登录方式", lastToast());
        assertNotNull(view("bt_getcode")); // the phone login tab

        ((MasterActivity) host.top()).onLoginBack(); // the tab view's close icon
        // The view tree was rebuilt after onLoginBack, so the root is fetched again.
        root = host.top().getWindow().getDecorView();
        first(root, CheckBox.class).performClick();
        // 600000 with a token is taken as success.
        PhoneNumberAuthHelper.setNextResult("600000", "获取token成功", "carrier-token");
        Host.find(root, "本机号码一键登录").performClick();
        // Longer pump: the token goes to the server before the login reaches the game.
        host.pump(3500);
        assertFalse(lastLogin().getString("mem_id").isEmpty());
        // Accounts from one-key login are saved with the "ali_" prefix.
        assertTrue(UserLoginInfodao.getInstance(host.game).getUserInfoLast().username.startsWith("ali_"));
    }
}
