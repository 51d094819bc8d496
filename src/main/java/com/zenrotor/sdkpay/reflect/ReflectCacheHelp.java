package com.zenrotor.sdkpay.reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects created by class name, one per class.
 */
public class ReflectCacheHelp {

    private static final Map<String, Object> cache = new ConcurrentHashMap<>();

    /**
     * The cached instance of className, created with its no-arg constructor on first use.
     */
    public static Object getObject(String className, ClassLoader classLoader) throws ReflectiveOperationException {
        Object object = cache.get(className);
        if (object == null) {
            // true runs the class's static initializers. A failed creation throws and caches
            // nothing, so the next call tries again. The key is the name only, so the same name
            // from another loader gets the cached instance.
            object = Class.forName(className, true, classLoader).getConstructor().newInstance();
            cache.put(className, object);
        }
        return object;
    }
}
