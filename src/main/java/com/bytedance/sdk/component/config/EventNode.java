/*
 * Builds an event definition from a JSON object. The definition holds a name, an index, a scheme
 * and string parameters, plus three lists of links to other events: one for the follow-on step
 * ("next"), one for the success callback and one for the failure callback. Each link pairs a
 * target event name with an optional condition string, and ModuleConfig resolves those names and
 * evaluates the conditions. Parsing happens in the constructor, and calling parse again adds to
 * the existing map and lists rather than replacing them.
 */
package com.bytedance.sdk.component.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 事件定义
 */
public class EventNode {
    private String name;
    private String scheme;
    private int index;
    /**
     * Every parameter value is stored as a string: optString turns numbers or nested objects into
     * their text form.
     */
    private final Map<String, String> params = new HashMap<>();
    /**
     * Links are added in JSON order, and ModuleConfig keeps that order when it resolves them.
     */
    private List<ActionLink> next = new ArrayList<>();
    private final List<ActionLink> success = new ArrayList<>();
    private final List<ActionLink> fail = new ArrayList<>();

    public EventNode(JSONObject jsonObject) {
        parse(jsonObject);
    }

    public String getName() {
        return name;
    }

    public String getScheme() {
        return scheme;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public List<ActionLink> getNext() {
        return next;
    }

    public List<ActionLink> getSuccess() {
        return success;
    }

    public List<ActionLink> getFail() {
        return fail;
    }

    /**
     * A null object leaves every field at its default, so getName() then returns null. Missing
     * keys become empty strings (optString) or 0 (optInt) rather than null. Missing nested objects
     * and arrays are replaced by empty ones, so their loops simply do nothing.
     */
    public void parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        name = jsonObject.optString("name");
        index = jsonObject.optInt("index");
        scheme = jsonObject.optString("scheme");
        JSONObject jsonParams = jsonObject.optJSONObject("params");
        if (jsonParams == null) {
            jsonParams = new JSONObject();
        }
        Iterator<String> keys = jsonParams.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, jsonParams.optString(key));
        }
        // "next" may be written as an array of links or as a single link object. The array form is
        // tried first, and the object form is read only when no array is present.
        JSONArray jsonArray = jsonObject.optJSONArray("next");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonElement = jsonArray.optJSONObject(i);
                // A non-object entry, such as a bare string, is skipped instead of failing the
                // whole parse.
                if (jsonElement == null) {
                    continue;
                }
                next.add(new ActionLink(jsonElement.optString("name"), jsonElement.optString("condition")));
            }

        } else {
            JSONObject jsonElement = jsonObject.optJSONObject("next");
            if (jsonElement != null) {
                next.add(new ActionLink(jsonElement.optString("name"), jsonElement.optString("condition")));
            }
        }
        JSONObject jsonCallback = jsonObject.optJSONObject("callback");
        if (jsonCallback == null) {
            jsonCallback = new JSONObject();
        }
        // These locals shadow the fields of the same name, so the fields are reached through this.
        JSONArray success = jsonCallback.optJSONArray("success");
        if (success == null) {
            success = new JSONArray();
        }
        JSONObject jsonElement;
        for (int i = 0; i < success.length(); i++) {
            jsonElement = success.optJSONObject(i);
            if (jsonElement != null) {
                ActionLink element = new ActionLink(jsonElement.optString("name"), jsonElement.optString("condition"));
                this.success.add(element);
            }
        }

        JSONArray fail = jsonCallback.optJSONArray("fail");
        if (fail == null) {
            fail = new JSONArray();
        }
        for (int i = 0; i < fail.length(); i++) {
            jsonElement = fail.optJSONObject(i);
            if (jsonElement != null) {
                ActionLink element = new ActionLink(jsonElement.optString("name"), jsonElement.optString("condition"));
                this.fail.add(element);
            }
        }
    }

    /**
     * One edge of the event graph: the target event's name and a condition text. An empty
     * condition means the link is always taken.
     */
    public static class ActionLink {
        private String name;
        private String condition;

        public String getName() {
            return name;
        }

        public String getCondition() {
            return condition;
        }

        public ActionLink(String name, String condition) {
            this.name = name;
            this.condition = condition;
        }
    }
}
