package com.zenrotor.dl.dl.internal;

import com.zenrotor.dl.dl.DLServicePlugin;

/**
 * A proxy service that receives the plugin service it runs.
 */
public interface DLServiceAttachable {

    /**
     * pluginManager is null when this is called from DLServiceProxyImpl.
     */
    void attach(DLServicePlugin remoteService, DLPluginManager pluginManager);
}
