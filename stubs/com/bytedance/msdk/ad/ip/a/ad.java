// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: wrapper of a mediation config.
package com.bytedance.msdk.ad.ip.a;

import com.bytedance.msdk.api.ip.ad.f.l;

/** Wraps a mediation config. */
public class ad {
    private final l config;

    public ad(l config) {
        this.config = config;
    }
}
