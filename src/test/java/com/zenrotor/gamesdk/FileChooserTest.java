package com.zenrotor.gamesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import com.zenrotor.gamesdk.kuaifu.ReWebChomeClient;
import com.zenrotor.sdkmaster.ui.activity.FloatMenuWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 29: the page's file input: 相册/拍照, the permission branch, then the picked image (or none) goes to the page. */
public class FileChooserTest extends WebSteps {
    @Test
    public void albumAsksForStorageThenHandsThePickedImageToThePage() throws Exception {
        FloatMenuWebActivity page = openAgreement();
        WebView web = webview(page);
        List<Uri[]> answers = new ArrayList<>();

        // Each opening registers a fresh callback, so answers gains exactly one entry per chooser:
        // null or the files.
        AlertDialog dialog = choose(web, answers);
        assertEquals("请选择操作", shadowOf(dialog).getTitle().toString());
        assertEquals("拍照", dialog.getListView().getAdapter().getItem(1).toString());
        // Item 0 is 相册. Without permission the input is answered null at once so the page can ask
        // again, and the request uses code 101.
        shadowOf(dialog).clickOnItem(0); // 相册 without storage permission
        host.pump(100);
        assertEquals("请去\"设置\"中开启本应用的图片媒体访问权限", host.toasts.get(host.toasts.size() - 1));
        assertEquals(1, answers.size());
        assertNull(answers.get(0)); // the input is released
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        // Every permission asked for is refused, whatever the list holds.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        page.onRequestPermissionsResult(101, asked.requestedPermissions, denied); // the player refuses
        host.pump(50);
        assertEquals("请允许使用\"文件写入,文件读取,相机\"权限, 以正常使用APP的所有功能.", host.toasts.get(host.toasts.size() - 1));

        // Read storage alone is enough for the album to start a chooser intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(choose(web, answers)).clickOnItem(0);
        host.pump(100);
        Intent picker = host.startedIntents.get(host.startedIntents.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // A small real file, so the copy's bytes can be compared with it.
        File picked = File.createTempFile("shot", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        host.pump(100);
        assertEquals(2, answers.size());
        // The page gets a copy in a directory named kuaifu, not the picked Uri.
        File copy = new File(answers.get(1)[0].getPath());
        assertTrue(copy.getPath(), copy.getParent().endsWith("kuaifu"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));

        shadowOf(choose(web, answers)).clickOnItem(0);
        host.pump(100);
        picker = host.startedIntents.get(host.startedIntents.size() - 1);
        // OK with no data must still release the input, with null.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()); // OK, but no image in it
        host.pump(100);
        assertEquals(3, answers.size());
        assertNull(answers.get(2)); // the input is released

        // The single-Uri callback goes through the same dialog, picker and copy.
        List<Uri> older = new ArrayList<>(); // the Android 4.x WebView's chooser call
        ((ReWebChomeClient) shadowOf(web).getWebChromeClient()).openFileChooser(older::add, "image/*", "");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        host.pump(100);
        picker = host.startedIntents.get(host.startedIntents.size() - 1);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        host.pump(100);
        assertEquals(1, older.size());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(older.get(0).getPath()).toPath()));
    }

    /**
     * The latest dialog is the chooser, since nothing opens another between the call and the read.
     */
    private static AlertDialog choose(WebView web, List<Uri[]> answers) {
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
