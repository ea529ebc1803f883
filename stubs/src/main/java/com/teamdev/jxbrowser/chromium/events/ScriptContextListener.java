// Stand-in for the JxBrowser embedded browser (not served by any registry): told when the scripts of a
// loaded page can be reached.
package com.teamdev.jxbrowser.chromium.events;

import java.util.EventListener;

public interface ScriptContextListener extends EventListener {

    void onScriptContextCreated(ScriptContextEvent event);
}
