package com.eltator.mobile.webview.inter;

/** The game's WebView as the shell drives it. */
public interface IWebview {
    IWebview setBasicUrl(String url);

    void setCallback(WebViewLoadProcess callback);

    void loadwebUrl(String url);

    void loadBlank();

    void setVisibility(int visibility);

    void onDestroy();
}
