/*
 * Implements the plugin data contract for the microevents report. serialize, deserialize and clone
 * all throw UnsupportedOperationException, so the host must not persist, restore or copy report
 * data through this type.
 */
package cl.cgs.microeventos.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

public class MicroeventosReportData implements PluginData {

    private PluginLogger logger = PluginServices.getLogger(MicroeventosReportData.class);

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
