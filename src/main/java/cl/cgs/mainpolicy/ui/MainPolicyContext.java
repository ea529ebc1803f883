package cl.cgs.mainpolicy.ui;

import cl.cgs.mainpolicy.plugin.MainPolicyModuleAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.awt.Window;

/**
 * Wraps the plugin context for the maintenance policy screens and holds the equipment currently
 * chosen by the user.
 */
public class MainPolicyContext {

    /**
     * Static and settable, so one logger is shared by every instance and replacing it affects all
     * of them.
     */
    private static PluginLogger LOG = PluginServices
            .getLogger(MainPolicyModuleAction.class);

    /**
     * @return the LOG
     */
    public static PluginLogger getLOG() {
        return LOG;
    }

    /**
     * @param LOG the LOG to set
     */
    public static void setLOG(PluginLogger LOG) {
        MainPolicyContext.LOG = LOG;
    }
    private final PluginContext pluginContext;
    /**
     * Stays null until setEquipment is called.
     */
    private Equipment equipment;
    public MainPolicyContext(PluginContext pluginContext){
        this.pluginContext = pluginContext;
    }
    /**
     * @see cl.cgs.rmes.plugins.PluginContext#getMainForm()
     */
    public Window getMainForm() {
        return pluginContext.getMainForm();
    }

    /**
     * get selected chain.
     *
     * @return Chain, or null if it cannot be obtained
     * @see cl.cgs.rmes.plugins.PluginContext#getSelectedChain()
     */
    public Chain getChain() {
        // A PluginContextException is logged and turns into null, so callers must check for null
        // before using the chain.
        try {
            return pluginContext.getSelectedChain();
        } catch (PluginContextException ex) {
            LOG.error(ex);
        }
        return null;
    }

    /**
     * @return the equipment
     */
    public Equipment getEquipment() {
        return equipment;
    }

    /**
     * @param equipment the equipment to set
     */
    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }
}
