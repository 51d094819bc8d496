/*
 * Wires a WebView so that a page's file-upload request is answered with a photo from the gallery
 * or the camera. setWebView installs the clients. When the chrome client asks for a file, the
 * pending ValueCallback is stored and a choice dialog opens, which checks permissions and starts
 * an activity for result. The host Activity must forward onActivityResult and
 * onRequestPermissionsResult here, and those paths hand the callback a file Uri or null. The
 * context must be an Activity, since the dialog and permission code cast it.
 */
package com.zenrotor.gamesdk.kuaifu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 快服的上传图片的WebView
 */
public class KuaiFu {

    /**
     * Cast to Activity for permission checks and startActivityForResult, and set to null by
     * clean().
     */
    private Context context;
    private WebView mWebview;
    /**
     * Pending callback from the single-Uri chooser path; when both pending callbacks are set,
     * restoreUploadMsg and the success path of onActivityResult answer only this one.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgForAndroid5;
    /**
     * Intent that started the picker or camera, passed back to ImageUtil.retrievePath together
     * with the result intent to find the chosen file.
     */
    private Intent mSourceIntent;

    public static final int REQUEST_CODE_PICK_IMAGE = 0;
    public static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    /**
     * Request code the host must pass through onRequestPermissionsResult for requestResult to run.
     */
    public static final int P_CODE_PERMISSIONS = 101;

    public KuaiFu(Context context) {
        this.context = context;
    }

    private void fixDirPath() {
        // Creates the image directory named by ImageUtil.getDirPath if it is absent, before any
        // picture is taken.
        String dirPath = ImageUtil.getDirPath();
        File destDir = new File(dirPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
    }

    private void requestPermissionsAndroidM() {
        // Android 6.0以上特殊权限的获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three permissions are requested together, even when only one of them is missing.
            List<String> permissions = new ArrayList<String>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);

            PermissionUtil.requestPermissions((Activity) context, P_CODE_PERMISSIONS, permissions);
        }
    }

    private void requestResult(String[] permissions, int[] grantResults) {
        ArrayList<String> notPermissions = new ArrayList<String>();
        for (int i = 0; i < grantResults.length; i++) {
            // permissions and grantResults are matched by index, and a denied entry is recorded
            // only while PermissionUtil.isOverMarshmallow() is true.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                if (PermissionUtil.isOverMarshmallow()) {
                    notPermissions.add(permissions[i]);
                }
        }
        if (notPermissions.size() > 0) {
            StringBuilder noPermissionTip = new StringBuilder();
            for (int i = 0; i < notPermissions.size(); i++) {
                String permission = notPermissions.get(i);
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    noPermissionTip.append(",").append("文件写入");
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    noPermissionTip.append(",").append("文件读取");
                } else if (Manifest.permission.CAMERA.equals(permission)) {
                    noPermissionTip.append(",").append("相机");
                }
            }

            // Each name was prefixed with a comma, so substring(1) drops the first one: with write
            // and camera denied the builder holds ",文件写入,相机" and the tip lists 文件写入,相机.
            String tip = "请允许使用\"" + noPermissionTip.substring(1) + "\"权限, 以正常使用APP的所有功能.";
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Answers the pending chooser callback with null and clears it, so the page is released even
     * when no file is chosen; each call handles only the first non-null callback.
     */
    private void restoreUploadMsg() {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        } else if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    private void showOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setOnCancelListener(new DialogOnCancelListener());
        builder.setTitle("请选择操作");
        builder.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the gallery and needs read-storage permission, while item 1 is the
                // camera and needs both write-storage and camera permissions.
                if (which == 0) {
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(context, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            // The callback is released before permissions are requested, so after
                            // granting, the user has to start the upload again from the page.
                            restoreUploadMsg();
                            // Android 6.0以上特殊权限的获取
                            requestPermissionsAndroidM();
                            return;
                        }
                    }
                    // Any exception while building or launching the picker intent shows a toast
                    // and releases the callback instead of leaving it pending.
                    try {
                        mSourceIntent = ImageUtil.choosePicture();
                        ((Activity) context).startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        restoreUploadMsg();
                    }
                } else {
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(context, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            // Android 6.0以上特殊权限的获取
                            requestPermissionsAndroidM();
                            return;
                        }
                        if (!PermissionUtil.isPermissionValid((Activity) context, Manifest.permission.CAMERA)) {
                            Toast.makeText(context, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            // Android 6.0以上特殊权限的获取
                            requestPermissionsAndroidM();
                            return;
                        }
                    }
                    try {
                        mSourceIntent = ImageUtil.takeBigPicture();
                        ((Activity) context).startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        restoreUploadMsg();
                    }
                }
            }
        }).show();
    }

    private class DialogOnCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            // Dismissing the dialog without a choice releases the callback.
            restoreUploadMsg();
        }

    }

    /**
     * Drops the references without answering any pending callback.
     */
    public void clean() {
        context = null;
        mSourceIntent = null;
        mUploadMsgForAndroid5 = null;
        mUploadMsg = null;
    }

    public WebView getWebview() {
        return mWebview;
    }

    public void loadUrl(String url) {
        // Ignored until setWebView has been called, and also for null or empty URLs.
        if (this.mWebview != null && !TextUtils.isEmpty(url))
            this.mWebview.loadUrl(url);
    }

    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // On success the pending callback gets the file when it exists; otherwise it is released
        // with null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
                try {
                    // Nothing to deliver when no chooser request is pending.
                    if (mUploadMsg == null && mUploadMsgForAndroid5 == null) return;

                    String realFilePath = ImageUtil.retrievePath(context, mSourceIntent, intent);
                    // The file must exist on disk; otherwise no Uri is sent, and the
                    // restoreUploadMsg call below releases the callback with null.
                    if (!TextUtils.isEmpty(realFilePath) && new File(realFilePath).exists()) {
                        Uri uri = Uri.fromFile(new File(realFilePath));
                        if (mUploadMsg != null) {
                            mUploadMsg.onReceiveValue(uri);
                            mUploadMsg = null;
                        } else if (mUploadMsgForAndroid5 != null) {
                            mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                            mUploadMsgForAndroid5 = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After a successful delivery both callbacks are already null, so this only acts
                // when the file was missing or an exception was thrown.
                restoreUploadMsg();
            }
        } else {
            // Any non-OK result, whatever the request code, answers both pending callbacks with
            // null.
            if (null != mUploadMsg) {
                mUploadMsg.onReceiveValue(null);
            }
            if (null != mUploadMsgForAndroid5) {
                mUploadMsgForAndroid5.onReceiveValue(null);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored; for this one the denied permissions are shown in a
        // toast and any pending callback is released.
        if (requestCode == P_CODE_PERMISSIONS) {
            requestResult(permissions, grantResults);
            restoreUploadMsg();
        }
    }

    /**
     * Handed to ReWebChomeClient in setWebView; each path stores the WebView's callback in its own
     * field, then opens the choice dialog.
     */
    private ReWebChomeClient.OpenFileChooserCallBack openFileChooserCallBack = new ReWebChomeClient.OpenFileChooserCallBack() {
        @Override
        public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMsg = uploadMsg;
            showOptions();
        }

        @Override
        public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadMsgForAndroid5 = uploadMsg;
            showOptions();
            return true;
        }
    };

    /**
     * Must run before loadUrl has any effect. It creates the image directory, installs
     * ReWebViewClient, allows mixed HTTP/HTTPS content, enables JavaScript and installs
     * ReWebChomeClient bound to openFileChooserCallBack.
     */
    public void setWebView(WebView webView) {
        this.mWebview = webView;
        this.fixDirPath();
        this.mWebview.setWebViewClient(new ReWebViewClient());
        this.mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        this.mWebview.getSettings().setJavaScriptEnabled(true);
        this.mWebview.setWebChromeClient(new ReWebChomeClient(openFileChooserCallBack));
    }

}
