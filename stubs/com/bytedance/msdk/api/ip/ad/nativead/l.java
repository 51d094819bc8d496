// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: native view config.
package com.bytedance.msdk.api.ip.ad.nativead;

public class l {
}
