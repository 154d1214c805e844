/*
 * Standard android.webkit client that sends every resource request, in both the URL and the
 * request overloads, to the shared WebViewCacheInterceptorInst. It reports each finished non-blank
 * page to the WebViewLoadProcess given at construction.
 */
package com.eltator.mobile.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltator.mobile.webview.inter.WebViewLoadProcess;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class TwWebViewClient extends WebViewClient {
    private WebViewLoadProcess mH5WebviewLoadCallback;

    public TwWebViewClient(WebViewLoadProcess callback) {
        mH5WebviewLoadCallback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("eltator", "load finish");
        // Uses view.getUrl(), so an about:blank or URL-less page does not fire onLoadFinish. The
        // callback is not null-checked, so the constructor has to receive a non-null one.
        if (!TextUtils.isEmpty(view.getUrl()) && !(view.getUrl().equals("about:blank"))) {
            Log.i("eltator", "url isn't blank");
            mH5WebviewLoadCallback.onLoadFinish();
        }
        super.onPageFinished(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // As with any WebViewClient, a null return lets the WebView fetch the resource itself.
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
    }
}
