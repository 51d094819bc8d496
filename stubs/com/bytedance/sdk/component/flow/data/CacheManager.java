// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): pending-value cache.
package com.bytedance.sdk.component.flow.data;

import java.util.HashMap;
import java.util.Map;

/** Values waiting for their owner, kept per key until taken. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, Map<String, Object>> cache = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, String name, Object value) {
        Map<String, Object> values = cache.get(key);
        if (values == null) {
            values = new HashMap<>();
            cache.put(key, values);
        }
        values.put(name, value);
    }

    /** Hands over what is cached under key (an empty map if nothing) and forgets it. */
    public synchronized Map<String, Object> take(String key) {
        Map<String, Object> values = cache.remove(key);
        return values != null ? values : new HashMap<>();
    }
}
