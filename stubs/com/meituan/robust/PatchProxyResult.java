// Stand-in for the Robust hot-fix library's PatchProxyResult (ByteDance fork; not served by any registry).
package com.meituan.robust;

public class PatchProxyResult {
    public Object result;
}
