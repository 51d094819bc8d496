// Stand-in for the Robust hot-fix library's PatchProxy (ByteDance fork; not served by any registry): no patches are
// loaded, so every call runs the original code.
package com.meituan.robust;

public class PatchProxy {
    /** Returns null: no patch handles the call. */
    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
                                         String methodId) {
        return null;
    }
}
