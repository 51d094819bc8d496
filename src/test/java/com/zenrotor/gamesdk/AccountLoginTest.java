package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.sdkmaster.inner.InnerSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 8 after showActLogin: the account tab registers an account, then logs it in again; its links fit a 360dp landscape screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real font metrics, as on a device
@Config(qualifiers = "w780dp-h360dp-land-xhdpi")
public class AccountLoginTest extends PaySession {

    @Test
    public void accountTabRegistersThenLogsInWithTheSavedAccount() {
        // The login screen is requested before init.
        InnerSdkManager.getInstance().showActLogin();
        init();
        openAccountTab();
        ((EditText) view("dittext_account_input")).setText("player_01");
        ((EditText) view("edittext_account_pwd")).setText("secret1");
        // The same button id first registers and later logs in, so the label depends on state.
        click("btn_account_register"); // 注册
        host.pump(3000);
        // A registration counts as one login.
        assertEquals(1, logins());

        host.call("ylLogout", null);
        host.pump(1500);
        openAccountTab();
        // After logout, the account field is prefilled with the last account used.
        assertEquals("player_01", ((EditText) view("dittext_account_input")).getText().toString());
        TextView quick = (TextView) Host.find((View) view("dittext_account_input").getParent(), "快速登录"); // below 忘记密码 and 登录
        // The link must be at least one line tall on a 360dp-high landscape screen.
        assertTrue(quick.getHeight() >= quick.getLineHeight()); // not squeezed off the bottom
        click("btn_account_register"); // 登录
        host.pump(3000);
        assertEquals(2, logins());
    }

    private void openAccountTab() {
        openLoginTab();
        // The tab is found by its visible label, so renaming "账号登录" breaks this lookup.
        Host.find(host.top().getWindow().getDecorView(), "账号登录").performClick();
        host.pump(300);
    }
}
