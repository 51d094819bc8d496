package com.zenrotor.dl.dl;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/**
 * A plugin service run inside ProxyService, which forwards its own lifecycle calls here.
 */
public interface DLServicePlugin {

    /**
     * Signatures mirror the android.app.Service callbacks of the same names.
     */
    IBinder onBind(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();

    void onLowMemory();

    void onRebind(Intent intent);

    int onStartCommand(Intent intent, int flags, int startId);

    void onTaskRemoved(Intent rootIntent);

    void onTrimMemory(int level);

    boolean onUnbind(Intent intent);
}
