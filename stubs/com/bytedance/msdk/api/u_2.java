// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: ad info value.
package com.bytedance.msdk.api;

public class u_2 {
}
