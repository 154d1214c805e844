/* Stand-in for the CacheWebView library (ren.yale.android.cachewebviewlib), which no registry serves: only the members this project calls. */
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

/**
 * Answers a request for a listed extension from the cache folder, fetching it there the first time;
 * other requests are not intercepted. The cache size is not enforced.
 */
public class WebViewCacheInterceptor {
    private final File cachePath;
    private final CacheExtensionConfig config;
    private String userAgent;
    private String referer;

    private WebViewCacheInterceptor(Builder builder) {
        cachePath = builder.cachePath;
        config = builder.config;
    }

    /** The page being loaded, with the user agent its resources are fetched with. */
    void loadUrl(String url, String userAgent) {
        this.referer = url;
        this.userAgent = userAgent;
    }

    WebResourceResponse interceptRequest(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (!url.startsWith("http") || !config.canCache(extension)) {
            return null;
        }
        File file = new File(cachePath, Uri.encode(url));
        try {
            if (!file.exists()) {
                fetch(url, file);
            }
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return new WebResourceResponse(mime == null ? "application/octet-stream" : mime, "UTF-8",
                    new FileInputStream(file));
        } catch (IOException e) {
            Log.e("CacheWebView", "not cached: " + url, e);
            return null;
        }
    }

    private void fetch(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("Referer", referer);
        }
        cachePath.mkdirs();
        File part = new File(cachePath, file.getName() + ".part");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot keep " + file);
        }
    }

    public static class Builder {
        private File cachePath;
        private CacheExtensionConfig config = new CacheExtensionConfig();

        public Builder(Context context) {
            cachePath = new File(context.getCacheDir(), "cache_webview");
        }

        public Builder setCachePath(File cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            this.config = config;
            return this;
        }

        WebViewCacheInterceptor build() {
            return new WebViewCacheInterceptor(this);
        }
    }
}
