/*
 * Downloads a URL to a file path in the background with OkHttp. downloadFileFromUrl enqueues a GET
 * request and returns at once. On a 2xx reply the callback streams the body into the file through
 * writeResponseBodyToDisk in 4 KB chunks, creating missing parent directories first. Every outcome
 * is only logged; nothing is reported back to the caller.
 */
package com.zenrotor.sdkmaster.https;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {

    /**
     * One client per downloader instance, shared by all of its downloads.
     */
    private OkHttpClient client = new OkHttpClient();

    private boolean writeResponseBodyToDisk(ResponseBody body, String outputPath) {
        try {
            File outputFile = new File(outputPath);
            File parentDir = outputFile.getParentFile();
            // The mkdirs result is not checked; if the directory can't be made, opening the file
            // throws and the method returns false.
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            byte[] buffer = new byte[4096];
            // OkHttp reports -1 when the length is unknown; the value is used only in the progress
            // log.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = body.byteStream();
                // Opening without append overwrites any existing file at this path.
                outputStream = new FileOutputStream(outputFile);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("FileDownloader", "File download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                // The finally block runs before this return; an IOException while closing replaces
                // the true result with false through the outer catch.
                return true;
            } catch (IOException e) {
                Log.e("FileDownloader", "Error writing to disk: " + e.getMessage());
                return false;
            } finally {
                // 确保流在任何情况下都关闭
                if (inputStream != null) {
                    // Closing the byte stream also releases the response body.
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            Log.e("FileDownloader", "Error creating file: " + e.getMessage());
            return false;
        }
    }

    public void downloadFileFromUrl(String fileUrl, String saveFilePath) {
        Request request = new Request.Builder()
                .url(fileUrl)
                .build();

        // Callbacks run on an OkHttp worker thread, not the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e("FileDownloader", "Download failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The response body is read and closed here.
                    boolean isSaved = writeResponseBodyToDisk(response.body(), saveFilePath);
                    Log.d("FileDownloader", "File download " + (isSaved ? "succeeded" : "failed"));
                } else {
                    Log.e("FileDownloader", "File download failed: " + response.message());
                    // Closed here because the body is not read on this path.
                    response.close();
                }
            }
        });
    }
}
