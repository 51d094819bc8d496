package com.game.sdk.util;

import com.zenrotor.sdkmaster.utils.HuoPhoneUtil;

/**
 * Checks for the phone-code login.
 */
public class AuthCodeUtil {

    /**
     * True for an 11-digit mainland mobile number.
     */
    public static boolean checkPhone(String phone) {
        // The phone string is passed on unchanged, with no trimming here.
        return HuoPhoneUtil.isChinaPhoneLegal(phone);
    }
}
