/*
 * Pairs a start call and an end call for each named event type and reports the ended event through
 * NetworkApi. startEvent stores an Event per type in a map and replaces any earlier one of the
 * same type. endEvent looks that Event up, sets its status and context, and enqueues the report
 * with either a logging callback or the caller's. endEvent leaves the entry in the map, so a
 * second end for the same type reuses it and appends to its context again.
 */
package com.zenrotor.sdkmaster.event;

import android.text.TextUtils;

import com.zenrotor.sdkmaster.https.BaseServerCallback;
import com.zenrotor.sdkmaster.https.LogServerCallback;
import com.zenrotor.sdkmaster.https.NetworkApi;
import com.zenrotor.sdkmaster.model.Event;

import java.util.HashMap;
import java.util.Map;

public class EventManager {
    private Map<String, Event> eventMap = new HashMap<>();
    public static String EVENT_INIT = "init";
    public static String EVENT_LOGIN = "login";
    public static String EVENT_SWITCH_LOGIN = "switchLogin";
    public static String EVENT_LOGOUT = "logout";
    public static String EVENT_PAY = "pay";
    public static String EVENT_SUBMIT_ROLE = "submitRoleEvent";

    public static String EVENT_AD_SHOW = "ad_show";
    public static String EVENT_AD_CLICK = "ad_click";
    public static String EVENT_AD_CLOSE = "ad_close";
    public static String EVENT_AD_COMPLETE = "ad_complete";
    public static String EVENT_AD_REWARDED = "ad_rewarded";

    /**
     * The holder class loads on the first getInstance call, so the one instance is created lazily
     * under the JVM's class-init locking.
     */
    private static class SingletonHolder {
        private static EventManager instance = new EventManager();
    }

    public static EventManager getInstance() {
        return EventManager.SingletonHolder.instance;
    }


    public void startEvent(String type, String context) {
        Event event = new Event(type, context);
        eventMap.put(type, event);
    }

    public void endEvent(String type, boolean isSuccess, String context) {
        Event event = eventMap.get(type);
        if (event == null) {
            // Without a matching startEvent, a blank Event is reported, so only the end context
            // and status are sent.
            event = new Event();
        }

        // Status "2" marks success and "1" marks failure.
        event.setStatus(isSuccess ? "2" : "1");
        // Joins start and end contexts with "|": start "a" and end "b" give "a|b". A null or empty
        // stored context leaves just "b", and a null end context appends the text "null".
        event.setContext((TextUtils.isEmpty(event.getContext()) ? "" : event.getContext() + "|") + context);
        NetworkApi.getInstance()
                .event(event)
                .enqueue(new LogServerCallback());
    }

    /**
     * Same as the overload above, but the caller's callback receives the server result instead of
     * the logging one.
     */
    public void endEvent(String type, boolean isSuccess, String context, BaseServerCallback baseServerCallback) {
        Event event = eventMap.get(type);
        if (event == null) {
            event = new Event();
        }

        event.setStatus(isSuccess ? "2" : "1");
        event.setContext((TextUtils.isEmpty(event.getContext()) ? "" : event.getContext() + "|") + context);
        NetworkApi.getInstance().event(event).enqueue(baseServerCallback);
    }
}
