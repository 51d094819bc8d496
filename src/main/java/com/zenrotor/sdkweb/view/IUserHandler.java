package com.zenrotor.sdkweb.view;

/**
 * Account and session calls of the web pages (JS bridge "huo").
 */
public interface IUserHandler {

    void loginRetUrl(String url);

    /** @param identify_str the real-name result as JSON */
    void authIdentify(String identify_str);

    void changeAccount();

    String getAppId();

    String getClientId();

    String getClientKey();

    String getRoleInfo();

    String getRsaKey();

    String getToken();

    void logout();

    void resetToken();

    void selectAccountLogin(String userName, String token);

    void setToken(String token);

    /** @param open 0 hides the float ball, 1 shows it */
    void switchFloat(int open);

    String getAgent();
}
