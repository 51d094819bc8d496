/*
 * Contract for a loaded ad object extending com.bytedance.msdk.a.u. It takes listener and callback
 * registrations through the ad overloads (a_2, dx, kk, u, ip_2) and binds creative, click and
 * dislike views to a container. It also exposes values as strings, ints, maps, views, u_2 objects
 * and a double.
 */
package com.bytedance.msdk.api.ip.ad.f;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.ip.ad.a_2;
import com.bytedance.msdk.api.ip.ad.ip_2;
import com.bytedance.msdk.api.u_2;

import java.util.List;
import java.util.Map;

public interface ad extends com.bytedance.msdk.a.u {
    void a(boolean enabled);

    /**
     * Activity-based view binding that also takes an l config from this package.
     */
    void ad(Activity activity, ViewGroup container, List<View> creativeViews, List<View> clickViews, List<View> dislikeViews, l config);

    /**
     * Variant without an Activity or l config; it takes a fifth view list and a single trailing
     * View instead.
     */
    void ad(ViewGroup container, List<View> creativeViews, List<View> clickViews, List<View> dislikeViews, List<View> extraViews, View view);

    void ad(a_2 listener);

    void ad(dx listener);

    void ad(kk listener);

    void ad(u listener);

    void ad(ip_2 callback);

    int aq();

    void b();

    void c();

    View da();

    void e();

    List<String> eu();

    int ew();

    String f();

    int ff();

    String fm();

    void fo();

    boolean fp();

    a gk();

    void h();

    String hy();

    @Deprecated
    com.bytedance.msdk.a.m ip();

    void iq();

    u_2 j();

    int kk();

    boolean kt();

    int l();

    int ll();

    String m();

    String mw();

    @Deprecated
    String nk();

    u_2 oe();

    Map<String, Object> p();

    String q();

    Map<String, Object> qr();

    int s();

    boolean u();

    String v();

    View wo();

    @Deprecated
    boolean x();

    double yd();

    void zm();

    mw zo();
}
