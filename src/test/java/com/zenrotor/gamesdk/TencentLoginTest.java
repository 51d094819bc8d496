package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.rich.oauth.callback.InitResultCallback;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import rich.AuthPageConfig;
import rich.InitResponseHandler;
import rich.InitResult;
import rich.InitStore;
import rich.LoginManager;

/** Job 6: one-key login through Tencent RichAuth (TENCENT_APPID set), with the rich package behind it. */
@RunWith(RobolectricTestRunner.class)
public class TencentLoginTest extends PaySession {
    @Before
    @Override
    public void setUp() {
        // Set ahead of super.setUp(), so the session starts with the Tencent app id already in
        // place.
        Host.setting("TENCENT_APPID", "1400000001");
        super.setUp();
    }

    @Test
    public void carrierRefusalToastsThenCarrierLoginReachesTheGame() {
        host.call("ylInit", null);
        host.pump(3000);
        // The init answer is the only Unity message so far. The size check of 1 after the refused
        // tap relies on this.
        assertEquals("OnYLInit|{\"versionCode\":1,\"versionName\":\"1.0\"}", host.unityMessages().get(0));
        View root = host.top().getWindow().getDecorView();
        first(root, CheckBox.class).performClick();
        View oneKey = Host.find(root, "本机号码一键登录");
        oneKey.performClick(); // no READ_PHONE_STATE: pre-login and login are refused by the carrier
        host.pump(1000);
        // Exactly one toast, naming the missing permission; its text ends with a newline.
        assertEquals("[登录失败：用户未授权（READ_PHONE_STATE）\n]", host.toasts.toString());
        // Still only the init message: a refused login sends no OnYLLoginResult to Unity.
        assertEquals(1, host.unityMessages().size());
        assertTrue(host.top() instanceof MasterActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // "正在登录..." is hidden again
        AuthPageConfig.Builder page = LoginManager.getInstance().uiConfig; // the carrier page over the landscape game
        // The message shows the actual size when the landscape check fails.
        assertTrue(page.dialogWidth + "x" + page.dialogHeight, page.dialogWidth > page.dialogHeight);

        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission and giving the SIM an operator lets the second tap get past the
        // carrier.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        // Same button as before, because the screen stayed on MasterActivity after the refusal.
        oneKey.performClick();
        host.pump(3000);
        // Index 1: the login result comes right after the init message.
        assertTrue(host.unityMessages().get(1), host.unityMessages().get(1).startsWith("OnYLLoginResult|"));
        assertTrue(host.unityMessages().get(1).contains("\"mem_id\":\"10001\""));
        // Index 1, because the refusal toast is index 0.
        assertEquals("登录成功", host.toasts.get(1));
        assertSame(host.game, host.top());
        // v8/user/txyun_login named the account after the device; the login tail saved it
        assertTrue(UserLoginInfodao.getInstance(app).getUserInfoLast().username.startsWith("tx_"));
    }

    /** rich.InitResponseHandler: how the carrier's init answer becomes success (stored) or a failure code. */
    @Test
    public void initAnswersMapToSuccessOrCodes() throws Exception {
        List<String> out = new ArrayList<>();
        InitStore store = new InitStore();
        InitResponseHandler handler = new InitResponseHandler(store, new InitResultCallback() {
            @Override
            public void initResultSuccess(InitResult result) {
                out.add("ok " + result.infos.get(0).appId + " " + result.infos.get(0).serviceType);
            }

            @Override
            public void initFailure(String errorJson) {
                out.add(errorJson);
            }
        });
        // A null answer, an error status and a missing status each give a failure JSON, and none
        // of them is stored.
        handler.onResult(null);
        handler.onResult(new JSONObject("{\"status\":\"102203\",\"msg\":\"输入参数错误\"}"));
        // With no status the code is 50016, and the answer's msg is kept.
        handler.onResult(new JSONObject("{\"msg\":\"x\"}"));
        assertNull(store.get());
        // Status "0" with info is success: it is stored and handed to the callback parsed.
        handler.onResult(new JSONObject("{\"status\":\"0\",\"info\":[{\"appId\":\"a1\",\"serviceType\":2}]}"));
        // The order of out follows the order of the calls: each callback runs inside onResult, and
        // no pump is needed.
        assertEquals("[{\"code\":55557,\"msg\":\"初始化接口obj为null\"}, {\"code\":102203,\"msg\":\"输入参数错误\"}, "
                + "{\"code\":50016,\"msg\":\"x\"}, ok a1 2]", out.toString());
        assertEquals("a1", store.get().infos.get(0).appId);
    }
}
