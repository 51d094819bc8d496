package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.unity3d.player.UnityPlayer;
import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;
import com.zenrotor.sdkweb.js.JSCommonApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Jobs 26 and 28: the user-center page's account calls (token, method probe, album save, float switch, account pick, logout). */
public class JsAccountTest extends WebSteps {
    @Test
    public void bridgeAccountCallsActOnTheSession() throws Exception {
        login(PHONE);
        tapBall(1);
        FloatMenuWebActivity page = (FloatMenuWebActivity) host.top();
        JSCommonApi huo = huo(page);

        String token = huo.getToken();
        // The login's token is 32 characters.
        assertEquals(32, token.length());
        huo.setToken("t2");
        assertEquals("t2", huo.getToken());
        // The pump lets whatever resetToken posts run before the read.
        huo.resetToken();
        host.pump(50);
        assertEquals("", huo.getToken());
        // Restored so the later calls act on the real session.
        huo.setToken(token);
        // isSupportMethod only looks the name up and answers "1" or "0" as strings.
        assertEquals("1", huo.isSupportMethod("{\"methodName\":\"setToken\"}"));
        assertEquals(token, huo.getToken()); // asked about, not called
        assertEquals("1", huo.isSupportMethod("{\"methodName\":\"getSysName\"}"));
        assertEquals("0", huo.isSupportMethod("{\"methodName\":\"noSuchMethod\"}"));

        // Saving needs mounted storage and a view with a size to draw.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReflectionHelpers.setField(webview(page), "mRight", 320); // Robolectric's WebView takes no size; a device's fills the page
        ReflectionHelpers.setField(webview(page), "mBottom", 480);
        huo.saveToAlbum();
        host.pump(300);
        assertTrue(host.top() instanceof UtilsTransActivity); // utilcode asks for the storage permission
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The arrays are empty, so the result rests on the grants made just above.
        host.top().onRequestPermissionsResult(1, new String[0], new int[0]);
        host.pump(300);
        assertEquals("账号已保存到手机", lastToast());
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(app.getContentResolver()).getInsertStatements();
        // The image is named after the account, here the phone number.
        assertEquals(PHONE, saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));

        View ball = ReflectionHelpers.getField(toolBar(), "mImageView");
        // 0 takes the ball off the window. 1 may show a new view, so the field is read again.
        huo.switchFloat(0);
        host.pump(100);
        assertFalse(ball.isAttachedToWindow());
        huo.switchFloat(1);
        host.pump(500);
        assertTrue(((View) ReflectionHelpers.getField(toolBar(), "mImageView")).isAttachedToWindow());

        UnityPlayer.clearSentMessages();
        // The picked account reaches the game as OnYLLoginResult, becomes the bridge's token, and
        // closes the page.
        huo.selectAccountLogin("20002", "tk-20002");
        host.pump(1500);
        JSONObject login = new JSONObject(unityMessages("OnYLLoginResult").get(0));
        assertEquals("20002", login.getString("mem_id"));
        assertEquals("tk-20002", login.getString("token"));
        assertEquals("tk-20002", huo.getToken());
        assertTrue(page.isFinishing());

        tapBall(1);
        page = (FloatMenuWebActivity) host.top();
        // Counted first, so the next start after logout is the login action.
        int started = host.startedIntents.size();
        huo(page).logout();
        host.pump(1500);
        assertTrue(page.isFinishing());
        // The same logout type that switching accounts sends.
        assertTrue(eventTypes().toString(), eventTypes().contains("logout|2"));
        assertNull(toolBar()); // the float ball is gone
        assertEquals("com.xdw.hs.login", host.startedIntents.get(started).getAction()); // the game reopens the login
        assertTrue(host.top() instanceof MasterActivity);
    }
}
