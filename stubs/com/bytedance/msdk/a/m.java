// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: legacy ad value.
package com.bytedance.msdk.a;

public class m {
}
