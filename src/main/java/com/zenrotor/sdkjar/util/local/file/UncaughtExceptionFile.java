/*
 * Reads and writes one crash-log file named main.huouniongame in a log folder under the SDK data
 * path. The saving rule is: non-empty text is appended, while an empty string rewrites the file,
 * which is how the log gets cleared. Both public entry points swallow every exception. A failed or
 * missing read yields null, and a failed write is silently dropped. The private path-based helpers
 * turn a blank path into a null File, and the File-based methods then return null or false for it.
 */
package com.zenrotor.sdkjar.util.local.file;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenrotor.dl.dl.utils.PathUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class UncaughtExceptionFile {

    private final String mainFileName;

    private final String baseDir;

    public UncaughtExceptionFile(Context context) {
        mainFileName = "main" + ".huouniongame";
        baseDir = PathUtil.getSdkDataPath() + File.separator + "log" + File.separator;
    }

    public String getDataFromFile() {
        String jsonContent = null;
        try {
            jsonContent = readFile2String(baseDir + mainFileName, "UTF-8");
        } catch (Exception e) {

        }
        // Null when the file is missing, unreadable or the read threw.
        return jsonContent;
    }

    public void saveFileData(String content) {
        try {
            // The append flag comes from the content itself, so saveFileData("") clears the log
            // instead of adding nothing.
            writeFileFromString(baseDir + mainFileName, content, !TextUtils.isEmpty(content));
        } catch (Exception e) {

        }
    }

    private File getFileByPath(String filePath) {
        // A blank path gives null, which the File-based overloads treat as failure.
        return StringUtils.isSpace(filePath) ? null : new File(filePath);
    }

    private String readFile2String(String filePath, String charsetName) {
        return readFile2String(getFileByPath(filePath), charsetName);
    }

    private boolean writeFileFromString(String filePath, String content, boolean append) {
        return writeFileFromString(getFileByPath(filePath), content, append);
    }

    public static String readFile2String(File file, String charsetName) {
        if (file == null) return null;
        BufferedReader reader = null;
        try {
            StringBuilder sb = new StringBuilder();
            // A blank charset falls back to the platform default encoding.
            if (StringUtils.isSpace(charsetName)) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            } else {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
            }
            String line;
            // Every line gets CRLF appended, so LF-only files come back with CRLF separators; the
            // final separator is then trimmed off.
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\r\n");
            }
            // delete the last new line separator
            return sb.delete(sb.length() - 2, sb.length()).toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed quietly on every path, including after an IOException.
            CloseUtils.closeIO(reader);
        }
        return null;
    }

    private boolean writeFileFromString(final File file, final String content, final boolean append) {
        if (file == null || content == null) return false;
        // The file is created first if it does not exist; if it cannot be created, the method
        // returns false before opening a writer.
        if (!FileUtils.createOrExistsFile(file)) return false;
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file, append));
            bw.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(bw);
        }
        return false;
    }

}
