package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.unity3d.player.UnityPlayerActivity;
import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4, 14, 7 and 11 from the screen that init opens, with the events (34) and the saved account (35). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends PaySession {

    @Test
    public void selectorLinksThenPhoneLoginReportsToTheGameAndSavesTheAccount() throws Exception {
        init();
        View root = host.top().getWindow().getDecorView();
        // The agreement box is not ticked yet, so the SDK only toasts.
        Host.find(root, "账号登录").performClick();
        host.pump(100);
        assertEquals("请先阅读并同意用户政策和隐私协议", lastToast());
        host.back(); // the login screen cannot be dismissed
        assertTrue(host.top() instanceof MasterActivity);

        TextView links = (TextView) Host.find(root, "阅读并同意《用户协议》和《隐私政策》");
        ((Spanned) links.getText()).getSpans(0, 11, ClickableSpan.class)[0].onClick(links);
        host.pump(300);
        assertTrue(host.top() instanceof FloatMenuWebActivity);
        // This action marks the agreement page among the started intents.
        assertEquals("com.xdw.hs.agree", host.top().getIntent().getAction());
        assertTrue(screen().contains("用户协议"));
        host.top().finish();
        host.pump(100);

        // This ticks the agreement box before opening the phone tab.
        openLoginTab();
        click("tv_agreement");
        host.pump(300);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("app/reg/agreement"));
        host.top().finish();
        host.pump(100);

        // With an empty number the code request is refused before any server call.
        click("bt_getcode");
        host.pump(100);
        assertEquals("请输入手机号", lastToast());
        ((EditText) view("dittext_input")).setText("12345");
        // A 5-digit number is refused as malformed.
        click("bt_getcode");
        host.pump(100);
        assertEquals("请输入正确的手机号码", lastToast());
        ((EditText) view("dittext_input")).setText(PHONE);
        click("btn_register"); // no code sent yet: the server refuses and the game hears that the login failed
        host.pump(800);
        assertEquals("登录失败验证码错误", lastToast());
        assertEquals("loginFailed", lastLogin().getString("loginType"));

        // Now a code is requested first, so the server accepts the login.
        submitPhoneLogin(PHONE);
        JSONObject login = lastLogin();
        assertEquals("android", login.getString("loginType"));
        assertFalse(login.getString("token").isEmpty());
        assertFalse(login.getString("mem_id").isEmpty());
        assertTrue(host.top() instanceof UnityPlayerActivity);
        // Both login|1 and login|2 must be reported. Their order is not checked.
        assertTrue(host.server.events().toString(), host.server.events().stream().anyMatch(e -> e.startsWith("login|1|")));
        assertTrue(host.server.events().toString(), host.server.events().stream().anyMatch(e -> e.startsWith("login|2|")));

        // A successful login also stores the account in the local database.
        UserInfo saved = UserLoginInfodao.getInstance(host.game).getUserInfoLast();
        assertEquals(PHONE, saved.username);
        assertFalse(saved.fastoken.isEmpty());
    }
}
