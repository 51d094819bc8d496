// Stand-in for the Douyin game platform SDK's InitCallback (not served by any registry).
package com.bytedance.ttgame.tob.common.host.api.callback;

public interface InitCallback {
    void onSuccess();

    void onFailed(int code, String msg);
}
