// Stand-in for the RichAuth one-click login SDK (not served by any registry): callback interface.
package com.rich.oauth.callback;

import rich.InitResult;

public interface InitResultCallback {
    void initResultSuccess(InitResult result);

    void initFailure(String errorJson);
}
