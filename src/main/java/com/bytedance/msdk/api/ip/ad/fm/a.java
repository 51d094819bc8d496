/*
 * Callback with two no-argument notifications and one carrying an ad_2 error.
 */
package com.bytedance.msdk.api.ip.ad.fm;

import com.bytedance.msdk.api.ad_2;

public interface a {
    void a();

    void ad();

    void ad(ad_2 error);
}
