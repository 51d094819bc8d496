package com.zenrotor.sdkjar.util;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * Device identity for the web pages.
 */
public class HuoPhoneUtil {
    /**
     * A stable id for this device (Android id based, kept in SharedPreferences once made).
     */
    public static String getDeviceId() {
        // All work is done by DeviceUtils; this class keeps no copy of the id.
        return DeviceUtils.getUniqueDeviceId();
    }
}
