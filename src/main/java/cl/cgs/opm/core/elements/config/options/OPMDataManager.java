/*
 * Manages the plugin's simulation configuration and stores it in a psim folder inside the selected
 * project's directory. initInstance creates the shared instance from a root system, building a
 * default OPMConfig and OpmPluginData. setContext and setClassLoader are expected before init,
 * which takes the chain from the context and, if stored files exist, loads the saved config. Each
 * savePluginData overload writes one group of settings into the held config, hands it to
 * pluginData and calls saveChanges, which persists the config inside an indeterminate task.
 * saveChanges relies on the chain that init stores.
 */
package cl.cgs.opm.core.elements.config.options;

import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemType;
import cl.cgs.opm.plugin.OpmPluginData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.garvonix.odb.binary.ODBBinaryStorage;
import cl.garvonix.odb.core.ODBException;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OPMDataManager {

    /**
     * Null until initInstance runs, and replaced by each later call, so getInstance returns
     * whichever instance was built last.
     */
    private static OPMDataManager instance;
    /**
     * Serves both as the folder name under the project directory and as the base name of the
     * storage files.
     */
    private static final String PSIM = "psim";
    private ClassLoader classLoader;
    private PluginContext context;
    private OpmPluginData pluginData;
    private Chain chain;

    private OPMConfig config;

    public static OPMDataManager getInstance() {
        return instance;
    }

    /**
     * The config built from root is the one every savePluginData writes and saveChanges persists,
     * until init restores a stored one into both this manager and pluginData.
     */
    public OPMDataManager(OPMSystem root) {
        this.config = new OPMConfig(root);
        this.pluginData = OpmPluginData.loadDefault(root);
    }

    public static void initInstance(OPMSystem root) {
        instance = new OPMDataManager(root);
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public PluginContext getContext() {
        return context;
    }

    public void setContext(PluginContext context) {
        this.context = context;

    }

    public OpmPluginData getPluginData() {
        return pluginData;
    }

    /**
     * Reads the chain from context, so setContext must come first; classLoader is passed to the
     * restore step to load the stored classes.
     */
    public void init() throws PluginException {
        this.chain = context.getSelectedChain();
        RmesProject proyecto = this.chain.getWorkspace().getProject();
        File pdir = proyecto.getDirectory();
        File dir = new File(pdir, PSIM);
        // With no folder yet, it is created and nothing is loaded, so the default config from the
        // constructor stays in use.
        if (!dir.exists()) {
            dir.mkdir();
        } else {

            try {
                ODBBinaryStorage storage = new ODBBinaryStorage();
                if (ODBBinaryStorage.existsFiles(dir, PSIM)) {
                    // Any failure while loading is printed and swallowed, leaving the default
                    // config in place.
                    OPMConfig config = (OPMConfig) storage.restore(dir, PSIM, classLoader);
                    this.config = config;
                    this.pluginData.setConfig(config);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                System.err.println("no se pudo cargar configuracion psim");

            }
        }

    }

    public OPMConfig getConfig() {
        // Returns the config held by pluginData, which is also the one this manager saves.
        return this.pluginData.getConfig();
    }

    /**
     * Actualiza config basica de plugin
     *
     * @param unidad
     * @param doAllowed
     * @param donpAllowed
     * @param seedNumber
     * @param limite
     * @param convergencia
     * @param iteraciones
     * @param useSeed
     * @param stockPile
     */
    public void savePluginData(int unidad, boolean doAllowed, boolean mcAllowed, boolean donpAllowed, boolean stockPile, boolean useSeed, int seedNumber, boolean convergencia, double limite, int iteraciones, OPMSystemType type) {

        // All values go into the same config object held since construction or loading, and any
        // exception is rethrown unchecked.
        try {
            this.config.setUnidad(unidad);
            this.config.setDoAllowed(doAllowed);
            this.config.setDonpAllowed(donpAllowed);
            this.config.setSeedNumber(seedNumber);
            this.config.setLimite(limite);
            this.config.setConvergencia(convergencia);
            this.config.setIteraciones(iteraciones);
            this.config.setUseSeed(useSeed);
            this.config.setSimulationStockpile(stockPile);
            this.config.setType(type);
            this.config.setMcAllowed(mcAllowed);
            this.pluginData.setConfig(this.config);
            this.saveChanges();

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Actualiza la tabla de configuracion tbf y costos
     *
     * @param configEquipo
     */
    public void savePluginData(Map<String, OPMConfigEquipo> configEquipo) {
        try {

            // Replaces the whole map of node settings rather than merging it into the current one.
            this.config.setConfigEquipos(configEquipo);
            this.pluginData.setConfig(this.config);
            this.saveChanges();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Actualiza los recursos disponibles
     *
     * @param resources
     */
    public void savePluginData(List<OPMResource> resources) {
        try {

            // Replaces the whole resource list held by the config.
            this.config.setResources(resources);
            this.pluginData.setConfig(this.config);
            this.saveChanges();
        } catch (Exception ex) {
            System.out.println(ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Guarda cambios del objeto OpmPluginData
     */
    public void saveChanges() {
        // Uses the chain set by init, so calling this before init throws a NullPointerException.
        RmesProject proyecto = this.chain.getWorkspace().getProject();
        File pdir = proyecto.getDirectory();
        File dir = new File(pdir, PSIM);
        if (!dir.exists()) {
            dir.mkdir();
        }

        // A storage error is shown through Utilities.showException inside the task instead of
        // being thrown, so savePluginData callers are not told the write failed.
        IndeterminateMesTask task = new IndeterminateMesTask() {
            @Override
            public void run() {
                try {
                    // The progress text is looked up by key, so the key must exist in the
                    // application's message resources.
                    this.setProgressMessage(Keys.get("OPM_MSG_SAVE_CHANGES"));

                    ODBBinaryStorage storage = new ODBBinaryStorage();
                    // Writes the field config, which init keeps the same as the one in pluginData.
                    storage.persist(dir, config, PSIM);
                } catch (ODBException ex) {
                    Utilities.showException(null, ex);
                }
            }
        };
        Utilities.runIndeterminateTask(null, task);
    }

}
