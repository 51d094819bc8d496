// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): auth page shown/failed event.
package rich;

import org.json.JSONObject;

/** Told when the auth page opens ("200087") or fails to (the failure code). */
public interface PageInCallback {
    void onPageIn(String response, JSONObject jsonObject);
}
