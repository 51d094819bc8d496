/*
 * Turns a JSON result object into an InitResult and reports it through the InitResultCallback.
 * onResult reads status, msg and the info array into AppInfo entries. On status "0" it saves the
 * result in the InitStore and then reports success. A null object, or any other status, reaches
 * initFailure with a JSON message built by JsonBuildUtil.
 */
package rich;

import android.text.TextUtils;
import android.util.Log;

import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.util.JsonBuildUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state besides the store and the callback given to the constructor.
 */
public class InitResponseHandler implements ResultCallbacks.Callback2{
    /**
     * Each onResult call that completes reports to it once, through either initResultSuccess or
     * initFailure.
     */
    public final InitResultCallback callback;
    /**
     * Written only when status is "0"; failed results are never saved here.
     */
    public final InitStore store;

    public InitResponseHandler(InitStore store, InitResultCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        String messageText;

        // A null result ends here with code 55557, so nothing below has to check json for null.
        if (json == null) {
            messageText = JsonBuildUtil.getJsonString(55557, "初始化接口obj为null");
            callback.initFailure(messageText);
            return;
        } else {
            InitResult initBean = new InitResult();
            initBean.status = json.optString("status");
            initBean.msg= json.optString("msg");
            JSONArray infoArray=json.optJSONArray("info");
            ArrayList<InitResult.AppInfo>list=new ArrayList<InitResult.AppInfo>();
            // infos is attached before parsing, so it is an empty list, not null, when "info" is
            // missing or is not an array.
            initBean.infos=list;
            if (infoArray!=null){
             for (int i = 0; i <infoArray.length() ; i++) {
                 InitResult.AppInfo appInfo=new InitResult.AppInfo();
                 JSONObject object = infoArray.optJSONObject(i);
                 appInfo.appId= object.optString("appId");
                 appInfo.appSecret= object.optString("appSecret");
                 // optInt yields 0 for a missing or non-numeric serviceType, and optString yields
                 // an empty string for missing text fields.
                 appInfo.serviceType=object.optInt("serviceType");
                 appInfo.rsaKey=object.optString("rsaKey");
                 list.add(appInfo);
                }

            }
            // Only the exact string "0" counts as success. The result is saved before the callback
            // fires, so the store already holds it when initResultSuccess runs.
            if ("0".equals(initBean.status)) {
                store.save(initBean);
                callback.initResultSuccess(initBean);
                Log.e("RichAuth", "callback.initResultSuccess(initBean)");
            } else {
                String status = json.optString("status");
                String msg = json.optString("msg");
                if (!TextUtils.isEmpty(status)) {
                    // A numeric status is reused as the error code; a non-numeric status makes
                    // parseInt throw NumberFormatException out of onResult.
                    messageText = JsonBuildUtil.getJsonString(Integer.parseInt(status), msg);
                    callback.initFailure(messageText);
                    Log.e("RichAuth", "!TextUtils.isEmpty(status)");
                } else {
                    // An empty or missing status falls back to code 50016 with the reply's msg.
                    messageText = JsonBuildUtil.getJsonString(50016, json.optString("msg"));
                    callback.initFailure(messageText);
                    Log.e("RichAuth", "JsonBuildUtil.getJsonString(50016");
                }
            }
        }
    }
}
