/*
 * Implements PluginData with every method throwing UnsupportedOperationException, so data of this
 * type can be neither cloned nor serialized nor restored.
 */
package cl.cgs.probmeantimes.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

public class MTData implements PluginData {

    @Override
    public PluginData clone(Subsystem cloned) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String serialize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void deserialize(String data) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
