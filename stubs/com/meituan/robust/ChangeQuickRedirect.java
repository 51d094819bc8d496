// Stand-in for the Robust hot-fix library's ChangeQuickRedirect (ByteDance fork; not served by any registry).
package com.meituan.robust;

public interface ChangeQuickRedirect {
}
