/*
 * Plugin data type for the stockpile plugin that holds no state. Its clone, serialize and
 * deserialize methods each throw UnsupportedOperationException.
 */
package cl.cgs.stockpile.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

public class StockpileData implements PluginData{

    public StockpileData() {
    }

    public PluginData clone(Subsystem cloned) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String serialize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void deserialize(String str) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
