/*
 * Callback with one method taking a list of ad objects and one taking an ad_2 error.
 */
package com.bytedance.msdk.api.ip.ad.f;

import com.bytedance.msdk.api.ad_2;

import java.util.List;

public interface m {
    void ad(ad_2 error);

    void ad(List<ad> ads);
}
