/*
 * Creates fresh copies of Action objects and fills their annotated fields by reflection from a map
 * of values. createInstance and inject both act only on classes carrying @Scope, and a scope other
 * than "SINGLETON" yields a new instance from the no-argument constructor. inject then walks the
 * class and all its superclasses and picks each @Inject field. It works out the field's key from
 * the annotation or the field name and hands the assignment to Binder.bind.
 */
package com.bytedance.sdk.component.inject;

import android.text.TextUtils;

import com.bytedance.sdk.component.flow.annotation.Inject;
import com.bytedance.sdk.component.flow.annotation.Scope;
import com.bytedance.sdk.component.flow.core.action.Action;
import com.bytedance.sdk.component.flow.data.bind.Binder;
import com.bytedance.sdk.component.flow.util.NameUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 对象注入器
 *
 */
public class ObjectInjector extends InjectorBase {

    private ObjectInjector() {
    }

    /**
     * The shared instance is read once outside the lock and again inside it, so threads racing
     * here create at most one injector.
     */
    public static ObjectInjector getInstance() {
        ObjectInjector single = instance;
        if (single != null) {
            return single;
        }
        synchronized (ObjectInjector.class) {
            if (instance != null) {
                return instance;
            }

            instance = new ObjectInjector();
            return instance;
        }
    }

    public Action createInstance(Action action) {
        try {
            Class<?> clazz = action.getClass();
            if (!clazz.isAnnotationPresent(Scope.class)) {
                return action;
            }
            Scope scope = clazz.getAnnotation(Scope.class);
            //单例不创建新实例
            if ("SINGLETON".equals(scope.value())) {
                return action;
            }
            // A new instance starts from its constructor defaults, not from the registered
            // action's field values. Any failure, such as a class without an accessible
            // no-argument constructor, falls back to the original action.
            return (Action) clazz.newInstance();
        } catch (Throwable throwable) {
            return action;
        }
    }

    public void inject(Object targetObj, Map<String, Object> params) {
        if (targetObj == null) {
            return;
        }
        Class<?> clazz = targetObj.getClass();
        // Classes without @Scope get no injection even if they have @Inject fields.
        if (!clazz.isAnnotationPresent(Scope.class)) {
            return;
        }
        injectFields(targetObj, params, clazz);
    }

    /**
     * 执行注入
     */
    private static void injectFields(Object targetObj, Map<String, Object> params, Class<?> clazz) {
        Field[] allFields = ObjectInjector.getAllFields(clazz);
        for (Field field : allFields) {
            if (field == null) {
                continue;
            }
            if (!field.isAnnotationPresent(Inject.class)) {
                continue;
            }
            Inject annotation = field.getAnnotation(Inject.class);
            if (annotation == null) {
                continue;
            }
            // Needed so that private fields can be written.
            field.setAccessible(true);
            String key = annotation.value();
            if (TextUtils.isEmpty(key)) {
                //Inject注解没设value，用字段名
                String fieldName = field.getName();
                key = NameUtils.formatName(fieldName, true);
            }
            if (TextUtils.isEmpty(key)) {
                //注解和字段名都用不了
                continue;
            }
            Binder.bind(targetObj, params, field, key);
        }
    }

    /**
     * Returns the class's declared fields followed by each superclass's, stopping before Object.
     * Private and static fields of every level are included, and a field hidden by a subclass
     * field appears once for each declaring class. For B extends A, B's fields come first, then
     * A's.
     */
    public static Field[] getAllFields(Class<?> clazz) {
        List<Field> fieldList = new ArrayList<>();
        Class<?> tempClass = clazz;
        while (tempClass != null && tempClass != Object.class) {//当父类为null的时候说明到达了最上层的父类(Object类).
            fieldList.addAll(new ArrayList<Field>(Arrays.asList(tempClass.getDeclaredFields())));
            tempClass = tempClass.getSuperclass(); //得到父类,然后赋给自己
        }
        return fieldList.toArray(new Field[fieldList.size()]);
    }
}
