package com.zenrotor.dl.dl.internal;

/**
 * Manager of loaded plugin packages. Plugin services are loaded from the app's own class loader
 * here (see DLServiceProxyImpl), so no manager instance exists and attach() receives null.
 */
public class DLPluginManager {
}
