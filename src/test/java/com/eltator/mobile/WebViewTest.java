/*
 * Checks the game web view that MainActivity puts first in its content view. That is
 * H5X5CacheWebview under the x5cache setting and the system WebView under "system". Either view
 * must have JavaScript and the twAnd bridge, and it stays invisible until a page other than
 * about:blank finishes. Resources of listed extensions are fetched from TwServer once and then
 * served from the disk cache.
 */
package com.eltator.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.eltator.mobile.webview.H5X5CacheWebview;
import com.eltator.mobile.webview.TwWebViewClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class WebViewTest extends ShellTestBase {

    /**
     * Reads the whole response stream as UTF-8 and closes it.
     */
    private static String body(WebResourceResponse response) throws Exception {
        try (InputStream in = response.getData()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Builds a request that carries only a URL; the other members describe a plain GET subresource
     * with no headers and no gesture.
     */
    private static WebResourceRequest x5Request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void x5CacheWebviewShowsTheGameWhenItsPageFinishes() throws Exception {
        MainActivity shell = startAndLogin();
        // This cast holds only while TW_WEBVIEW_TYPE is x5cache, the value the other tests
        // restore.
        H5X5CacheWebview web = (H5X5CacheWebview) gameView(shell);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(twAnd(shell));
        // After login the page is loaded but not yet finished, so the view is still hidden; the
        // client's callback is then called directly.
        assertEquals(View.INVISIBLE, web.getVisibility());
        web.getWebViewClient().onPageFinished(web, web.getUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void blankPageFinishIsNotTheGame() throws Exception {
        // No login here, so the view has not yet shown the game page.
        H5X5CacheWebview web = (H5X5CacheWebview) gameView(start().get());
        web.loadBlank();
        // A finished about:blank must not reveal the view.
        web.getWebViewClient().onPageFinished(web, "about:blank");
        assertEquals(View.INVISIBLE, web.getVisibility());
    }

    @Test
    public void systemWebviewWhenTheSettingIsNotX5() throws Exception {
        // The setting is read at start, so it is changed before startAndLogin and set back to
        // x5cache in finally.
        settings().putString("TW_WEBVIEW_TYPE", "system");
        MainActivity shell;
        try {
            shell = startAndLogin();
        } finally {
            settings().putString("TW_WEBVIEW_TYPE", "x5cache");
        }
        WebView web = (WebView) gameView(shell);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(twAnd(shell));
        assertTrue(web.getUrl().contains("&agent_id=200&site_id=300"));
        // The system view's client is read through its Robolectric shadow.
        TwWebViewClient client = (TwWebViewClient) shadowOf(web).getWebViewClient();
        client.onPageFinished(web, web.getUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void listedResourceIsFetchedOnceThenServedFromTheCache() throws Exception {
        H5X5CacheWebview web = (H5X5CacheWebview) gameView(start().get());
        // nanoTime makes the path unique, so a cache file kept from an earlier run cannot answer
        // without a fetch.
        String path = "/res/map" + System.nanoTime() + ".lh";
        // 18765 must be the port of the TW_SERVER setting, the port TwServer listens on.
        String url = "http://127.0.0.1:18765" + path;
        // The first call goes through the request-object overload and the second through the
        // string overload, so both paths share one cache file.
        WebResourceResponse first = web.getWebViewClient().shouldInterceptRequest(web, x5Request(url));
        WebResourceResponse second = web.getWebViewClient().shouldInterceptRequest(web, url);
        assertEquals("resource " + path, body(first));
        assertEquals("resource " + path, body(second));
        // One hit proves that the second answer came from the cache and not from the server.
        assertEquals(1, (int) server.hits.get(path));
        // html is not a listed extension, so the request is not intercepted and nothing is
        // fetched.
        assertNull(web.getWebViewClient().shouldInterceptRequest(web, "http://127.0.0.1:18765/res/page.html"));
        assertNull(server.hits.get("/res/page.html"));
    }
}
