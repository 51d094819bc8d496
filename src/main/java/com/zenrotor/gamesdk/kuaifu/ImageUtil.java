package com.zenrotor.gamesdk.kuaifu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Album and camera intents for the web page's image upload, and the file each one yields.
 */
public class ImageUtil {

    /** Extra of the camera intent with the path the photo is written to. */
    private static final String EXTRA_PHOTO_PATH = "huo_photo_path";

    /** Upload folder in the app's private files; shared with the camera app through FileProvider. */
    public static String getDirPath() {
        // Returns only the path. This method does not create the folder.
        return new File(Utils.getApp().getFilesDir(), "kuaifu").getPath();
    }

    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // A null title leaves the chooser's heading to the system.
        return Intent.createChooser(intent, null);
    }

    /**
     * Camera intent writing a full-size photo to a new file in getDirPath(). Needs the manifest
     * provider "&lt;package&gt;.fileprovider" (res/xml/file_paths.xml).
     */
    public static Intent takeBigPicture() {
        Context app = Utils.getApp();
        // Named by the current time in milliseconds, with a .jpg extension.
        File photo = new File(getDirPath(), System.currentTimeMillis() + ".jpg");
        // FileProvider throws IllegalArgumentException when the path is outside the folders
        // declared in file_paths.xml.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // retrievePath reads this path back, because with EXTRA_OUTPUT the result intent often
        // carries no data.
        intent.putExtra(EXTRA_PHOTO_PATH, photo.getPath());
        // Lets the camera app write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * Path of the picked or taken image: the camera's target file, or a copy of the album image
     * in getDirPath(). Null when there is none.
     */
    public static String retrievePath(Context context, Intent sourceIntent, Intent resultData) {
        String photoPath = sourceIntent == null ? null : sourceIntent.getStringExtra(EXTRA_PHOTO_PATH);
        // For the camera, the path is returned without checking that the file exists.
        if (photoPath != null) {
            return photoPath;
        }
        Uri uri = resultData == null ? null : resultData.getData();
        if (uri == null) {
            return null;
        }
        // An album result is a content Uri, so the image is copied to a real file to get a path.
        File copy = new File(getDirPath(), System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // A null stream or a failed write gives null.
            return in != null && FileIOUtils.writeFileFromIS(copy, in) ? copy.getPath() : null;
        } catch (FileNotFoundException e) {
            // A Uri that cannot be opened counts as no image.
            return null;
        }
    }
}
