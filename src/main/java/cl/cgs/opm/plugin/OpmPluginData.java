package cl.cgs.opm.plugin;

import cl.cgs.opm.core.elements.config.options.OPMConfig;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

/**
 * Data the OPM plugin keeps for the chain being planned: its configuration (simulation options,
 * equipment configuration, resources). It starts with the default configuration of the system
 * tree and is replaced by the stored one when the project has it.
 */
public class OpmPluginData {

    private OPMConfig config;

    public OpmPluginData(OPMConfig config) {
        this.config = config;
    }

    /**
     * Data with the default configuration built from the system tree.
     */
    public static OpmPluginData loadDefault(OPMSystem root) {
        // Each call builds a new default configuration from root.
        return new OpmPluginData(new OPMConfig(root));
    }

    public OPMConfig getConfig() {
        return config;
    }

    /**
     * Replaces the whole configuration object.
     */
    public void setConfig(OPMConfig config) {
        this.config = config;
    }
}
