package com.zenrotor.sdkweb.view;

import android.content.Context;
import android.view.ViewGroup;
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
        // post queues the stop behind pending UI work, so it runs after this call returns.
        post(this::stopLoading);
    }

    /** The title bar its screen shows beside it, or null when the page has none. */
    @Override
    public ITitleView getTitleView() {
        // Only direct siblings are searched, and the first ITitleView among them wins.
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ITitleView) {
                return (ITitleView) parent.getChildAt(i);
            }
        }
        return null;
    }
}
