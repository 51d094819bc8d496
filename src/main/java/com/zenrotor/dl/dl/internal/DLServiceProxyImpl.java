package com.zenrotor.dl.dl.internal;

import android.app.Service;
import android.content.Intent;

import com.zenrotor.dl.dl.DLServicePlugin;

/**
 * Creates the plugin service a proxy service should run and attaches it to the proxy.
 */
public class DLServiceProxyImpl {

    /** Intent extra with the fully qualified class name of the plugin service. */
    private static final String EXTRA_CLASS = "extra.class";

    private final Service mProxyService;

    /**
     * @param proxyService must implement DLServiceAttachable
     */
    public DLServiceProxyImpl(Service proxyService) {
        this.mProxyService = proxyService;
    }

    /**
     * Loads the class named by the "extra.class" extra with the proxy's class loader, creates it
     * with its no-arg constructor and attaches it to the proxy.
     */
    public void init(Intent intent) {
        String className = intent.getStringExtra(EXTRA_CLASS);
        try {
            // The class must be visible to the proxy service's own class loader.
            Class<?> clazz = mProxyService.getClassLoader().loadClass(className);
            // Needs a public no-arg constructor. A class that is not a DLServicePlugin fails the
            // cast with ClassCastException, which is not caught here.
            DLServicePlugin plugin = (DLServicePlugin) clazz.getConstructor().newInstance();
            ((DLServiceAttachable) mProxyService).attach(plugin, null);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, naming the class that failed.
            throw new IllegalStateException("插件服务加载失败: " + className, e);
        }
    }
}
