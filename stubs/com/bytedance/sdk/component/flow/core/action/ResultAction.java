// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): final step.
package com.bytedance.sdk.component.flow.core.action;

import com.bytedance.sdk.component.flow.core.EventContext;

import java.util.Map;

/** The last step of an event; check gives its result. */
public interface ResultAction extends Action {
    boolean check(Map<String, Object> data, Map<String, Object> params, EventContext context);
}
