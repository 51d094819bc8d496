// Stand-in for the Unity engine's UnityPlayer (not served by any registry): a plain dark-blue view in place of the
// game; messages to the game are printed and recorded.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    private static final List<String> SENT = new ArrayList<>();

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setBackgroundColor(0xFF1A2A5C);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Sends msg to method on the game object obj. */
    public static void UnitySendMessage(String obj, String method, String msg) {
        System.out.println("UnitySendMessage " + obj + "." + method + ": " + msg);
        synchronized (SENT) {
            SENT.add(msg);
        }
    }

    /** Test-only: the messages sent so far, oldest first. */
    public static List<String> sentMessages() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    /** Test-only. */
    public static void clearSentMessages() {
        synchronized (SENT) {
            SENT.clear();
        }
    }

    /** The engine takes every event handed to it. */
    public boolean injectEvent(InputEvent event) {
        return true;
    }

    public void newIntent(Intent intent) {
    }

    public void configurationChanged(Configuration config) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void lowMemory() {
    }

    public void destroy() {
    }
}
