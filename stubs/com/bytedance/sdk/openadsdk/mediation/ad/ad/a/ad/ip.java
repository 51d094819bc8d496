// Stand-in for an obfuscated Pangle mediation type (not served by any registry): the slot-config source read by msdk f/l.
package com.bytedance.sdk.openadsdk.mediation.ad.ad.a.ad;

import java.util.Map;

public interface ip {
    int ad();

    int a();

    int ip();

    int u();

    int dx();

    int kk();

    int l();

    int mw();

    int f();

    int m();

    int hy();

    int fm();

    Map<String, Integer> wo();
}
