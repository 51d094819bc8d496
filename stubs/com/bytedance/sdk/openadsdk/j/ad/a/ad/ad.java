// Stand-in for an obfuscated Pangle listener type (not served by any registry): only named by msdk ad/u.
package com.bytedance.sdk.openadsdk.j.ad.a.ad;

public interface ad {
}
