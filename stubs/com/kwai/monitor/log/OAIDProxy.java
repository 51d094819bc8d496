// Stand-in for the Kuaishou monitor SDK's OAIDProxy (not served by any registry).
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
