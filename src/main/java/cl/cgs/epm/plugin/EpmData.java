/*
 * Implements the plugin data contract for this module without any storage: each of its three
 * methods throws UnsupportedOperationException, so nothing can be serialized, restored or cloned
 * through it.
 */
package cl.cgs.epm.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

public class EpmData implements PluginData {

    private PluginLogger logger
            = PluginServices.getLogger(EpmData.class);

    public String serialize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void deserialize(String data) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public PluginData clone(Subsystem cloned) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
