/*
 * Draws a view into a bitmap and, once storage permission is granted, inserts that image into the
 * device gallery through MediaStore, asks the media scanner to pick it up and shows a toast. The
 * bitmap is drawn on the calling thread before the permission request starts, so it shows the view
 * as it was at call time even if the user answers later. Permission handling goes through
 * PermissionUtils, and a denial only writes a log. Errors while saving are caught and shown by
 * toast or stack trace and never reach the caller.
 */
package com.zenrotor.sdkmaster.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.zenrotor.sdkjar.util.AppContextHelper;

import java.util.List;

public class ViewUtil {

    /**
     * Call this only after the view has been laid out, because loadBitmapFromView uses its current
     * width and height and Bitmap.createBitmap throws when either is 0.
     */
    public static void applyStoragePermissionAndSavePic(final View v, final String userName) {
        Log.e("viewtest", "applyStoragePermissionAndSavePic");
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // cacheBmp is final so the anonymous callback can hold it until the permission answer
        // arrives.
        final Bitmap cacheBmp = loadBitmapFromView(v);
        v.destroyDrawingCache();
        PermissionUtils.permission(PermissionConstants.STORAGE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Runs only when every requested storage permission was granted.
                        ViewUtil.savePicToAlbum(cacheBmp, userName);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // Permanent and one-time denials both end here, so nothing is saved and
                        // the caller gets no signal.
                        LogUtils.e("user Permission denied");
                    }
                })
                .request();
    }

    private static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth(), h = v.getHeight();
        // ARGB_8888 keeps an alpha channel, so transparent parts of the view stay transparent; it
        // costs w*h*4 bytes, for example 1080x1920 gives 8,294,400 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Lays the view out where it is with its current size; draw() paints in the view's own
        // coordinates, so inside the bitmap's bounds.
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        v.draw(c);
        return bmp;
    }

    private static void savePicToAlbum(Bitmap bitmap, String userName) {
        try {

            // Only the mounted state goes on to save, and every other storage state shows the
            // failure toast.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // insertImage compresses the bitmap into the gallery with userName as its title
                // and returns the new content URI as a string, or null when the insert fails.
                String imageUri = MediaStore.Images.Media.insertImage(AppContextHelper.contentResolver(),
                        bitmap, userName, "");
                if (imageUri == null) {
                    Toast.makeText(Utils.getApp(), "保存到相册失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                /** android 多媒体通知系统去扫描文件 */
                try {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUri));
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Utils.getApp().sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each toast has its own try block, so a failure to show it does not undo or hide
                // the insert that has already happened.
                try {
                    Toast.makeText(Utils.getApp(), "账号已保存到手机", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Toast.makeText(Utils.getApp(), "保存到相册失败", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
