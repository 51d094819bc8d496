package com.zenrotor.gamesdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 2: a forced update at startup replaces the login and downloads from the server's url. */
public class UpdateTest extends WebSteps {
    @Test
    public void forcedUpdateShowsTheDialogInsteadOfLoginAndFetchesTheApk() {
        host.server.requestUpdate("新版本：修复闪退");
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
        assertFalse(dialog.isShowing()); // the file came (a missing one leaves the dialog on "0% 下载中…")
        // the SDK writes to /sdcard/updateAPK/, which a test machine does not have: then "update failed"
        assertTrue(host.toasts.toString(), new File("/sdcard/updateAPK/app_sdjtest.apk").exists()
                || host.toasts.contains("更新失败，下次更新"));
    }
}
