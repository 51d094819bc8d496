// Stand-in for the Aliyun number-auth SDK's PnsReporter (not served by any registry).
package com.mobile.auth.gatewayauth;

/** Switches the SDK's own logging. */
public class PnsReporter {
    boolean loggerEnabled;

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }
}
