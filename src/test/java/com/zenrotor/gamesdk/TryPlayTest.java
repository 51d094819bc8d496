package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;
import com.zenrotor.sdkmaster.ui.view.MasterQuickLoginView;
import com.zenrotor.sdkmaster.ui.view.MasterTryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 43-44: a wrong SMS code on the quick-login screen; 一键试玩 takes a guest account from regone, the try-play screen registers it and logs in. */
@RunWith(RobolectricTestRunner.class)
public class TryPlayTest extends PaySession {

    @Test
    public void tryPlayRegistersTheGuestAccountThatRegoneHandsOut() throws Exception {
        init();
        // nothing in the SDK starts the quick-login screen (job 43): Android starts it as for any app's intent
        host.game.startActivity(new Intent(host.game, MasterActivity.class).setAction("com.xdw.hs.quick.login"));
        host.pump(300);
        View quick = host.top().getWindow().getDecorView();
        MasterQuickLoginView quickView = first(quick, MasterQuickLoginView.class);
        ((EditText) ReflectionHelpers.getField(quickView, "phoneEdit")).setText(PHONE);
        ((EditText) ReflectionHelpers.getField(quickView, "codeEdit")).setText("123456"); // no code was sent
        Host.find(quick, "登录").performClick(); // the server refuses the code, the login error is reported
        host.pump(800);
        // Both failures read 登录失败 followed by the reason.
        assertEquals("登录失败验证码错误", lastToast());

        Host.find(host.top().getWindow().getDecorView(), "一键试玩").performClick();
        host.pump(1500);
        // 一键试玩 opens the try-play screen, which is recognised by its intent action.
        assertEquals("com.xdw.hs.tryplay", host.top().getIntent().getAction());

        View form = host.top().getWindow().getDecorView();
        // The guest name regone handed out. The end of the test checks that this name is the one
        // saved.
        String guest = first(form, EditText.class).getText().toString();
        first(form, CheckBox.class).performClick();
        EditText password = ReflectionHelpers.getField(first(form, MasterTryView.class), "password_et");
        String guestPassword = password.getText().toString();
        // Emptying the password first checks that an empty field is refused before the real login
        // happens.
        password.setText("");
        Host.find(form, "进入游戏").performClick();
        host.pump(1000);
        assertEquals("登录失败用户名和密码不能为空", lastToast());
        password.setText(guestPassword); // the player puts the password back and taps again
        Host.find(form, "进入游戏").performClick();
        host.pump(3000);
        // A non-empty mem_id shows the login result reached the game.
        assertTrue(lastLogin().getString("mem_id").length() > 0);
        assertEquals("登录成功", lastToast());
        assertEquals(guest, UserLoginInfodao.getInstance(host.game).getUserInfoLast().username);
    }
}
