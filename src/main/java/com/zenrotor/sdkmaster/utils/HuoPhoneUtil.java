package com.zenrotor.sdkmaster.utils;

import java.util.regex.Pattern;

public class HuoPhoneUtil {
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9][0-9]{9}$");

    /**
     * True for an 11-digit mainland mobile number (1, then 3-9, then 9 digits).
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // matches() needs the whole string, so spaces or a +86 prefix fail; null gives false.
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }
}
