// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: ad info.
package com.bytedance.msdk.api.u;

public class ad {
}
