// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: listener.
package com.bytedance.msdk.api.ip.ad.f;

public interface kk {
}
