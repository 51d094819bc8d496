// Stand-in for the RichAuth one-click login SDK (not served by any registry): callback interface.
package com.rich.oauth.callback;

public interface PressBackListener {
    void onPressBackListener();
}
