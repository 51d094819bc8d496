package com.zenrotor.dl.dl;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zenrotor.dl.dl.utils.CloseUtils;
import com.zenrotor.dl.dl.utils.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class PluginUpdater {
    private HttpURLConnection downloadTask;

    private final boolean copyFile(File source, File destination) {
        boolean copied;
        FileInputStream  fileInputStream  = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(source);
            fileOutputStream = new FileOutputStream(destination);
            byte[] buffer = new byte[1024];
            while (true) {
                int byteCount = fileInputStream.read(buffer);
                if (byteCount <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, byteCount);
            }
            copied = true;
        } catch (Exception e) {
            copied = false;
        } finally {
            CloseUtils.closeIO(fileInputStream, fileOutputStream);
        }

        return copied;
    }

    /**
     * 此时应进行文件的下载
     *
     * @param downloadUrl
     * @param downloadTo
     */
    private boolean downloadFile(String downloadUrl, String downloadTo) {
        boolean                downloaded = false;
        File                   file = new File(downloadTo);
        boolean                fileReady = ensureNewFile(file);
        InputStream            in   = null;
        FileOutputStream       out  = null;
        HttpURLConnection      connection;
        byte[]                 buffer;
        int                    byteCount;
        int                    responseCode;
        if (!fileReady) {
            LogUtils.e("下载失败，新文件创建失败：" + file.getAbsolutePath());
        } else {
            try {
                URL url = new URL(downloadUrl);
                connection = downloadTask = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setConnectTimeout(10000);
                connection.connect();
                responseCode = connection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    LogUtils.e("下载失败，状态码是：" + connection.getResponseCode());
                } else {
                    in = connection.getInputStream();
                    out = new FileOutputStream(file);
                    buffer = new byte[1024];
                    while (true) {
                        byteCount = in.read(buffer);
                        if (byteCount <= 0) {
                            break;
                        }
                        out.write(buffer, 0, byteCount);
                    }

                    downloaded = true;
                }

                try {
                    connection.disconnect();
                } catch (Exception e) {
                    // the download result is kept, only the error is logged
                    LogUtils.e("下载失败，原因是：" + e.toString());
                }
            } catch (Exception e) {
                downloaded = false;
                LogUtils.e("下载失败，原因是：" + e.toString());
            } finally {
                CloseUtils.closeIO(in, out);
            }
        }
        return downloaded;
    }

    private boolean ensureLocalSDKExtract(int versionCode, String updateMD5, String desPath, String updateFileCachePath) {
        File oldSDKFile = new File(desPath);
        if (oldSDKFile.exists() && TextUtils.equals(updateMD5, getFileMD5(oldSDKFile))) return true;
        else {
            File tempUpdateFile = new File(updateFileCachePath);

            if (tempUpdateFile.exists() && TextUtils.equals(updateMD5, getFileMD5(tempUpdateFile))) {
                if (ensureNewFile(oldSDKFile) && copyFile(tempUpdateFile, oldSDKFile)) return true;
                else throw new RuntimeException("写入文件失败");
            } else return false;
        }
    }


    private final boolean ensureNewFile(File outFile) {
        boolean ready = false;

        if (outFile != null) {

            if (outFile.exists()) ready = true;
            else {
                File parent = outFile.getParentFile();
                if (!parent.exists()) parent.mkdirs();
                try {
                    outFile.createNewFile();
                    ready = true;
                } catch (IOException e) {
                    ready = false;
                    LogUtils.e("创建新文件出错，路径为 ", outFile.getAbsolutePath());
                }
            }
            return ready;
        } else return false;
    }

    private static class SingletonHolder {
        private static PluginUpdater instance = new PluginUpdater();
    }

    public static PluginUpdater getInstance() {
        return SingletonHolder.instance;
    }


    private static final String getMD5(byte[] byteMD5) {
        /** 用来将字节转换成 16 进制表示的字符 */
        char[] hexChars = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        int charsPerByte = 2;
        char[] chars = new char[byteMD5.length * charsPerByte];


        for (int i = 0; i < byteMD5.length; i++) {
            byte digestByte = byteMD5[i];
            chars[i * charsPerByte] = hexChars[digestByte >>> 4 & 0xf];
            chars[i * charsPerByte + 1] = hexChars[digestByte & 0xf];
        }

        return new String(chars);
    }


    public static final String getFileMD5(File targetFile) {

        if (targetFile.isFile()) {
            FileInputStream fin = null;
            byte[] buffer = new byte[8192];
            int len;
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                fin = new FileInputStream(targetFile);
                while ((len = fin.read(buffer)) != -1) {
                    md5.update(buffer, 0, len);
                }
                byte[] byteMD5 = md5.digest();
                return getMD5(byteMD5);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public void cancel() {
        if (downloadTask != null) {
            downloadTask.disconnect();
        }
    }

    /**
     * 如果本地有最新的，就直接从本地复制过去，覆盖到DL目录
     * 如果没有最新的，就去下载，然后再重复之前的过程。
     *
     * @param versionCode       插件的VersionCode
     * @param updateMD5         更新包的MD5
     * @param downloadUrl       更新包下载地址
     * @param destPath          本地插件路径
     */
    public boolean ensureNewSDKExist(int versionCode, String updateMD5, String downloadUrl,String destPath) {
        String updateFileCachePath = PathUtil.getSdkDataPath() + File.separator + "update.apk";
        if (ensureLocalSDKExtract(versionCode, updateMD5, destPath, updateFileCachePath)) return true;
        else if (downloadFile(downloadUrl, updateFileCachePath)) {
            return ensureLocalSDKExtract(versionCode, updateMD5, destPath, updateFileCachePath);

        } else
            throw new RuntimeException("下载更新文件失败");
    }
}
