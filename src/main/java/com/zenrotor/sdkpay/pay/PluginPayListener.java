package com.zenrotor.sdkpay.pay;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes plugin results to a callback object that only has to declare paySuccess/payFail with
 * the IPayListener parameters; it may come from another class loader, so it is called by
 * reflection.
 */
public class PluginPayListener implements IPayListener {

    private final Object callBack;

    public PluginPayListener(Object callBack) {
        this.callBack = callBack;
    }

    @Override
    public void paySuccess(String orderId, float money) {
        // float.class, not Float.class: getMethod matches the declared primitive types exactly,
        // and invoke unboxes the boxed money.
        invoke("paySuccess", new Class<?>[]{String.class, float.class}, orderId, money);
    }

    @Override
    public void payFail(String orderId, float money, boolean queryOrder, String msg) {
        invoke("payFail", new Class<?>[]{String.class, float.class, boolean.class, String.class},
                orderId, money, queryOrder, msg);
    }

    private void invoke(String name, Class<?>[] types, Object... args) {
        try {
            // getMethod finds public methods only, inherited ones included.
            Method method = callBack.getClass().getMethod(name, types);
            // anonymous callback classes are not public
            method.setAccessible(true);
            method.invoke(callBack, args);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the callback is taken out of the reflection wrapper and
            // rethrown in a RuntimeException.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A callback without the method is only logged, so that result is dropped.
            Log.e("PluginPayListener", "callback has no " + name, e);
        }
    }
}
