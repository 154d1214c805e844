/*
 * Starts the Tencent X5 (TBS) environment and logs its state. initQbSdk does nothing unless
 * WebviewSelectHandler selects one of the two X5 modes. Otherwise it starts initX5Environment,
 * whose onViewInitFinished callback then sets up the page cache through WebViewCacheUtils.init
 * whether or not the X5 core loaded. The two check methods only log, and checkIsTbsCoreInited also
 * returns the core state.
 */
package com.eltator.mobile.webview;

import android.app.Application;
import android.util.Log;

import com.eltator.mobile.handler.WebviewSelectHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

public class X5Handler {
    public static void initQbSdk(final Application application) {
        if (WebviewSelectHandler.isX5Webview(application) || WebviewSelectHandler.isX5andCacheWebview(application)) {
            Log.i("eltator", "initQbSdk begin");

            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean isX5Core) {
                    Log.i("eltator", " onViewInitFinished is " + isX5Core
                            + "  x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核");
                    Log.i("eltator", "使用X5和CACHE结合,初始化");
                    // Runs for both outcomes, so the cache is set up even when X5 falls back to
                    // the system WebView.
                    WebViewCacheUtils.init(application.getApplicationContext());
                    if (isX5Core) {
                        Log.i("eltator", "x5內核初始化成功,打开游戏页面");
                    } else {
                        Log.i("eltator", "x5內核初始化不成功, x5内部自动切换到原生webview");
                    }
                }

                @Override
                public void onCoreInitFinished() {
                    Log.i("eltator", "X5 QbSdk onCoreInitFinished");
                }
            };

            // Results arrive later through cb, so the cache is only initialised once
            // onViewInitFinished runs.
            QbSdk.initX5Environment(application, cb);
        }
    }

    public static void checkIX5WebViewLoadedSuccess(WebView webView) {
        // TBS浏览器
        if (webView.getX5WebViewExtension() != null) {
            Log.i("eltator", "getX5WebViewExtension() = " + webView.getX5WebViewExtension() + "   ！= null ，x5内核初始化成功");
        } else {
            Log.i("eltator", "getX5WebViewExtension() = " + webView.getX5WebViewExtension() + "    = null , x5内核初始化失败");
        }
    }

    public static boolean checkIsTbsCoreInited() {
        // X5内核
        if (QbSdk.isTbsCoreInited()) {
            Log.i("eltator", "QbSdk.isTbsCoreInited()() = " + QbSdk.isTbsCoreInited() + "= true ，x5Webview加载成功。");
        } else {
            Log.i("eltator", "QbSdk.isTbsCoreInited()() = " + QbSdk.isTbsCoreInited() + "= false , x5Webview加载失败");

        }
        // The core state is read again here rather than reused from the log lines above.
        return QbSdk.isTbsCoreInited();
    }
}
