/*
 * Gives the SDK one entry point for local storage by delegating to two stores built on the
 * application context. AppPreference backs the device id, the action-hint flag, the last-init
 * timestamp and free-form extra keys. UncaughtExceptionFile backs a single crash log that can be
 * appended to, read or cleared. isFirstInitToday is the only method that computes anything itself:
 * it compares the stored timestamp with the start of the current local day.
 */
package com.zenrotor.sdkjar.util.local;

import com.blankj.utilcode.util.Utils;
import com.zenrotor.sdkjar.util.local.file.UncaughtExceptionFile;
import com.zenrotor.sdkjar.util.local.preference.AppPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class LocalApi {
    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static LocalApi instance = new LocalApi();
    }

    public static LocalApi getInstance() {
        return SingletonHolder.instance;
    }

    private final AppPreference appPreference;  // 统一管理 SharedPreferences
    private final UncaughtExceptionFile exceptionFileUtil;  // 管理异常日志文件
    private final SimpleDateFormat dateFormat;

    private LocalApi() {
        // Utils.getApp() must already return the application when getInstance is first called,
        // because both stores are created here.
        this.appPreference = new AppPreference(Utils.getApp());
        this.exceptionFileUtil = new UncaughtExceptionFile(Utils.getApp());
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * 判断操作提示是否已关闭
     */
    public boolean isActionHintOff() {
        return appPreference.isActionHintOff();
    }

    /**
     * 关闭操作提示
     */
    public void turnOffActionHint() {
        appPreference.turnOffActionHint();
    }

    /**
     * 设置当前设备的 ID
     */
    public void setDeviceId(String id) {
        appPreference.setDeviceId(id);
    }

    /**
     * 获取当前设备的 ID
     */
    public String getDeviceId() {
        return appPreference.getDeviceId();
    }

    /**
     * 判断上次初始化的时间是否早于今天零点
     */
    public boolean isFirstInitToday() {
        // With no stored value, AppPreference returns the current time, so this yields false until
        // updateLastInitTime has recorded a time from an earlier day.
        long lastInitTime = appPreference.getLastInitTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        // This sets today at 00:00:00. For example, a last init at 23:00 yesterday is earlier, so
        // the method returns true. The milliseconds keep their current value, so the cutoff falls
        // within the first second of the day.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return lastInitTime < calendar.getTimeInMillis();
    }

    /**
     * 更新上次初始化的时间
     */
    public void updateLastInitTime() {
        appPreference.updateLastInitTime();
    }

    /**
     * 根据 key 获取扩展字符串
     */
    public String prefGetExtra(String key) {
        return appPreference.getExtraStr(key);
    }

    /**
     * 根据 key 设置扩展字符串
     */
    public void prefSetExtra(String key, String value) {
        appPreference.setExtraStr(key, value);
    }

    /**
     * 根据 key 追加扩展字符串
     */
    public String prefAppendExtra(String key, String value, String separator) {
        // Returns the combined value that was stored, not just the piece passed in.
        return appPreference.appendExtraStr(key, value, separator);
    }

    /**
     * 根据 key 设置扩展布尔值
     */
    public void prefSetExtraBoolean(String key, boolean value) {
        appPreference.setExtraBoolean(key, value);
    }

    /**
     * 根据 key 获取扩展布尔值
     */
    public boolean prefGetExtraBoolean(String key) {
        return appPreference.getExtraBoolean(key);
    }

    // ============================ 异常日志保存 ============================

    /**
     * 获取未捕获异常日志内容
     */
    public String getUncaughtExceptionLog() {
        return exceptionFileUtil.getDataFromFile();
    }

    /**
     * 添加异常日志信息
     */
    public void appendUncaughtExceptionLog(String logContent) {
        // Non-empty content is appended to the end of the existing log.
        exceptionFileUtil.saveFileData(logContent);
    }

    /**
     * 清空之前记录的异常信息
     */
    public void clearExceptionLog() {
        // Empty content switches the writer to overwrite mode, which truncates the file.
        exceptionFileUtil.saveFileData("");
    }
}
