/*
 * Holds one module's event graph parsed from JSON and answers which events follow a given one. The
 * outer object's first key is taken as the module name. Its value supplies the version, the
 * lazyLoad flag, the "events" array and the "main" event name. With lazyLoad the events are parsed
 * only when getEvent or getMainEvent is called; otherwise they are parsed in the constructor.
 * resolveNext, resolveSuccess and resolveFailure map an event's links to EventNode objects through
 * getEvent, keeping only those whose condition passes checkCondition.
 */
package com.bytedance.sdk.component.config;

import android.text.TextUtils;

import com.bytedance.adsdk.expr.eval.Expression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModuleConfig {
    private String moduleName;
    private String version;
    private final Map<String, EventNode> events;
    private EventNode mainEvent;
    private JSONObject lazyJson;
    private boolean lazyLoad = false;

    public ModuleConfig(JSONObject json) {
        events = new HashMap<>();
        // Only the first key the iterator yields is used. An empty object throws here, and a value
        // that is not an object leaves moduleJson null and throws on the next line.
        moduleName = json.keys().next();
        JSONObject moduleJson = json.optJSONObject(moduleName);
        version = moduleJson.optString("version");
        lazyLoad = moduleJson.optBoolean("lazyLoad");
        if (lazyLoad) {
            lazyJson = moduleJson;
        } else {
            loadEvents(moduleJson);
        }
    }

    private void loadEvents(JSONObject moduleJson) {
        JSONArray eventsJson = moduleJson.optJSONArray("events");
        if (eventsJson == null) {
            eventsJson = new JSONArray();
        }
        // Events are keyed by name, so a later event with a duplicate name replaces the earlier
        // one. The same rule makes mainEvent the last event whose name equals "main".
        for (int i = 0; i < eventsJson.length(); i++) {
            JSONObject json = eventsJson.optJSONObject(i);
            EventNode eventNode = new EventNode(json);
            events.put(eventNode.getName(), eventNode);
            String main = moduleJson.optString("main");
            if (eventNode.getName().equals(main)) {
                mainEvent = eventNode;
            }
        }
    }

    public EventNode getEvent(String name) {
        // lazyLoad is not cleared, so each call parses the stored JSON again and rewrites the map
        // entries by name.
        if (lazyLoad) {
            //懒加载
            loadEvents(lazyJson);
        }
        return events.get(name);
    }

    public EventNode getMainEvent() {
        if (lazyLoad) {
            //懒加载
            loadEvents(lazyJson);
        }
        return mainEvent;
    }

    public String getModuleName() {
        return moduleName;
    }

    public List<EventNode> resolveSuccess(EventNode currentNode, JSONObject data, Map<String, Object> params) {
        return filterEvents(data, params, currentNode.getSuccess());
    }

    public List<EventNode> resolveFailure(EventNode currentNode, JSONObject data, Map<String, Object> params) {
        return filterEvents(data, params, currentNode.getFail());
    }

    /**
     * The order of the links is kept. Links that are null, that name no known event, or whose
     * condition fails are dropped, and an empty link list gives an empty result.
     */
    private List<EventNode> filterEvents(JSONObject data, Map<String, Object> params, List<EventNode.ActionLink> events) {
        List<EventNode> nodes = new ArrayList<>();
        if (events.isEmpty()) {
            return nodes;
        }
        EventNode node;
        for (EventNode.ActionLink link : events) {
            if (link == null) {
                continue;
            }
            node = getEvent(link.getName());
            if (node == null) {
                continue;
            }
            if (checkCondition(link.getCondition(), data, params)) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * An empty condition, or a null params map, passes without evaluation. Otherwise each param
     * with a non-empty key is written into data, which overwrites same-named keys and changes the
     * caller's object. Only a ${...} condition is evaluated: for "${count > 3}" the text "count >
     * 3" is compiled and run against data, and it passes only if the result's string form parses
     * as true. Conditions in any other form, and any exception, give false.
     */
    private static boolean checkCondition(String condition, JSONObject data, Map<String, Object> params) {
        if (TextUtils.isEmpty(condition) || params == null) {
            return true;
        }
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                data.put(key, entry.getValue());
            }
            if (condition.startsWith("${") && condition.endsWith("}")) {
                final String conditionText = condition.substring(2, condition.length() - 1);
                return Boolean.parseBoolean(Expression.compile(conditionText).evaluate(data).toString());
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Applies the same filtering as filterEvents, this time to the node's next links.
     */
    public List<EventNode> resolveNext(EventNode currentNode, JSONObject data, Map<String, Object> params) {
        List<EventNode.ActionLink> links = currentNode.getNext();
        List<EventNode> result = new ArrayList<>();
        for (EventNode.ActionLink element : links) {
            if (element == null) {
                continue;
            }
            EventNode node = getEvent(element.getName());
            if (node != null && checkCondition(element.getCondition(), data, params)) {
                result.add(node);
            }
        }
        return result;
    }
}
