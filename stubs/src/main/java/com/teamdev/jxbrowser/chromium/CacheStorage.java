// Stand-in for the JxBrowser embedded browser (not served by any registry): the browser's cache. This
// browser keeps no cache, so clearing has nothing to remove.
package com.teamdev.jxbrowser.chromium;

public class CacheStorage {

    public void clearCache() {
    }
}
