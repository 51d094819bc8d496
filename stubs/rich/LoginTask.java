// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): one-tap login.
package rich;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-tap login. No page is drawn: the page-in event reports "200087" when the carrier can sign in (else
 * the failure code), and the answer follows at once, carrying a one-time "token" on success.
 */
public class LoginTask extends CarrierTask {

    public LoginTask(AuthClient client, Context context, RequestTask request, RequestTask sameRequest,
                     String appId, String appKey, ResponseListener listener) {
        super(client, context, request, sameRequest, appId, appKey, listener);
    }

    @Override
    void complete(int code, JSONObject json) throws JSONException {
        String pageCode = code == 103000 ? "200087" : String.valueOf(code);
        if (client.pageInCallback != null) {
            client.pageInCallback.onPageIn(pageCode, new JSONObject().put("resultCode", pageCode)
                    .put("resultDesc", json.optString("resultDesc")));
        }
        if (code == 103000) {
            json.put("token", newToken());
        }
    }
}
