// Stand-in for the Unity engine's IUnityPlayerLifecycleEvents (not served by any registry).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
