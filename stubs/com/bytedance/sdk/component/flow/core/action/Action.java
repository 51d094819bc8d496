// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): action base.
package com.bytedance.sdk.component.flow.core.action;

/** Something run for an event; concrete actions need a public no-arg constructor. */
public interface Action {
}
