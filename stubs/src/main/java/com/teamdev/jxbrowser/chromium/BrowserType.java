// Stand-in for the JxBrowser embedded browser (not served by any registry): how a browser is drawn.
package com.teamdev.jxbrowser.chromium;

public enum BrowserType {
    LIGHTWEIGHT,
    HEAVYWEIGHT
}
