/*
 * Listener extending mw with two int-valued notifications, an ad_2 error callback and two
 * no-argument events.
 */
package com.bytedance.msdk.api.ip.ad.dx;

import com.bytedance.msdk.ad.a.mw;
import com.bytedance.msdk.api.ad_2;

public interface a extends mw {
    void a(int value);

    void ad(int value);

    void d_(ad_2 error);

    void f();

    void x_();
}
