/*
 * Listener extending mw that reports progress as a current/total long pair, errors as ad_2, and
 * five no-argument events.
 */
package com.bytedance.msdk.api.ip.ad.f;

import com.bytedance.msdk.api.ad_2;

public interface dx extends com.bytedance.msdk.ad.a.mw {
    void ad(long current, long total);

    void ad(ad_2 error);

    void d();

    void nm();

    void py();

    void qp();

    void ui();
}
