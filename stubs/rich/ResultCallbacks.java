// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): result callbacks.
package rich;

public final class ResultCallbacks {

    private ResultCallbacks() {
    }

    /** Gets the parsed answer of a request (a JSONObject, or null when there was none). */
    public interface Callback2 {
        void onResult(Object result);
    }
}
