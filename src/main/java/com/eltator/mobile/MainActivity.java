/*
 * Activity hosting the H5 game. onCreate picks an X5 or system WebView from the TW_WEBVIEW_TYPE
 * setting, keeps it hidden, and starts TWSDK with Tsdk as adapter and this activity as listener.
 * Result codes then drive login, reload and exit, and a verified login loads the game URL. The
 * view appears once the page reports it has finished. Lifecycle calls go to ysdkHandler where
 * needed and always to TWSDK's activity callback.
 */
package com.eltator.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.a.b.c.a.Tsdk;
import com.eltator.game.sdk.TWSDK;
import com.eltator.game.sdk.verify.TwUser;
import com.eltator.gamesdk.net.service.BaseService;
import com.eltator.gamesdk.statistics.util.ToastUtils;
import com.eltator.mobile.handler.WebviewSelectHandler;
import com.eltator.mobile.webview.H5X5CacheWebview;
import com.eltator.mobile.webview.WebViewCacheUtils;
import com.eltator.mobile.webview.inter.IWebview;
import com.eltator.mobile.webview.inter.WebViewLoadProcess;
import com.eltator.mobile.webview.js.WebJs;
import com.eltator.mobile.ysdk.ysdkHandler;

/**
 * The game shell: starts the TW SDK with the Tsdk channel, logs the player in, then shows the H5 game.
 */
public class MainActivity extends Activity implements TWSDK.Listener, WebViewLoadProcess {
    /**
     * onCreate sets exactly one of the two views; later code tells them apart by checking
     * x5Webview for null.
     */
    private IWebview x5Webview;
    private WebView systemWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ysdkHandler.onFirstActivityOnCreate(this);
        View gameView;
        if (WebviewSelectHandler.isX5Webview(this) || WebviewSelectHandler.isX5andCacheWebview(this)) {
            H5X5CacheWebview webview = new H5X5CacheWebview(this);
            webview.setCallback(this);
            x5Webview = webview;
            gameView = webview;
        } else {
            systemWebview = new WebView(this);
            new WebViewCacheUtils().initSettings(systemWebview);
            systemWebview.setWebViewClient(WebViewCacheUtils.getWebViewClient(systemWebview, this));
            systemWebview.addJavascriptInterface(new WebJs(this), "twAnd");
            gameView = systemWebview;
        }
        // Hidden until onLoadFinish, so nothing shows before the game page has loaded.
        gameView.setVisibility(View.INVISIBLE);
        setContentView(gameView);
        // ysdkHandler hands YSDK the launch and new intents
        Tsdk.getInstance().setNeedNewIntent(false);
        // Runs last, after the view exists, because the result and login handlers below use it.
        TWSDK.getInstance().init(this, Tsdk.getInstance(), this);
    }

    @Override
    public void onResult(int code, String msg) {
        // Any code not listed here, such as 11 from a failed payment, only shows its message as a
        // toast.
        switch (code) {
        case 1:
            TWSDK.getInstance().login();
            break;
        case 8:
            if (x5Webview != null) {
                // The old game page is dropped before the next login.
                x5Webview.loadBlank();
            } else {
                systemWebview.loadUrl("about:blank");
            }
            TWSDK.getInstance().login();
            break;
        case 34:
            finish();
            break;
        default:
            ToastUtils.toastShow(this, msg);
            break;
        }
    }

    @Override
    public void onLoginSuccess(TwUser user) {
        String url = WebViewCacheUtils.getUrl(user);
        if (x5Webview != null) {
            x5Webview.loadwebUrl(url);
        } else {
            // Only the system path prefixes BaseService.INGAME here; the X5 view is given the bare
            // URL.
            WebViewCacheUtils.loadWebview(systemWebview, BaseService.INGAME + url);
        }
    }

    @Override
    public void onLoadFinish() {
        Log.i("eltator", "game page shown");
        ((View) (x5Webview != null ? x5Webview : systemWebview)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it closes only when the SDK answers with code
        // 34.
        TWSDK.getInstance().exit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ysdkHandler.onFirstActivityNewIntent(intent);
        // Requires a callback set through setActivityCallback, because getActivityCallback returns
        // null otherwise.
        TWSDK.getInstance().getActivityCallback().onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ysdkHandler.onLauncherResume(this);
        TWSDK.getInstance().getActivityCallback().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TWSDK.getInstance().getActivityCallback().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        TWSDK.getInstance().getActivityCallback().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TWSDK.getInstance().getActivityCallback().onRestart();
    }

    @Override
    protected void onDestroy() {
        // The SDK callback goes first, then the X5 view is destroyed, and the activity's own
        // teardown runs last.
        TWSDK.getInstance().getActivityCallback().onDestroy();
        if (x5Webview != null) {
            x5Webview.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TWSDK.getInstance().getActivityCallback().onActivityResult(requestCode, resultCode, data);
    }
}
