/*
 * Stores SDK settings in one private SharedPreferences file. Fixed keys hold the device id, the
 * last-init timestamp and the action-hint flag, and callers may also use their own keys for extra
 * strings and booleans. Every write goes through commit(), and each read supplies a default: an
 * empty string, false, or the current time for the last-init value.
 */
package com.zenrotor.sdkjar.util.local.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Date;

public class AppPreference {

    private static final String PREF_DEVICE_ID = "pref_device_id";

    private static final String PREF_LAST_INIT_TIME = "pref_last_init_time";

    private static final String PREF_TURN_OFF_ACTION_HINT = "pref_turn_off_action_hint";

    private final String PREF_FILE_NAME = "com.zenrotor.huounion.sdk.pref";

    private SharedPreferences sharedPreferences;

    public AppPreference(Context context) {
        // The application context keeps this object from holding on to an Activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取上次初始化的时间，未记录时返回当前时间
     */
    public long getLastInitTime() {
        // With no stored value this returns the current time, not zero, so a missing record looks
        // like an init made just now.
        return sharedPreferences.getLong(PREF_LAST_INIT_TIME, new Date().getTime());
    }

    /**
     * 将上次初始化的时间记录为当前时间
     */
    public void updateLastInitTime() {
        // commit() writes to disk synchronously and blocks the caller; its boolean result is
        // ignored.
        sharedPreferences.edit().putLong(PREF_LAST_INIT_TIME, new Date().getTime()).commit();
    }

    /**
     * 获取当前设备的 ID
     */
    public String getDeviceId() {
        return sharedPreferences.getString(PREF_DEVICE_ID, "");
    }

    /**
     * 设置当前设备的 ID
     */
    public void setDeviceId(String deviceId) {
        sharedPreferences.edit().putString(PREF_DEVICE_ID, deviceId).commit();
    }

    /**
     * 判断操作提示是否已关闭
     */
    public boolean isActionHintOff() {
        return sharedPreferences.getBoolean(PREF_TURN_OFF_ACTION_HINT, false);
    }

    /**
     * 关闭操作提示
     */
    public void turnOffActionHint() {
        sharedPreferences.edit().putBoolean(PREF_TURN_OFF_ACTION_HINT, true).commit();
    }

    /**
     * 根据 key 获取扩展字符串
     */
    public String getExtraStr(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * 根据 key 设置扩展字符串
     */
    public void setExtraStr(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * 根据 key 追加扩展字符串
     */
    public String appendExtraStr(String key, String value, String separator) {
        // For example, if "a" is stored, appending "b" with "," stores "a,b". If nothing or "" is
        // stored, "b" alone is stored, with no leading separator.
        String lastValue = getExtraStr(key);
        if(!TextUtils.isEmpty(lastValue) ){
            value = lastValue +separator+value;
        }
        sharedPreferences.edit().putString(key, value).commit();
        return value;
    }

    /**
     * 根据 key 设置扩展布尔值
     */
    public void setExtraBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * 根据 key 获取扩展布尔值
     */
    public boolean getExtraBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

}
