// Stand-in for the JxBrowser embedded browser (not served by any registry): no web engine is
// available. Loading shows local HTML files (file: URLs) as plain Swing HTML in the browser's views;
// any other address is not fetched and the views say so. Each load gives the page a fresh script
// context with a "window" object that script context listeners may fill.
package com.teamdev.jxbrowser.chromium;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.teamdev.jxbrowser.chromium.events.ScriptContextEvent;
import com.teamdev.jxbrowser.chromium.events.ScriptContextListener;

public class Browser {

    private final BrowserType type;
    private final CacheStorage cacheStorage = new CacheStorage();
    private final List<ScriptContextListener> scriptContextListeners = new ArrayList<>();
    private final List<Consumer<String>> views = new ArrayList<>();
    private JSObject window = new JSObject();
    private String url;

    public Browser() {
        this(BrowserType.LIGHTWEIGHT);
    }

    public Browser(BrowserType type) {
        this.type = type;
    }

    public BrowserType getType() {
        return type;
    }

    public CacheStorage getCacheStorage() {
        return cacheStorage;
    }

    public String getURL() {
        return url;
    }

    public void loadURL(String url) {
        this.url = url;
        for (Consumer<String> v : new ArrayList<>(views)) {
            v.accept(url);
        }
        window = new JSObject();
        for (ScriptContextListener l : new ArrayList<>(scriptContextListeners)) {
            l.onScriptContextCreated(new ScriptContextEvent(this));
        }
    }

    public void addScriptContextListener(ScriptContextListener l) {
        scriptContextListeners.add(l);
    }

    /** Only "window" is known: it gives the page's window object; anything else is undefined. */
    public JSValue executeJavaScriptAndReturnValue(String script) {
        return "window".equals(script == null ? null : script.trim()) ? window : new JSValue();
    }

    /** Lets a view show each page this browser loads. */
    public void addView(Consumer<String> view) {
        views.add(view);
        if (url != null) {
            view.accept(url);
        }
    }
}
