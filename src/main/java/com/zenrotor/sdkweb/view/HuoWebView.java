package com.zenrotor.sdkweb.view;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenrotor.gamesdk.kuaifu.ReWebViewClient;

/**
 * The SDK's WebView: JavaScript and DOM storage on; links stay inside, other schemes
 * (weixin://, alipays://, tel:) open their apps.
 */
public class HuoWebView extends WebView implements IWebView {

    public HuoWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new ReWebViewClient());
    }

    /**
     * Stops any page load before the screen closes. WebView methods must run on the UI thread,
     * so the stop is posted there.
     */
    @Override
    public void markUiClose() {
        post(this::stopLoading);
    }

    /** No title bar is attached to this view, so the page's title calls are skipped. */
    @Override
    public ITitleView getTitleView() {
        return null;
    }
}
