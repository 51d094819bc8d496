// Stand-in for the RichAuth one-click login SDK (not served by any registry): callback interface.
package com.rich.oauth.callback;

import org.json.JSONObject;

public interface AuthPageInListener {
    void onAuthPageInSuccess(JSONObject jsonObject);

    void onAuthPageInFailure(JSONObject jsonObject);
}
