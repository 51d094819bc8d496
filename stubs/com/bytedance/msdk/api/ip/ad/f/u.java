// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: base native listener.
package com.bytedance.msdk.api.ip.ad.f;

public interface u {
}
