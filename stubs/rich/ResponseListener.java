// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): carrier answer listener.
package rich;

import org.json.JSONObject;

/** Gets the carrier answer: resultCode 103000 is success, resultDesc describes it. */
public interface ResponseListener {
    void onResponse(int requestCode, JSONObject jsonObject);
}
