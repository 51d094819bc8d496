// Stand-in for the ByteDance ad SDK's expression evaluator (com.bytedance.adsdk.expr, not served by any
// registry): conditions are evaluated by Apache Commons JEXL.
package com.bytedance.adsdk.expr.eval;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.MapContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** A compiled condition such as {@code count > 3 && type == 'video'} over a JSON object's values. */
public class Expression {
    private static final JexlEngine ENGINE = new JexlBuilder().create();
    private final JexlExpression expression;

    private Expression(JexlExpression expression) {
        this.expression = expression;
    }

    /** Throws JexlException on text that does not parse. */
    public static Expression compile(String text) {
        return new Expression(ENGINE.createExpression(text));
    }

    /** The JSON's top-level keys are the variables; nested objects and arrays become maps and lists. */
    public Object evaluate(JSONObject json) {
        Map<String, Object> vars = toMap(json);
        return expression.evaluate(new MapContext(vars));
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
