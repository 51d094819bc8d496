// Stand-in for the RichAuth one-click login SDK (not served by any registry): callback interface.
package com.rich.oauth.callback;

/** Answers of the carrier client; the int is the carrier model type (2 = China Mobile client). */
public interface ModelCallback {
    void onSuccessResult(String json, int type);

    void onFailureResult(String errorJson, int type);

    void onGetAccessCodeSuccessResult(String token, int type);

    void onGetAccessCodeFailureResult(String errorJson, int type);

    void onPreLoginSuccessResult(String json, int type);

    void onPreLoginFailuresResult(String errorJson, int type);
}
