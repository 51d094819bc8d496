package com.zenrotor.dl.dl.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {
    /**
     * Closes each non-null stream, ignoring close errors.
     */
    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
