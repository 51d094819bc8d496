// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): instance scope mark.
package com.bytedance.sdk.component.flow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an injectable action; "SINGLETON" reuses the registered instance, any other value makes a new one per event. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Scope {
    String value();
}
