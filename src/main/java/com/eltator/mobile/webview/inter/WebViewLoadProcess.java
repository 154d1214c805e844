package com.eltator.mobile.webview.inter;

/** Told when the game page (not a blank one) has finished loading. */
public interface WebViewLoadProcess {
    void onLoadFinish();
}
