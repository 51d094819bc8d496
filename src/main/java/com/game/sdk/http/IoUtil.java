/*
 * Moves text between streams using the platform default charset. readString joins lines and closes
 * the stream, readString1 copies raw chunks and leaves the stream open, and writeString encodes,
 * flushes and closes the output in a finally block.
 */
package com.game.sdk.http;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class IoUtil {
    public static String readString(InputStream is) {
        // readLine strips line terminators and the loop never re-adds them, so an input of "a\nb"
        // comes back as "ab".
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        String temp = null;
        try {
            while (true) {
                temp = br.readLine();
                if (temp == null) {
                    break;
                }
                sb.append(temp);
            }
            // Logs the whole body at error level on every successful read.
            LogUtils.e("data=" + sb.toString());
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException gives null, and the finally block still closes the reader and the
            // stream.
            return null;
        } finally {
            try {
                br.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike readString, this never closes the stream; like it, a read failure returns null. A 4 KB
     * chunk boundary can split a multi-byte character.
     */
    public static String readString1(InputStream is) {
        StringBuffer sb = new StringBuffer();
        byte[] buf = new byte[1024 * 4];
        try {
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }

    public static void writeString(OutputStream os, String content) {
        try {
            // A write or flush failure is only printed, so the caller gets no signal that the
            // content was not written.
            os.write(content.getBytes());
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
