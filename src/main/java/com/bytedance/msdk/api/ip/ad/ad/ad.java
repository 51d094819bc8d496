/*
 * Listener that inherits mw's callbacks and adds two View-taking notifications, an ad_2 error
 * callback and two no-argument ones.
 */
package com.bytedance.msdk.api.ip.ad.ad;

import android.view.View;

import com.bytedance.msdk.ad.a.mw;
import com.bytedance.msdk.api.ad_2;

public interface ad extends mw {
    void D_();

    void a(View view);

    void a_(ad_2 error);

    void ad(View view);

    void l_();
}
