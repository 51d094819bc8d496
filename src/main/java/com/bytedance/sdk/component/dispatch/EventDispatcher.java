/*
 * Routes named events to registered Action handlers and reports the outcome through a Callback.
 * dispatch looks the action up by name. For targets that are ObjectBase, it first merges cached
 * per-object data into the event's params, may swap in a fresh action instance and injects fields
 * into it. The action's check then decides between onSuccess and onFailure, while a missing action
 * or a null context leads to onFailure.
 */
package com.bytedance.sdk.component.dispatch;

import com.bytedance.sdk.component.flow.core.ObjectBase;
import com.bytedance.sdk.component.flow.core.action.Action;
import com.bytedance.sdk.component.flow.core.action.ChainAction;
import com.bytedance.sdk.component.flow.core.action.ResultAction;
import com.bytedance.sdk.component.flow.core.EventContext;
import com.bytedance.sdk.component.flow.api.Callback;
import com.bytedance.sdk.component.flow.api.Target;
import com.bytedance.sdk.component.flow.data.CacheManager;
import com.bytedance.sdk.component.inject.ObjectInjector;

import java.util.HashMap;
import java.util.Map;

/**
 * 流程事件派发器
 */
public class EventDispatcher {
    /**
     * Created lazily with double-checked locking; volatile makes the fully built instance visible
     * to other threads.
     */
    private static volatile EventDispatcher instance;

    /**
     * A plain HashMap with no locking. Registering a name again replaces the earlier action.
     */
    private Map<String, Action> listeners;

    private EventDispatcher() {
        listeners = new HashMap<>();
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public void register(String name, Action listener) {
        this.listeners.put(name, listener);
    }

    public void dispatch(String name, EventContext eventContext, Callback callback) {
        Action action = listeners.get(name);
        if (action == null) {
            //未注册
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        if (eventContext == null) {
            //未传值
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        Map<String, Object> params = eventContext.getParams();
        Target target = eventContext.getTarget();
        if (target instanceof ObjectBase) {
            //对象中存储的数据合并
            Map<String, Object> cache = CacheManager.getInstance().take(String.valueOf(target.hashCode()));
            params.putAll(cache);
            cache.clear();
            action = ObjectInjector.getInstance().createInstance(action);
            // Context data is copied first and params second, so a param overrides a data entry
            // with the same key.
            Map<String, Object> data = new HashMap<>();
            data.putAll(eventContext.getData());
            data.putAll(params);
            ObjectInjector.getInstance().inject(action, data);
        }
        // An action that is neither a ChainAction nor a ResultAction leaves check false and so
        // reports failure.
        boolean check = false;
        if (action instanceof ChainAction) {
            check = ((ChainAction) action).check(eventContext.getData(), eventContext.getParams(), eventContext);
        } else if (action instanceof ResultAction) {
            check = ((ResultAction) action).check(eventContext.getData(), eventContext.getParams(), eventContext);
        }
        // The check still runs when no callback is given; only the report is skipped.
        if (callback == null) {
            return;
        }
        if (check) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
