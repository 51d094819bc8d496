/*
 * Provides AES encryption and decryption of strings with Base64 text, plus a byte-wise XOR helper.
 * encrypt and decrypt use AES in CBC mode with PKCS5 padding and take the key and IV as strings.
 * The default-charset bytes of the key must form a valid AES key length, and those of the IV must
 * be exactly 16 bytes; failures are logged and reported as null. decryptLegacy builds its cipher
 * transformation name by passing a fixed string through xorString, caches the result in a static
 * field and initialises the cipher without an IV.
 */
package com.bytedance.sdk.component.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具
 */
public class CryptoUtils {
    /**
     * Filled on the first decryptLegacy call and reused afterwards.
     */
    private static String cachedTransformation;

    /**
     * 数据加密
     *
     * @param plainData         数据
     * @param iv                偏移，必须16位
     * @param key               密钥
     */
    public static String encrypt(String plainData, String iv, String key) {
        // The key is turned into bytes before the try, so a null key throws to the caller instead
        // of returning null.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            // Plain text is encoded as UTF-8. Base64.DEFAULT output wraps long results across
            // lines and ends with a newline.
            byte[] encrypted = cipher.doFinal(plainData.getBytes("utf-8"));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Throwable throwable) {
            Logger.log(throwable.getMessage());
        }
        return null;
    }

    /**
     * 密钥解密
     *
     * @param encryptedData        密文数据
     * @param iv                   偏移
     * @param key                  密钥
     */
    public static String decrypt(String encryptedData, String iv, String key) {
        // Null or empty ciphertext returns null without touching the cipher. A wrong key, IV or
        // padding makes doFinal throw, which is logged and also yields null.
        if (TextUtils.isEmpty(encryptedData)) {
            return null;
        }
        try {
            byte[] encrypted = Base64.decode(encryptedData, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] original = cipher.doFinal(encrypted);
            // The decrypted bytes are decoded with the platform default charset.
            return new String(original);
        } catch (Throwable throwable) {
            Logger.log(throwable.getMessage());
        }
        return null;
    }

    /**
     * 密钥解密
     *
     * @param encryptedData        密文数据
     * @param key                  密钥
     */
    @Deprecated
    public static String decryptLegacy(String encryptedData, String key) {
        if (TextUtils.isEmpty(encryptedData)) {
            return null;
        }
        try {
            byte[] encrypted = Base64.decode(encryptedData, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            String transformation = "AES/CBC/PKCS5Padding";
            if (TextUtils.isEmpty(cachedTransformation)) {
                cachedTransformation = xorString(transformation);
            }
            Cipher cipher = Cipher.getInstance(cachedTransformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] original = cipher.doFinal(encrypted);
            return new String(original);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 字符加密
     *
     * @param input         数据
     */
    public static String xorString(String input) {
        // The key array is as long as the input and is zero everywhere except indices 4 to 6, so
        // only those three bytes change and no key index wraps. An input shorter than seven
        // characters makes these assignments throw.
        int[] chars = new int[input.length()];
        chars[4] = 6;
        chars[5] = 1;
        chars[6] = 1;
        return new String(xorBytes(input.getBytes(), chars));
    }

    public static byte[] xorBytes(byte[] inputBytes, int[] key) {
        // Null or empty input or key returns the input array itself, not a copy.
        if (inputBytes == null || inputBytes.length == 0 || key == null || key.length == 0) {
            return inputBytes;
        }

        byte[] outputBytes = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; ++i) {
            // The key repeats cyclically: with a 3-entry key, byte 4 is XORed with key[1]. Only
            // the low 8 bits of each int reach the result, through the byte cast.
            outputBytes[i] = (byte) (inputBytes[i] ^ key[i % key.length]);
        }

        return outputBytes;
    }
}
