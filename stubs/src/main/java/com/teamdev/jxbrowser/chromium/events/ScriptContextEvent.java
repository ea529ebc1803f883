// Stand-in for the JxBrowser embedded browser (not served by any registry): the scripts of a page loaded
// in a browser can be reached.
package com.teamdev.jxbrowser.chromium.events;

import java.util.EventObject;

import com.teamdev.jxbrowser.chromium.Browser;

public class ScriptContextEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public ScriptContextEvent(Browser browser) {
        super(browser);
    }

    public Browser getBrowser() {
        return (Browser) getSource();
    }
}
