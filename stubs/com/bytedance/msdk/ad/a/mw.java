// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: base listener.
package com.bytedance.msdk.ad.a;

/** Common super-interface of the ad listeners. */
public interface mw {
}
