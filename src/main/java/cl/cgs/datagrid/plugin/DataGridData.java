/*
 * Plugin data holder with no state beyond a per-instance logger; cloning, serialization and
 * deserialization each throw UnsupportedOperationException, so no caller can copy or persist it
 * through these methods.
 */
package cl.cgs.datagrid.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

public class DataGridData implements PluginData {

    private PluginLogger logger;

    {
        logger = PluginServices.getLogger(DataGridData.class);
    }

    public PluginData clone(Subsystem cloned) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String serialize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void deserialize(String json) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
