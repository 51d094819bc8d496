/*
 * Default view provider whose ad(u) always returns null, so it supplies no view.
 */
package com.bytedance.msdk.api.ip.ad.ad;

import android.view.View;

public class ip {
    public View ad(u adInfo) {
        return null;
    }
}
