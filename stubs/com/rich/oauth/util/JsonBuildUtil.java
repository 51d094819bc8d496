// Stand-in for the RichAuth one-click login SDK's JsonBuildUtil (not served by any registry).
package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuildUtil {

    /** The SDK's error text: {"code":code,"msg":msg}. */
    public static String getJsonString(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
