/*
 * Listener extending mw with five no-argument events and one ad_2 error callback.
 */
package com.bytedance.msdk.api.ip.ad.m;

import com.bytedance.msdk.ad.a.mw;
import com.bytedance.msdk.api.ad_2;

public interface ad extends mw {
    void a();

    void ad();

    void ad(ad_2 error);

    void ip();

    void m();

    void u();
}
