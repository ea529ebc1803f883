// Stand-in for the JxBrowser embedded browser (not served by any registry): a value of the page's
// scripts.
package com.teamdev.jxbrowser.chromium;

public class JSValue {

    /** This value as an object; fails when it is not one. */
    public JSObject asObject() {
        throw new IllegalStateException("El valor no es un objeto");
    }
}
