/*
 * Interface extending mw that exposes its host Activity, takes a boolean toggle and declares four
 * no-argument operations.
 */
package com.bytedance.msdk.api.ip.ad.dx;

import android.app.Activity;

import com.bytedance.msdk.ad.a.mw;

public interface ip extends mw {
    void a();

    void ad();

    void ad(boolean enabled);

    Activity getActivity();

    void ip();

    void u();
}
