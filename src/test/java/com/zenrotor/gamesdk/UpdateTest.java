package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 2: a forced update at startup replaces the login and downloads from the server's url. */
public class UpdateTest extends WebSteps {
    @Test
    public void forcedUpdateShowsTheDialogInsteadOfLoginAndFetchesTheApk() throws Exception {
        // The update text is also the content of the file the server serves, which is checked
        // below.
        host.server.requestUpdate("新版本：修复闪退");
        host.call("ylInit", null);
        host.pump(3000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(root).contains("新版本：修复闪退"));
        assertTrue(host.startedIntents.isEmpty()); // no login screen: init never completes
        // The message lists the events when an init| event shows up.
        assertFalse(host.server.events().toString(), host.server.events().stream().anyMatch(e -> e.startsWith("init|")));

        Host.find(root, "立即更新").performClick();
        host.pump(2000);
        assertFalse(dialog.isShowing()); // the file came (a missing one leaves the dialog on "0% 下载中…")
        // the package stays in the app's own files and goes to the installer as a content uri it may read
        File apk = new File(host.game.getFilesDir(), "updateAPK/app_sdjtest.apk");
        assertEquals("新版本：修复闪退", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The installer intent is the last one started.
        Intent install = host.startedIntents.get(host.startedIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.zenrotor.gamesdk.fileprovider/updateAPK/app_sdjtest.apk", install.getData().toString());
        // Without the read grant the installer could not open the content uri.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
