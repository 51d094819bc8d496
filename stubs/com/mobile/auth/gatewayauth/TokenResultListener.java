// Stand-in for the Aliyun number-auth SDK's TokenResultListener (not served by any registry).
package com.mobile.auth.gatewayauth;

/** Both methods get a TokenRet JSON: {"code", "msg", "token"}. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
