/*
 * Plugin data type whose clone, serialize and deserialize methods each throw
 * UnsupportedOperationException, so no state is copied or stored.
 */
package cl.cgs.klustermulti.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

public class KpiMultiData implements PluginData {

    @Override
    public PluginData clone(Subsystem ss) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String serialize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void deserialize(String cad) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
