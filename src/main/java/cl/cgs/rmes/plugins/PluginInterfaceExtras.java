package cl.cgs.rmes.plugins;

import javax.swing.Action;

/**
 * Report entries a plugin may add besides those of PluginInterface.
 */
public interface PluginInterfaceExtras {

    /**
     * Unlike the Montecarlo action, this has no default, so implementors must provide it.
     */
    Action getReportAction(PluginContext ctx);

    /**
     * Action for the Montecarlo reports; plugins without one return null.
     */
    default Action getMontecarloReportAction(PluginContext ctx) {
        return null;
    }
}
