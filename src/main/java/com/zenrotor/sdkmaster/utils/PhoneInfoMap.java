package com.zenrotor.sdkmaster.utils;

import android.os.Build;

import com.game.sdk.SdkNativeConstant;
import com.zenrotor.gamesdk.HuoApplication;
import com.zenrotor.sdkjar.util.HuoPhoneUtil;
import com.zenrotor.sdkmaster.model.Event;

import java.util.Map;
import java.util.TreeMap;

/**
 * The common form fields of every request: app and channel (SdkNativeConstant) and the device.
 */
public class PhoneInfoMap {
    private static final PhoneInfoMap instance = new PhoneInfoMap();
    private String deviceId;

    private PhoneInfoMap() {
    }

    public static PhoneInfoMap getInstance() {
        return instance;
    }

    public Map<String, String> getPhoneInfo() {
        return getPhoneInfo(HuoApplication.getOaid());
    }

    /**
     * A new map each call, with a fresh timestamp (epoch ms); missing values are sent as "".
     */
    public Map<String, String> getPhoneInfo(String oaid) {
        // Cached after the first non-null result; a null result is asked for again on the next
        // call.
        if (deviceId == null) {
            deviceId = HuoPhoneUtil.getDeviceId();
        }
        Map<String, String> map = new TreeMap<>();
        map.put("app_id", nonNull(SdkNativeConstant.HS_APPID));
        map.put("client_id", nonNull(SdkNativeConstant.HS_CLIENTID));
        map.put("from", nonNull(SdkNativeConstant.FROM));
        map.put("agentgame", nonNull(SdkNativeConstant.HS_AGENT));
        map.put("packagename", nonNull(SdkNativeConstant.packageName));
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("device_id", nonNull(deviceId));
        // The oaid passed in may be null; it is then sent as "".
        map.put("oaid", nonNull(oaid));
        map.put("os", "android");
        map.put("os_version", nonNull(Build.VERSION.RELEASE));
        map.put("model", nonNull(Build.MODEL));
        map.put("brand", nonNull(Build.BRAND));
        return map;
    }

    /**
     * The common fields plus the event's own (event-type, event-status, event-context).
     */
    public Map<String, String> getEventInfo(Event event) {
        Map<String, String> map = getPhoneInfo();
        // putAll would let an event field replace a common key of the same name; with the "event-"
        // prefix none match.
        map.putAll(MapUtil.format(event));
        return map;
    }

    public String getClientKey() {
        // Unlike getPhoneInfo, these getters return null as it is rather than "".
        return SdkNativeConstant.HS_CLIENTKEY;
    }

    public String getAppId() {
        return SdkNativeConstant.HS_APPID;
    }

    public String getClientId() {
        return SdkNativeConstant.HS_CLIENTID;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
