/*
 * Returns count characters picked uniformly by java.util.Random from 61 ASCII letters and the
 * digits 1 to 9, with no 0; a count of zero or less gives an empty string.
 */
package com.game.sdk.http;

import java.util.Random;

public class HttpParamsBuild {
    private final static String TAG = "HttpParamsBuild";
    private static String randChDict = "qwertyuiopasdfghjklzxcvbnm123456789QWERTYUIOPASDFGHJKLZXCVBNM";

    public static String getRandCh(int count) {
        int maxPos = randChDict.length();
        Random rand = new Random();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < count; i++) {
            result.append(randChDict.charAt(rand.nextInt(maxPos)));
        }
        return result.toString();
    }
}
