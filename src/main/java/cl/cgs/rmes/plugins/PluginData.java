package cl.cgs.rmes.plugins;

import cl.cgs.rmes.common.Subsystem;

/**
 * Data a plugin keeps on a subsystem; it is stored as the string serialize returns.
 */
public interface PluginData {

    PluginData clone(Subsystem cloned);

    String serialize();

    /**
     * Expects text produced by serialize of the same plugin's data.
     */
    void deserialize(String data);
}
