// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): common task body.
package rich;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rich.oauth.core.RichAuth;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One carrier request. The stand-in carrier answers from the device: no READ_PHONE_STATE grant → 200005,
 * no connected network → 200022, no known China carrier SIM → 200010, else 103000.
 */
abstract class CarrierTask implements Runnable {
    final AuthClient client;
    final Context context;
    final RequestTask request;
    final String appId;
    final String appKey;
    final ResponseListener listener;

    /** The second request is the same object as the first (the callers pass it twice). */
    CarrierTask(AuthClient client, Context context, RequestTask request, RequestTask sameRequest,
                String appId, String appKey, ResponseListener listener) {
        this.client = client;
        this.context = context;
        this.request = request;
        this.appId = appId;
        this.appKey = appKey;
        this.listener = listener;
    }

    @Override
    public void run() {
        String operator = RichAuth.getInstance().getOperatorType(context);
        int code;
        String desc;
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            code = 200005;
            desc = "用户未授权（READ_PHONE_STATE）";
        } else if (!isOnline()) {
            code = 200022;
            desc = "无网络";
        } else if ("0".equals(operator)) {
            code = 200010;
            desc = "无法识别sim卡或没有sim卡";
        } else {
            code = 103000;
            desc = "成功";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", code).put("resultDesc", desc).put("operatorType", operator);
            complete(code, json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResponse(request.get("SDKRequestCode"), json);
    }

    /** Adds what this kind of request returns; called before the answer goes out. */
    void complete(int code, JSONObject json) throws JSONException {
    }

    /** A one-time carrier token for this app and moment. */
    String newToken() {
        String seed = appId + ":" + appKey + ":" + System.nanoTime();
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "");
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
