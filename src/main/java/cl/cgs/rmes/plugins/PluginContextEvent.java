package cl.cgs.rmes.plugins;

import java.util.EventObject;

/**
 * Change announced by a plugin context to its listeners.
 */
public class PluginContextEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public PluginContextEvent(PluginContext source) {
        super(source);
    }

    public PluginContext getContext() {
        // The cast holds because the only constructor takes a PluginContext.
        return (PluginContext) getSource();
    }
}
