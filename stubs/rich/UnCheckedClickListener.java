// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): login tapped with the terms box unticked.
package rich;

import android.content.Context;

import org.json.JSONObject;

public interface UnCheckedClickListener {
    void onUncheckedClick(Context context, JSONObject jsonObject);
}
