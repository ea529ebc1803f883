// Stand-in for the JxBrowser embedded browser (not served by any registry): a script context listener
// that does nothing until overridden.
package com.teamdev.jxbrowser.chromium.events;

public class ScriptContextAdapter implements ScriptContextListener {

    @Override
    public void onScriptContextCreated(ScriptContextEvent event) {
    }
}
