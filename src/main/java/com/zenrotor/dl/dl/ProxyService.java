package com.zenrotor.dl.dl;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.zenrotor.dl.dl.internal.DLPluginManager;
import com.zenrotor.dl.dl.internal.DLServiceAttachable;
import com.zenrotor.dl.dl.internal.DLServiceProxyImpl;

public class ProxyService extends Service implements DLServiceAttachable {
    @SuppressWarnings("unused") private static final String TAG = "DLProxyService";
    private       DLServicePlugin   mRemoteService;//对应插件Service的对象
    private       DLPluginManager   mPluginManager;
    private final DLServiceProxyImpl mImpl = new DLServiceProxyImpl(this);


    public ProxyService() {

    }


    @Override
    public void attach(DLServicePlugin remoteService, DLPluginManager pluginManager) {
        this.mRemoteService = remoteService;
        this.mPluginManager = pluginManager;
    }

    @Override
    public IBinder onBind(Intent intent) {

        if (mRemoteService == null) {

            mImpl.init(intent);
        }

        return mRemoteService.onBind(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        mRemoteService.onConfigurationChanged(newConfig);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {

        mRemoteService.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {

        mRemoteService.onLowMemory();

        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {

        mRemoteService.onRebind(intent);

        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (mRemoteService == null) {

            mImpl.init(intent);
        }

        super.onStartCommand(intent, flags, startId);
        return mRemoteService.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        mRemoteService.onTaskRemoved(rootIntent);

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {

        mRemoteService.onTrimMemory(level);

        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {

        super.onUnbind(intent);

        return mRemoteService.onUnbind(intent);
    }
}
