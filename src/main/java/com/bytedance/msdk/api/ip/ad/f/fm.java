/*
 * Extends m with a callback that delivers an ad list together with an ad_2 error.
 */
package com.bytedance.msdk.api.ip.ad.f;

import com.bytedance.msdk.api.ad_2;

import java.util.List;

public interface fm extends m {
    void ad(List<ad> ads, ad_2 error);
}
