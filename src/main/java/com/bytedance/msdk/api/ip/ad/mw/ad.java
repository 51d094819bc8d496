/*
 * Listener extending mw with eight no-argument events, an ad_2 error callback and one callback
 * receiving a com.bytedance.msdk.api.u.ad info object.
 */
package com.bytedance.msdk.api.ip.ad.mw;

import com.bytedance.msdk.ad.a.mw;
import com.bytedance.msdk.api.ad_2;

public interface ad extends mw {
    void a();

    void ad();

    void ad(ad_2 error);

    void ad(com.bytedance.msdk.api.u.ad info);

    void f();

    void fm();

    void ip();

    void m();

    void mw();

    void u();
}
