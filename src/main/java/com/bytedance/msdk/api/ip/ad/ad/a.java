/*
 * Callback with one no-argument notification and one that receives an ad_2 error.
 */
package com.bytedance.msdk.api.ip.ad.ad;

import com.bytedance.msdk.api.ad_2;

public interface a {
    void ad();

    void ad(ad_2 error);
}
