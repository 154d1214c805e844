/*
 * Hosts the game page in a Tencent X5 WebView whose resource requests are answered through the
 * shared WebViewCacheInterceptorInst cache. The constructors configure the settings, expose a
 * WebJs bridge and install a client that converts X5 request and response types to and from the
 * android.webkit ones the interceptor takes. Callers set a WebViewLoadProcess with setCallback,
 * then pass loadwebUrl a query string that is appended to BaseService.INGAME. onPageFinished
 * reports each finished non-blank page to that callback, and onDestroy drops the context and
 * callback references.
 */
package com.eltator.mobile.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.eltator.gamesdk.net.service.BaseService;
import com.eltator.gamesdk.widget.TwLoadingDialog;
import com.eltator.mobile.webview.inter.IWebview;
import com.eltator.mobile.webview.inter.WebViewLoadProcess;
import com.eltator.mobile.webview.js.WebJs;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class H5X5CacheWebview extends WebView implements IWebview {

    /**
     * Context given to the constructor; it must be an Activity for the WebJs bridge, and onDestroy
     * clears it.
     */
    private Context mContext;
    private WebViewLoadProcess mH5WebviewLoadCallback;

    private TwLoadingDialog twLoadingDialog;
    private int mWebCnt;
    private int cnt;
    private ArrayList<String> loadHistoryUrls = new ArrayList<String>();
    private String mBasicUrl;

    public H5X5CacheWebview(Context context) {
        super(context);
        Log.i("eltator", "H5X5CacheWebview webview");
        mContext = context;
        initwebview();
    }

    public H5X5CacheWebview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Log.i("eltator", "H5X5CacheWebview webview");
        mContext = context;
        initwebview();
    }
    private void initwebview() {

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setDomStorageEnabled(true); // 开启DOM storage API 功能
        getSettings().setAllowFileAccess(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setDatabaseEnabled(true);

        // prefer cached resources, fall back to the network
        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        getSettings().setJavaScriptEnabled(true);

        // Makes a WebJs bound to the hosting Activity visible to page scripts as twAnd; the cast
        // throws ClassCastException if the view was built with a non-Activity context.
        addJavascriptInterface(new WebJs((Activity) mContext), "twAnd");

        setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                              String url) {
                // In the String overload the interceptor takes the URL directly, so only its
                // android.webkit response has to be converted to the X5 type.
                return WebResourceResponseAdapter.adapter(WebViewCacheInterceptorInst
                        .getInstance().interceptRequest(url));
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                              WebResourceRequest webResourceRequest) {
                // The X5 request is converted to an android.webkit request so the interceptor can
                // read it, and the interceptor's answer is converted back to the X5 response type.
                android.webkit.WebResourceRequest adapter = WebResourceRequestAdapter
                        .adapter(webResourceRequest);
                android.webkit.WebResourceResponse webResourceResponse = WebViewCacheInterceptorInst
                        .getInstance().interceptRequest(adapter);
                return WebResourceResponseAdapter.adapter(webResourceResponse);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                Log.i("eltator", "load finish");

                // Checks the view's current URL rather than the url argument, so finishing the
                // about:blank page from loadBlank, or a page with no URL, does not fire
                // onLoadFinish. The callback is called without a null check, so setCallback has to
                // run before the first real page finishes.
                if (!TextUtils.isEmpty(webView.getUrl()) && !(webView.getUrl().equals("about:blank"))) {
                    mH5WebviewLoadCallback.onLoadFinish();
                }
                super.onPageFinished(webView, url);
            }

        });

        setWebChromeClient(new WebChromeClient());
    }

    // 判断是否为支付宝 alipays 协议
    private boolean parseAlipayScheme(String sub) {
        boolean isAlipay = false;
        if (sub.contains("alipays:")) {
            isAlipay = true;
        } else {
            isAlipay = false;
            Log.i("pay", "alipay return fasle ");
        }
        return isAlipay;

    }

    @Override
    public H5X5CacheWebview setBasicUrl(String url) {
        // Stores the base URL and returns this so calls can be chained.
        mBasicUrl = url;
        return this;
    }

    private void setUa() {
        String userAgent = getSettings().getUserAgentString();
        String ua = "";
        try {
            ua = " TW_Webview" + "(wzcq" + ")/" + mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName
                    + "." + mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSettings().setUserAgentString(userAgent + ua);

    }

    @Override
    public void onDestroy() {
        // Drops the Activity and callback references so this view no longer holds them.
        mContext = null;
        mH5WebviewLoadCallback = null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setCallback(WebViewLoadProcess h5WebviewLoadCallback) {
        mH5WebviewLoadCallback = h5WebviewLoadCallback;
    }

    @Override
    public void loadwebUrl(String url) {
        // Both checks only log whether the X5 core is in use; the boolean from
        // checkIsTbsCoreInited is not read, and loading goes ahead either way.
        X5Handler.checkIX5WebViewLoadedSuccess(this);
        X5Handler.checkIsTbsCoreInited();
        Log.i("eltator", " webview is H5X5CacheWebview , gameUrl is " + BaseService.INGAME);
        // Both branches load INGAME plus url, for example ".../api/h5/inGame.php?" + "appid=...".
        // Before Lollipop the same URL is also handed, with the current user agent, to the cache
        // interceptor's own loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            loadUrl(BaseService.INGAME + url);
        } else {
            loadUrl(BaseService.INGAME + url);
            WebViewCacheUtils.loadWebviewWithUserAgent(BaseService.INGAME + url, getSettings().getUserAgentString());
        }

    }

    @Override
    public void loadBlank() {
        Log.i("eltator", "gameUrl is loadBlank");
        // onPageFinished filters out about:blank, so this load never reaches onLoadFinish.
        loadUrl("about:blank");
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }
}
