package com.game.sdk.util;

import java.util.regex.Pattern;

/**
 * Checks for the phone-code login.
 */
public class AuthCodeUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9][0-9]{9}$");

    /**
     * True for an 11-digit mainland mobile number.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
