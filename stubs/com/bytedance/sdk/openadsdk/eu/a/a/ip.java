// Stand-in for an obfuscated Pangle type (not served by any registry): only named by msdk ad/u.
package com.bytedance.sdk.openadsdk.eu.a.a;

public class ip {
}
