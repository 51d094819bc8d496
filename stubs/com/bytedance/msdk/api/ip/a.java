// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: render result.
package com.bytedance.msdk.api.ip;

public class a {
}
