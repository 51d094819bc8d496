/*
 * Reports free space and mount state for the app's internal files directory and external storage,
 * and supplies the base paths those checks use. Byte counts come from StatFs as available blocks
 * times block size, and the Mb variants divide that by 1048576. The "enough" checks compare
 * strictly, so a request equal to the free space fails. The external checks also require the
 * storage to be mounted and writable.
 */
package com.zenrotor.dl.dl.utils;

import android.os.Environment;
import android.os.StatFs;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class Storage {
    public static final int INTERNAL = 1;
    public static final int SDCARD = 2;





    private static double freeSpaceMb(String path) {
        // Example: 3,145,728 free bytes give 3.0 MB.
        return freeSpaceBytes(path) / 1048576.0D;
    }

    private static double freeSpaceInMb(String path) {
        return freeSpaceBytes(path) / 1048576.0D;
    }

    private static long freeSpaceBytes(String path) {
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Both operands are long, so sizes above 2 GB do not overflow. Available blocks count only
        // the space usable by applications, not all free blocks.
        return availableBlocks * blockSize;
    }

    public static double getDataDirLeftSpace() {
        String fileDir = getFileDir();
        return freeSpaceMb(fileDir);
    }

    public static String getSDCardPath() {
        File externalDir = Environment.getExternalStorageDirectory();
        return Environment.getExternalStorageState().equals("mounted") ? externalDir.getAbsolutePath() : Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static double getSdCardLeftSpace() {
        return freeSpaceMb(getSDCardPath());
    }

    public static boolean internalEnough(int sizeMb) {
        // With exactly 100.0 MB left, internalEnough(100) is false and internalEnough(99) is true.
        return internalLeftSpace() > sizeMb;
    }

    public static double internalLeftSpace() {
        String fileDir = getFileDir();
        return freeSpaceInMb(fileDir);
    }

    public static boolean isAppDataDirLeftSpaceEnough(int sizeMb) {
        return getDataDirLeftSpace() > sizeMb;
    }

    public static boolean isSDCardMouted() {
        return Environment.getExternalStorageState().equals("mounted") && Environment.getExternalStorageDirectory().canWrite();
    }

    public static boolean isSdCardLeftSpaceEnough(int sizeMb) {
        File externalDir = Environment.getExternalStorageDirectory();
        // Because of short-circuit evaluation, StatFs is queried only once storage is both mounted
        // and writable.
        return Environment.getExternalStorageState().equals("mounted") && externalDir.canWrite() && sizeMb < getSdCardLeftSpace();
    }

    public static long sdCardLeftSpaceByte() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        return freeSpaceBytes(path);
    }

    public static double sdCardLeftSpaceMb() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        return freeSpaceInMb(path);
    }

    public static boolean sdcardEnoughByte(long sizeBytes) {
        return isSDCardMouted() && sizeBytes < sdCardLeftSpaceByte();
    }

    public static boolean sdcardEnoughMb(int sizeMb) {
        return isSDCardMouted() && sizeMb < sdCardLeftSpaceMb();
    }

    public static String getCacheDir() {
        return null;
    }

    public static String getDataPath() {
        // Utils.getApp() supplies the application Context, so these path getters take no Context
        // argument.
        return Utils.getApp().getApplicationInfo().dataDir;
    }

    public static String getFileDir() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }
}
