// Stand-in for the China Mobile (CMIC) login SDK's AuthLoginCallBack (not served by any registry).
package com.cmic.gen.sdk.view;

/** Told whether the user agreed to the terms in the app's own second-consent dialog. */
public interface AuthLoginCallBack {
    void onAuthLoginCallBack(boolean agreed);
}
