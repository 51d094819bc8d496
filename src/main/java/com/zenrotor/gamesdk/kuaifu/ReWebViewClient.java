package com.zenrotor.gamesdk.kuaifu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web pages inside the WebView and opens other schemes (weixin://, alipays://, tel:, ...)
 * in the app that handles them.
 */
public class ReWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        // A null scheme, a web scheme, about, data and javascript all load inside the WebView.
        if (scheme == null || scheme.equals("http") || scheme.equals("https")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        try {
            // Any other scheme goes to whichever app handles ACTION_VIEW for it.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e("ReWebViewClient", "no app for " + url);
        }
        // Returns true even when no app handles the URL, so the WebView never loads that scheme
        // itself.
        return true;
    }
}
