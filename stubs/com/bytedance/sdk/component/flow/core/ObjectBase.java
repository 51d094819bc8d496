// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): object target.
package com.bytedance.sdk.component.flow.core;

/** A target object whose pending values are cached in CacheManager under String.valueOf(hashCode()). */
public class ObjectBase implements com.bytedance.sdk.component.flow.api.Target {
}
