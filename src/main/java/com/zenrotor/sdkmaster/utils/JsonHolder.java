package com.zenrotor.sdkmaster.utils;

import com.google.gson.Gson;

/**
 * The one Gson the SDK shares.
 */
public class JsonHolder {
    private static final JsonHolder instance = new JsonHolder();
    /**
     * Gson is thread-safe, so one shared parser serves all threads.
     */
    private final Gson gson = new Gson();

    private JsonHolder() {
    }

    public static JsonHolder getInstance() {
        return instance;
    }

    public Gson getJsonParser() {
        return gson;
    }
}
