// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): event target.
package com.bytedance.sdk.component.flow.api;

/** Whatever an event is about. */
public interface Target {
}
