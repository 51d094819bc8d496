// Stand-in for the Douyin game platform SDK's IAccountCallback (not served by any registry).
package com.bytedance.ttgame.tob.optional.union.api.account;

public interface IAccountCallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
