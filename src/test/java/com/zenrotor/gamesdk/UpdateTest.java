package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 2: a forced update at startup replaces the login and downloads from the server's url. */
public class UpdateTest extends WebSteps {
    @Test
    public void forcedUpdateShowsTheDialogInsteadOfLoginAndFetchesTheApk() throws Exception {
        List<String> fetched = Collections.synchronizedList(new ArrayList<>());
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/game.apk", ex -> {
            fetched.add(ex.getRequestMethod());
            byte[] apk = new byte[4096];
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        files.start();
        try {
            host.server.requestUpdate("http://127.0.0.1:" + files.getAddress().getPort() + "/game.apk", "新版本：修复闪退");
            host.call("ylInit", null);
            host.pump(3000);

            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog.getWindow().getDecorView();
            assertTrue(dialog.isShowing());
            assertTrue(Host.texts(root).contains("新版本：修复闪退"));
            assertTrue(host.startedIntents.isEmpty()); // no login screen: init never completes
            assertFalse(host.server.events().toString(), host.server.events().stream().anyMatch(e -> e.startsWith("init|")));

            Host.find(root, "立即更新").performClick();
            host.pump(2000);
            assertEquals(List.of("GET"), fetched);
            assertFalse(dialog.isShowing());
            // the SDK writes to /sdcard/updateAPK/, which a test machine does not have: then "update failed"
            assertTrue(host.toasts.toString(), new File("/sdcard/updateAPK/app_sdjtest.apk").exists()
                    || host.toasts.contains("更新失败，下次更新"));
        } finally {
            files.stop(0);
        }
    }
}
