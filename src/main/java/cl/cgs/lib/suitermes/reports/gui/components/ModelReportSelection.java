/*
 * Holds a plugin together with the Swing action created for it, and exposes the plugin's category.
 */
package cl.cgs.lib.suitermes.reports.gui.components;

import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.rmes.ide.reports.toolbarManager.ActionFactoryPlugin;
import cl.cgs.rmes.plugins.Plugin;

import javax.swing.Action;

public class ModelReportSelection {

    private final Plugin plugin;
    private final Action action;

    public ModelReportSelection(Plugin plugin, ReportsContext context) {
        this.plugin = plugin;
        // The action is resolved once, here, by looking up the plugin's action class name through
        // a factory built on the context's plugin context factory, so getAction always returns
        // this same instance.
        ActionFactoryPlugin afp = new ActionFactoryPlugin(plugin, context.getPluginContextFactory());
        action = afp.getAction(plugin.getActionClassName());
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public Action getAction() {
        return action;
    }

    public String getCategory() {
        return plugin.getCategory();
    }

}
