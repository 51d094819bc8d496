// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): chain step.
package com.bytedance.sdk.component.flow.core.action;

import com.bytedance.sdk.component.flow.core.EventContext;

import java.util.Map;

/** A step that passes the event on; check tells whether it succeeded. */
public interface ChainAction extends Action {
    boolean check(Map<String, Object> data, Map<String, Object> params, EventContext context);
}
