// Stand-in for a type of the GroMore mediation SDK (com.bytedance.msdk, not served by any registry), missing from the decompiled tree: ad error.
package com.bytedance.msdk.api;

/** An ad error as passed to the failure callbacks. */
public class ad_2 {
}
