// Stand-in for the Douyin game platform SDK's IPayCallback (not served by any registry).
package com.bytedance.ttgame.tob.optional.union.api.pay;

public interface IPayCallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
