package com.zenrotor.sdkmaster.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns a bean into form fields.
 */
public class MapUtil {
    /**
     * Key "<lowercase simple class name>-<field name>" for every non-static, non-null field
     * (inherited ones too), value String.valueOf(field), e.g. Mem.username → "mem-username".
     */
    public static Map<String, String> format(Object bean) {
        // TreeMap keeps the keys sorted, so the order is the same on every call.
        Map<String, String> map = new TreeMap<>();
        if (bean == null) {
            return map;
        }
        // The prefix comes from the runtime class, also for inherited fields.
        String prefix = bean.getClass().getSimpleName().toLowerCase(Locale.ROOT) + "-";
        // Subclass first: putIfAbsent keeps the subclass field when a superclass declares the same
        // name.
        for (Class<?> cls = bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Skips synthetic fields, such as an inner class's reference to its outer
                // instance.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) {
                        map.putIfAbsent(prefix + field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
