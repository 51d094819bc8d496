// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: base ad interface.
package com.bytedance.msdk.a;

public interface u {
}
