/*
 * PluginData implementation whose clone, serialize and deserialize methods each throw
 * UnsupportedOperationException, so every call on an instance fails at runtime.
 */
package cl.cgs.probindicators.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

/**
 * Metadatos almacenados en el workspace y especificos del plugin.
 *
 */
public class IndicatorsData implements PluginData {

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
