package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;

import com.zenrotor.sdkmaster.https.HttpClientUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;
import okhttp3.Response;

/** Job 0: the HTTP client that every network job uses (HttpClientUtils and its interceptors). */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Test
    public void aRetryGetsTheAnswerOfAServerThatCameUpMeanwhile() throws Exception {
        Host host = new Host(false); // the server is not up yet: the first attempt is refused
        Thread later = new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            host.server.start();
        });
        later.start();
        Request request = new Request.Builder().url(host.server.baseUrl() + "v8/none").build();
        try (Response response = HttpClientUtils.getInstance().getHttpClient().newCall(request).execute()) {
            assertEquals(404, response.code()); // 接口不存在, not the refused first attempt
        } finally {
            later.join();
            host.stop();
        }
    }
}
