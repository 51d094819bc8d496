// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): the carrier one-tap client.
package rich;

import android.content.Context;

/** The carrier (China Mobile) one-tap client: holds the auth page state and creates requests. */
public class AuthClient {
    private static volatile AuthClient instance;

    public final Context context;
    public PageInCallback pageInCallback;
    public AuthPageConfig authPageConfig;

    private AuthClient(Context context) {
        this.context = context;
    }

    public static AuthClient getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthClient.class) {
                if (instance == null) {
                    instance = new AuthClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The tasks answer through their own listener, which is this same one. */
    public RequestTask createRequestTask(ResponseListener listener) {
        return new RequestTask();
    }
}
