// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): injector base.
package com.bytedance.sdk.component.inject;

/** Holds the single ObjectInjector. */
public abstract class InjectorBase {
    protected static volatile ObjectInjector instance;

    protected InjectorBase() {
    }
}
