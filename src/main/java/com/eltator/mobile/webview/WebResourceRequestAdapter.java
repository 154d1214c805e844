/*
 * Each method of the Android request interface is answered by the same-named method of the wrapped
 * X5 request at call time, so nothing is copied.
 */
package com.eltator.mobile.webview;

import android.net.Uri;

import java.util.Map;

/** Shows X5's resource request as Android's, for the cache library. */
public class WebResourceRequestAdapter implements android.webkit.WebResourceRequest {
    /**
     * The only state; every getter delegates to it.
     */
    private final com.tencent.smtt.export.external.interfaces.WebResourceRequest request;

    /**
     * Private, so instances come only from adapter().
     */
    private WebResourceRequestAdapter(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        this.request = request;
    }

    /**
     * Makes a new wrapper on every call; the X5 request is kept, not converted.
     */
    public static android.webkit.WebResourceRequest adapter(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return new WebResourceRequestAdapter(request);
    }

    @Override
    public Uri getUrl() {
        return request.getUrl();
    }

    @Override
    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        return request.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return request.hasGesture();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }
}
