package com.game.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES (ECB, so the same text always gives the same code: the DAOs look rows up by the
 * encoded username) with Base64 output.
 */
public class Des3 {
    private static final String SECRET_KEY = "zenrotorHuoSdkUserDb2024";
    /**
     * ECB uses no IV, so equal texts give equal codes. Changing the mode or key makes stored rows
     * unreadable.
     */
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    /**
     * Returns "" for null or when encoding fails.
     */
    public static String encode(String plainText) {
        if (plainText == null) {
            // Both null input and a failure return "", so callers cannot tell the two apart.
            return "";
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the code on a single line, so stored values and lookup values match
            // exactly.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns "" for null, "" or text that is not a code of ours.
     */
    public static String decode(String encryptText) {
        if (encryptText == null || encryptText.isEmpty()) {
            // This also covers the "" that encode returns for null.
            return "";
        }
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A DESede key takes 24 bytes, and this key string is 24 ASCII characters.
        cipher.init(mode, new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
        return cipher;
    }
}
