package com.zenrotor.dl.dl.utils;

import java.io.Closeable;

public class CloseUtils {
    /**
     * Closes each non-null stream, ignoring close errors.
     */
    public static void closeIO(Closeable... closeables) {
        // The same varargs are passed straight through to the utilcode version.
        com.blankj.utilcode.util.CloseUtils.closeIO(closeables);
    }
}
