// Stand-in for the JxBrowser embedded browser (not served by any registry): no web engine is
// available. Loading shows local HTML files (file: URLs) as plain Swing HTML in the browser's views;
// any other address is not fetched and the views say so. Each load gives the page a fresh script
// context with a "window" object that script context listeners may fill; of scripts, only a call of
// a method of one of its objects with text arguments runs (what the pages' links do).
package com.teamdev.jxbrowser.chromium;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.teamdev.jxbrowser.chromium.events.ScriptContextEvent;
import com.teamdev.jxbrowser.chromium.events.ScriptContextListener;

public class Browser {

    private static final Pattern CALL = Pattern.compile("(?:window\\.)?(\\w+)\\.(\\w+)\\((.*)\\);?");
    private static final Pattern ARG = Pattern.compile("'([^']*)'");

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

    /**
     * Views and script context listeners run before this returns, unlike JxBrowser, whose loadURL
     * loads asynchronously.
     */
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

    /** Drops its views and listeners: nothing else is held. */
    public void dispose() {
        views.clear();
        scriptContextListeners.clear();
    }

    /** Lets a view show each page this browser loads. */
    public void addView(Consumer<String> view) {
        views.add(view);
        if (url != null) {
            view.accept(url);
        }
    }

    /**
     * Runs "[window.]object.method('text', ...)" on an object of the page's window; any other
     * script is not run.
     */
    public void executeJavaScript(String script) {
        Matcher call = CALL.matcher(script == null ? "" : script.trim());
        Object target = call.matches() ? window.getProperty(call.group(1)) : null;
        if (target == null) {
            return;
        }
        List<String> args = new ArrayList<>();
        Matcher arg = ARG.matcher(call.group(3));
        while (arg.find()) {
            args.add(arg.group(1));
        }
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(call.group(2)) && m.getParameterCount() == args.size()
                    && Arrays.stream(m.getParameterTypes()).allMatch(String.class::equals)) {
                try {
                    m.invoke(target, args.toArray());
                } catch (InvocationTargetException ex) {
                    throw new IllegalStateException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
                return;
            }
        }
    }
}
