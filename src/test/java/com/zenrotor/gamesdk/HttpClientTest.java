package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.zenrotor.sdkmaster.https.HttpClientUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Job 0: the HTTP client that every network job uses (HttpClientUtils and its interceptors). */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Test
    public void aRetryGetsTheAnswerOfAServerThatCameUpMeanwhile() throws Exception {
        Host host = new Host(false); // the server is not up yet
        // The shared client retries a refused connection, so a call made before the server is up
        // can still succeed.
        OkHttpClient client = HttpClientUtils.getInstance().getHttpClient();
        // A path the server does not serve, so any answer that arrives is a 404.
        Request request = new Request.Builder().url(host.server.baseUrl() + "v8/none").build();
        // With no server at all, the last attempt's ConnectException comes through.
        assertThrows(ConnectException.class, () -> client.newCall(request).execute()); // every attempt refused

        Thread later = new Thread(() -> {
            try {
                Thread.sleep(200); // after the first attempt, before the second
            } catch (InterruptedException e) {
                return;
            }
            host.server.start();
        });
        later.start();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(404, response.code()); // 接口不存在, not the refused first attempt
        } finally {
            // Joined before stop, so the server is never started after being stopped.
            later.join();
            host.stop();
        }
    }
}
