// Stand-in for the Pangle ad SDK's TTCustomController (not served by any registry): privacy switches the app may override.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    /** Whether the SDK may read the installed-app list. */
    public boolean alist() {
        return true;
    }
}
