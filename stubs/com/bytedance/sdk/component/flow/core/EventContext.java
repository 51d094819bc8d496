// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): event context.
package com.bytedance.sdk.component.flow.core;

import com.bytedance.sdk.component.flow.api.Target;

import java.util.HashMap;
import java.util.Map;

/** One event: its target, its data and its params (both mutable copies). */
public class EventContext {
    private final Target target;
    private final Map<String, Object> data = new HashMap<>();
    private final Map<String, Object> params = new HashMap<>();

    public EventContext(Target target, Map<String, Object> data, Map<String, Object> params) {
        this.target = target;
        if (data != null) {
            this.data.putAll(data);
        }
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Target getTarget() {
        return target;
    }
}
