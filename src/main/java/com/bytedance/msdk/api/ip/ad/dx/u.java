/*
 * Callback pairing a no-argument notification with an ad_2 error notification.
 */
package com.bytedance.msdk.api.ip.ad.dx;

import com.bytedance.msdk.api.ad_2;

public interface u {
    void ad();

    void ad(ad_2 error);
}
