// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): pre-login.
package rich;

import android.content.Context;

/** Pre-login: checks that the carrier can sign this device in; the answer carries the carrier type. */
public class PreLoginTask extends CarrierTask {

    public PreLoginTask(AuthClient client, Context context, RequestTask request, RequestTask sameRequest,
                        String appId, String appKey, ResponseListener listener) {
        super(client, context, request, sameRequest, appId, appKey, listener);
    }
}
