// Stand-in for the Aliyun number-auth SDK's AbstractPnsViewDelegate (not served by any registry).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Binds the app's own views on the auth page once the SDK has inflated the registered layout. */
public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /**
     * Finds a view in the inflated layout. This stand-in never shows the auth page, so no layout is
     * inflated and there is nothing to find.
     */
    public View findViewById(int id) {
        return null;
    }
}
