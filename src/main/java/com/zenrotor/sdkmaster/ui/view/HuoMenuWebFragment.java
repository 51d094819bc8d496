package com.zenrotor.sdkmaster.ui.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrotor.sdkmaster.model.UserHandler;
import com.zenrotor.sdkweb.js.JSCommonApi;
import com.zenrotor.sdkweb.view.HuoWebView;

/**
 * A float-menu tab showing a web page, with the JS bridge "huo" for account calls.
 */
public class HuoMenuWebFragment extends Fragment {

    private static final String ARG_URL = "url";

    private HuoWebView webView;

    /**
     * @param url  the page of the tab
     * @param flag accepted for the caller's signature; every tab is shown the same way
     */
    public static HuoMenuWebFragment newInstance(String url, boolean flag) {
        return withUrl(new HuoMenuWebFragment(), url);
    }

    /**
     * The URL goes into the arguments Bundle rather than a field. The framework restores arguments
     * when it recreates a fragment, but it drops fields. The generic type lets subclass factories
     * get their own type back without a cast.
     */
    static <T extends HuoMenuWebFragment> T withUrl(T fragment, String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new web view is built on every onCreateView, so onDestroyView must release it each
        // time.
        webView = new HuoWebView(getActivity());
        JSCommonApi jsCommonApi = new JSCommonApi(getActivity(), webView, "andsdk");
        jsCommonApi.setIUserHandler(new UserHandler(getActivity()));
        // Pages reach the bridge as the JavaScript global huo. The handler acts for the current
        // activity.
        webView.addJavascriptInterface(jsCommonApi, "huo");
        // This reads the key that withUrl wrote. A fragment built without withUrl has no URL to
        // load.
        webView.loadUrl(getArguments().getString(ARG_URL));
        return webView;
    }

    @Override
    public void onDestroyView() {
        // destroy runs before the reference is dropped, so the native web view is released. The
        // field is nulled so the destroyed view is not kept alive until the next onCreateView.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
