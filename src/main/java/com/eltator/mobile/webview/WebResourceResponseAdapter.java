package com.eltator.mobile.webview;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/** Gives the cache library's Android response to X5; no response stays none. */
public class WebResourceResponseAdapter {
    public static WebResourceResponse adapter(android.webkit.WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(),
                response.getReasonPhrase(), response.getResponseHeaders(), response.getData());
    }
}
