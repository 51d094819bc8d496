package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 44: 一键试玩 takes a guest account from regone, and the try-play screen registers it and logs in. */
@RunWith(RobolectricTestRunner.class)
public class TryPlayTest extends PaySession {

    @Test
    public void tryPlayRegistersTheGuestAccountThatRegoneHandsOut() throws Exception {
        init();
        // nothing in the SDK starts the quick-login screen (job 43): Android starts it as for any app's intent
        host.game.startActivity(new Intent(host.game, MasterActivity.class).setAction("com.xdw.hs.quick.login"));
        host.pump(300);
        Host.find(host.top().getWindow().getDecorView(), "一键试玩").performClick();
        host.pump(1500);
        assertEquals("com.xdw.hs.tryplay", host.top().getIntent().getAction());

        View form = host.top().getWindow().getDecorView();
        String guest = first(form, EditText.class).getText().toString();
        first(form, CheckBox.class).performClick();
        Host.find(form, "进入游戏").performClick();
        host.pump(3000);
        assertTrue(lastLogin().getString("mem_id").length() > 0);
        assertEquals("登录成功", lastToast());
        assertEquals(guest, UserLoginInfodao.getInstance(host.game).getUserInfoLast().username);
    }
}
