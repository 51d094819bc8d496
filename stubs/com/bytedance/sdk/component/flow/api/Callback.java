// Stand-in for the ByteDance ad SDK's flow component (com.bytedance.sdk.component, not served by any registry): event outcome callback.
package com.bytedance.sdk.component.flow.api;

public interface Callback {
    void onSuccess();

    void onFailure();
}
