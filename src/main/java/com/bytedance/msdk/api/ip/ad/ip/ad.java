/*
 * Listener extending mw, with six no-argument events, an ad_2 error callback and a callback taking
 * a com.bytedance.msdk.api.u.ad info object.
 */
package com.bytedance.msdk.api.ip.ad.ip;

import com.bytedance.msdk.ad.a.mw;
import com.bytedance.msdk.api.ad_2;

public interface ad extends mw {
    void E_();

    void ad(com.bytedance.msdk.api.u.ad info);

    void b_(ad_2 error);

    void mw();

    void p_();

    void q_();

    void r_();

    void s_();
}
