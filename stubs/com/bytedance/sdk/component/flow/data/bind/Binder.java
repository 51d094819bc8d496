// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): field binder.
package com.bytedance.sdk.component.flow.data.bind;

import com.bytedance.sdk.component.utils.Logger;

import java.lang.reflect.Field;
import java.util.Map;

/** Fills a field from a data map. */
public class Binder {

    /**
     * Sets field (made accessible by the caller) to values[key], converted to the field's type: String,
     * int, long, boolean, double, float (boxed too; numbers or their text), or any type the value already
     * is (e.g. Map, List). A missing or null value, or one that does not convert, leaves the field as is.
     */
    public static void bind(Object target, Map<String, Object> values, Field field, String key) {
        Object value = values == null ? null : values.get(key);
        if (value == null) {
            return;
        }
        try {
            Object converted = convert(value, field.getType());
            if (converted != null) {
                field.set(target, converted);
            }
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Logger.log("bind " + field.getName() + ": " + e.getMessage());
        }
    }

    private static Object convert(Object value, Class<?> type) {
        String text = String.valueOf(value).trim();
        if (type == String.class) {
            return String.valueOf(value);
        } else if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text);
        } else if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(text);
        } else if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text);
        } else if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(text);
        }
        return type.isInstance(value) ? value : null;
    }
}
