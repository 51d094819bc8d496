package com.zenrotor.sdkmaster.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;

/**
 * 用户协议页面：标题栏 + 网页，点关闭结束所在的 Activity
 */
public class MasterAgreeView extends BasicView implements MasterTitleView.OnMTitleCloseListener {
    // init runs inside the BasicView constructor, so these fields carry no initializers
    private WebView webView;
    /**
     * This is set only by loadURL. Until then, tapping close does nothing.
     */
    private Activity activity;

    public MasterAgreeView(Context context) {
        super(context);
    }

    /** 标题栏文字，子类覆盖 */
    protected String titleText() {
        return "用户协议";
    }

    @Override
    protected void init(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
        MasterTitleView title = new MasterTitleView(context);
        // The title needs an id because the web view's BELOW rule refers to it.
        title.setId(ID.next());
        title.setText(titleText());
        title.setOnMTitleCloseListener(this);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 50));
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(title, titleParams);

        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 页内跳转留在本 WebView
        webView.setWebViewClient(new WebViewClient());
        LayoutParams webParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The page fills the space under the 50dp title bar.
        webParams.addRule(RelativeLayout.BELOW, title.getId());
        addView(webView, webParams);
    }

    /**
     * This also records which activity the close button will finish. Call it before relying on
     * close.
     */
    public void loadURL(Activity activity, String url) {
        this.activity = activity;
        webView.loadUrl(url);
    }

    @Override
    public void onMTClose() {
        if (activity != null) {
            activity.finish();
        }
    }
}
