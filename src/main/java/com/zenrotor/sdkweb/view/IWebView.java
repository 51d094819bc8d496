package com.zenrotor.sdkweb.view;

/**
 * The WebView as the JS bridge (JSCommonApi) sees it.
 */
public interface IWebView {

    /** The page is closing its screen; called from the JS bridge thread. */
    void markUiClose();

    /** The title bar shown above the page, or null when there is none. */
    ITitleView getTitleView();
}
