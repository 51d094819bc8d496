// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): access code.
package rich;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Silent number check: a success answer carries a one-time "token". */
public class AccessCodeTask extends CarrierTask {

    public AccessCodeTask(AuthClient client, Context context, RequestTask request, RequestTask sameRequest,
                          String appId, String appKey, ResponseListener listener) {
        super(client, context, request, sameRequest, appId, appKey, listener);
    }

    @Override
    void complete(int code, JSONObject json) throws JSONException {
        if (code == 103000) {
            json.put("token", newToken());
        }
    }
}
