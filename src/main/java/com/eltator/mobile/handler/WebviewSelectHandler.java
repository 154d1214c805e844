package com.eltator.mobile.handler;

import android.content.Context;

import com.eltator.game.sdk.utils.TWHttpUtils;

/** The kind of game WebView, from the TW_WEBVIEW_TYPE setting: x5, x5cache, or anything else for the system's. */
public class WebviewSelectHandler {
    public static boolean isX5Webview(Context context) {
        return "x5".equals(TWHttpUtils.getStringFromMateData(context, "TW_WEBVIEW_TYPE"));
    }

    public static boolean isX5andCacheWebview(Context context) {
        return "x5cache".equals(TWHttpUtils.getStringFromMateData(context, "TW_WEBVIEW_TYPE"));
    }
}
