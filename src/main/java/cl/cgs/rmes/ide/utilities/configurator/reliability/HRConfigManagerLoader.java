package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.storage.StorageLoaderAbstract;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashSet;

import org.apache.log4j.Logger;

/**
 * Reads and writes a chain's reliability configuration in the project folder; a chain without
 * one gets a configuration that includes every subsystem and failure mode.
 */
public class HRConfigManagerLoader extends StorageLoaderAbstract {

    private static final Logger LOG = Logger.getLogger(HRConfigManagerLoader.class);

    @Override
    public String getDir() {
        // The configuration lives in an hrconfig folder, with an hrconfig file prefix.
        return "hrconfig";
    }

    @Override
    public String getPrefix() {
        return "hrconfig";
    }

    @Override
    public ODBPersistent createDefault() {
        return new HRConfigManager();
    }

    @Override
    public HashSet<Class> getAllowedClasses() {
        // The manager and the two kinds of object it holds.
        HashSet<Class> classes = new HashSet<>();
        classes.add(HRConfigManager.class);
        classes.add(HRConfigContainer.class);
        classes.add(HRConfigModeData.class);
        return classes;
    }

    /**
     * The stored configuration brought in line with the chain's current subsystems and catalogs.
     */
    public HRConfigManager loadManager(Chain chain) {
        HRConfigManager manager;
        try {
            manager = (HRConfigManager) load(chain);
        } catch (StorageManagerException ex) {
            manager = null;
        }
        // A stored manager without a container map also starts fresh. Otherwise the stored choices
        // are aligned with the chain's current subsystems.
        if (manager == null || manager.getNickToContainer() == null) {
            manager = new HRConfigManager();
            manager.init(chain);
        } else {
            manager.restore(chain);
        }
        return manager;
    }

    /**
     * A chain without project folder cannot be saved; that is only logged.
     */
    public void saveManager(Chain chain, HRConfigManager manager) {
        try {
            // The caller is not told about a failed save. The error only reaches the log.
            save(chain, manager);
        } catch (StorageManagerException ex) {
            LOG.error("No se pudo guardar la configuracion de confiabilidad", ex);
        }
    }
}
