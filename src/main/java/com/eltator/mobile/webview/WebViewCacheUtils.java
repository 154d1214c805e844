/*
 * Helpers around the shared WebViewCacheInterceptorInst cache. init configures it with a cache
 * directory, a size limit and extra file extensions. loadWebview and getWebViewClient send page
 * loads through the interceptor only below Lollipop and use plain WebView loading from Lollipop
 * on, while loadWebviewWithUserAgent always goes through it. getUrl builds the game query string
 * and sets BaseService.INGAME, the prefix H5X5CacheWebview.loadwebUrl puts before that string.
 * initSettings applies a fixed set of android.webkit settings.
 */
package com.eltator.mobile.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltator.game.sdk.verify.TwUser;
import com.eltator.gamesdk.base.CommonFunctionUtils;
import com.eltator.gamesdk.net.service.BaseService;
import com.eltator.gamesdk.net.status.TwBaseInfo;
import com.eltator.gamesdk.utils.SystemUtil;
import com.eltator.mobile.webview.inter.WebViewLoadProcess;

import java.io.File;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheUtils {

    public static String getUrl(TwUser twUser) {

        // Text values go through Uri.encode, so a space or "&" in a username cannot break the
        // query; appid, uid, agent_id and site_id are appended as they are. Both version and
        // kdVersion carry the app's versionName.
        String gameUrl = "appid=" + TwBaseInfo.gAppId + "&uname=" + Uri.encode(twUser.getUsername()) + "&uid=" + twUser.getUserID()
                + "&sessionid=" + Uri.encode(twUser.getToken()) + "&version=" + Uri.encode(CommonFunctionUtils.getVersionName(TwBaseInfo.gContext))
                + "&kdVersion=" + Uri.encode(CommonFunctionUtils.getVersionName(TwBaseInfo.gContext))
                + "&os=android" + "&imei=" + Uri.encode(com.eltator.gamesdk.statistics.util.Util.getDeviceParams(TwBaseInfo.gContext))
                + "&devicebrand=" + Uri.encode(SystemUtil.getDeviceBrand()) + "&model=" + Uri.encode(SystemUtil.getSystemModel())
                + "&system_version=" + Uri.encode(SystemUtil.getSystemVersion())
                + "&mnos=" + Uri.encode(SystemUtil.getNetwordType(TwBaseInfo.gContext))
                + "&agent_id=" + CommonFunctionUtils.getAgentId(TwBaseInfo.gContext)
                + "&site_id=" + CommonFunctionUtils.getSiteId(TwBaseInfo.gContext);
        Log.i("eltator", "gameUrl is built");
        // INGAME ends in "?", so INGAME plus the returned string forms a full URL such as www +
        // "/api/h5/inGame.php?appid=...&uname=...". It is rebuilt from BaseService.www on every
        // call.
        BaseService.INGAME = BaseService.www + "/api/h5/inGame.php?";
        return gameUrl;
    }

    public static void init(Context applicationContext) {
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(applicationContext);
        File externalFilesDir = applicationContext.getExternalFilesDir(null);
        // 1024L * 1024 * 1000 is 1,048,576,000 bytes, about 1000 MiB, stored in a gameCache folder
        // under the app's external files directory.
        builder.setCachePath(new File(externalFilesDir, "gameCache"))
                .setCacheSize(1024L * 1024 * 1000);

        CacheExtensionConfig config = new CacheExtensionConfig();


        // Adds these game asset and archive extensions to the set of file types the interceptor
        // caches.
        config
                .addExtension("effect")
                .addExtension("unit")
                .addExtension("rd")
                .addExtension("bin")
                .addExtension("lmat")
                .addExtension("lm")
                .addExtension("ls")
                .addExtension("lh")
                .addExtension("lani")
                .addExtension("lav")
                .addExtension("lsani")
                .addExtension("ltc")
                .addExtension("zip");

        builder.setCacheExtensionConfig(config);

        // X5Handler calls init from its onViewInitFinished callback, once X5 view setup has ended.
        WebViewCacheInterceptorInst.getInstance()
                .init(builder);
        Log.i("eltator", "WebViewCacheInterceptorInst初始化完成");
    }

    @SuppressLint("NewApi")
    public void initSettings(WebView webView) {
        // This is an instance method, unlike the other helpers, so it needs a WebViewCacheUtils
        // object.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true); // 设置为使用webview推荐的窗口
        webSettings.setLoadWithOverviewMode(true); // 自适应屏幕
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // From Jelly Bean on, pages loaded from file URLs may not read other files or content from
        // other origins, even though general file access stays on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance();
        }

        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // them all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //API 21 WebView 开启混合模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    public static void loadWebview(WebView webView, String url) {
        // From Lollipop on the URL loads directly and caching is left to request interception in
        // the client; older versions go through the interceptor's own loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.loadUrl(url);
        } else {
            WebViewCacheInterceptorInst.getInstance().loadUrl(webView, url);
        }
    }


    public static void loadWebviewWithUserAgent(String url, String userAgentString) {
        // No WebView is passed here, so the interceptor gets only the URL and the user agent.
        WebViewCacheInterceptorInst.getInstance().loadUrl(url, userAgentString);
    }

    public static WebViewClient getWebViewClient(final WebView webView, WebViewLoadProcess mH5WebviewLoadCallback) {
        // From Lollipop on the plain TwWebViewClient is returned; older versions also override
        // navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new TwWebViewClient(mH5WebviewLoadCallback);
        } else {
            return new TwWebViewClient(mH5WebviewLoadCallback) {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Loads through the interceptor on the captured webView, not on view, and
                    // returns true so the WebView does not also navigate by itself.
                    WebViewCacheInterceptorInst.getInstance().loadUrl(webView, request.getUrl().toString());
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    WebViewCacheInterceptorInst.getInstance().loadUrl(webView, url);
                    return true;
                }

            };
        }
    }
}
