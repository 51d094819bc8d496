package com.zenrotor.sdkmaster.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class StringFormat {

    /** Pretty-prints a JSON object string for logs and popups; other text is returned unchanged. */
    public static String logcatFormat(String text) {
        // Only objects are formatted; a JSON array or invalid JSON is returned as given.
        if (text != null && text.trim().startsWith("{")) {
            try {
                return new JSONObject(text).toString(4);
            } catch (JSONException ignored) {
            }
        }
        return text;
    }
}
