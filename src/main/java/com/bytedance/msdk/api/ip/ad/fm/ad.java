/*
 * Listener extending mw with six no-argument events, an ad_2 error callback and one receiving a
 * com.bytedance.msdk.api.u.ad info object.
 */
package com.bytedance.msdk.api.ip.ad.fm;

import com.bytedance.msdk.ad.a.mw;
import com.bytedance.msdk.api.ad_2;

public interface ad extends mw {
    void F_();

    void ad(com.bytedance.msdk.api.u.ad info);

    void c_(ad_2 error);

    void mw();

    void t_();

    void u_();

    void v_();

    void w_();
}
