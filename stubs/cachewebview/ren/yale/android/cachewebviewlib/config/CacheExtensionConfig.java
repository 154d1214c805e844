/* Stand-in for the CacheWebView library (ren.yale.android.cachewebviewlib), which no registry serves: only the members this project calls. */
package ren.yale.android.cachewebviewlib.config;

import java.util.HashSet;
import java.util.Set;

/** The file extensions whose resources are kept on disk. */
public class CacheExtensionConfig {
    private final Set<String> extensions = new HashSet<String>();

    public CacheExtensionConfig addExtension(String extension) {
        extensions.add(extension.toLowerCase());
        return this;
    }

    public boolean canCache(String extension) {
        return extensions.contains(extension.toLowerCase());
    }
}
