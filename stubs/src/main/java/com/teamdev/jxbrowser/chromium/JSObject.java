// Stand-in for the JxBrowser embedded browser (not served by any registry): a script object with named
// properties.
package com.teamdev.jxbrowser.chromium;

import java.util.HashMap;
import java.util.Map;

public class JSObject extends JSValue {

    private final Map<String, Object> properties = new HashMap<>();

    public boolean setProperty(String name, Object value) {
        properties.put(name, value);
        return true;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    @Override
    public JSObject asObject() {
        return this;
    }
}
