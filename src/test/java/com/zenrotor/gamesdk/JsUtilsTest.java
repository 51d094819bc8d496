package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.zenrotor.sdkweb.js.JSCommonApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 28: the bridge's device getters, page storage, clipboard and app probe. */
public class JsUtilsTest extends WebSteps {
    @Test
    public void gettersStorageClipboardAndProbes() {
        JSCommonApi huo = huo(openAgreement());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("1.0", huo.getJsSdkVersion());
        assertEquals("andsdk", huo.getEnvironment());
        assertEquals("android", huo.getSysName());
        assertEquals(app.getPackageName(), huo.getPackname());

        // Page storage takes a JSON key and value; after cleanContent a key reads as "".
        huo.saveContent("{\"key\":\"level\",\"value\":\"12\"}");
        assertEquals("12", huo.getContent("{\"key\":\"level\"}"));
        huo.cleanContent();
        assertEquals("", huo.getContent("{\"key\":\"level\"}"));

        // copyString copies only the content field of its JSON.
        huo.copyString("{\"content\":\"GIFT-8888\"}");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // 1 for an installed package, 0 for one not installed here, -1 when the argument is not
        // JSON.
        assertEquals(1, huo.isInstallApplication("{\"packageName\":\"" + app.getPackageName() + "\"}"));
        assertEquals(0, huo.isInstallApplication("{\"packageName\":\"com.tencent.mm\"}"));
        assertEquals(-1, huo.isInstallApplication("not json"));
    }
}
