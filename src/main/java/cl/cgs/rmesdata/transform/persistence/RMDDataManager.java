/*
 * Holds, as a lazily created single instance, the plugin's configuration for the selected chain,
 * along with the host window, dialog and context. Both init methods read the configuration
 * serialized under the key mes.rmesdata on the chain's root subsystem, or a default one when none
 * is stored, then add the plant's equipment to the stop configuration. savePluginData writes it
 * back under the same key. setData fills a separate RMDPersistent from dialog values and installs
 * it as the configuration's data.
 */
package cl.cgs.rmesdata.transform.persistence;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.gui.dialog.RMDMainDialog;
import cl.cgs.rmesdata.plugin.RMDData;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.utilities.RMDShift;

import java.awt.Window;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JOptionPane;

public class RMDDataManager {

    private static final PluginLogger LOGGER
            = PluginServices.getLogger(RMDDataManager.class);
    private static RMDDataManager instance;
    /**
     * Static and reset to false by each constructor, so a setSuite(true) made before the first
     * getInstance call is lost.
     */
    private static boolean suite;
    private Chain chain;
    private Window rmesMainForm;

    private RMDMainDialog pluginMainForm;
    /**
     * Working object filled by setData and then installed into pluginData; getData does not read
     * it but reads pluginData's data.
     */
    private RMDPersistent data;
    private RMDData pluginData;
    private ClassLoader classLoader;
    private PluginContext context;

    private RMDDataManager() {

        data = new RMDPersistent();
        pluginData = RMDData.loadDefault();
        suite = false;
    }

    private RMDDataManager(boolean silent) {

        data = new RMDPersistent(silent);
        pluginData = RMDData.loadDefault();
        suite = false;
    }

    public static RMDDataManager getInstance() {

        if (instance == null) {

            instance = new RMDDataManager();
        }
        return instance;
    }

    /**
     * The silent flag only takes effect if this call creates the instance; once an instance
     * exists, both getInstance forms return it unchanged.
     */
    public static RMDDataManager getInstance(boolean silent) {
        if (instance == null) {
            instance = new RMDDataManager(silent);
        }
        return instance;
    }

    public PluginContext getContext() {

        return context;
    }

    public static void setSuite(boolean isSuite) {

        suite = isSuite;
    }

    public static boolean isSuite() {

        return suite;
    }

    /**
     * Reads window and chain from the context, so setContext must come first. With no context, or
     * any failure in reading or deserializing, the exception is wrapped in a RuntimeException.
     */
    public void init() throws Exception {

        try {

            rmesMainForm = context.getMainForm();
            chain = context.getSelectedChain();
            Subsystem root = chain.getRootSubsystem();

            String pluginDataAsString = root.getPluginDataAsString("mes.rmesdata");
            // A null means the root has nothing stored for this plugin, so the default
            // configuration is used instead.
            if (pluginDataAsString != null) {

                pluginData = new RMDData();
                pluginData.deserialize(pluginDataAsString);
            }
            else {

                pluginData = RMDData.loadDefault();
            }
            addPlantEquipment(root);
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);

        }
    }

    /**
     * Same loading steps as init() but for a given chain and without the context. On failure the
     * previous configuration is put back, the error is logged and a dialog is shown, while the
     * chain field keeps the new chain.
     */
    public void init(Chain chain) {

        // Kept so the configuration in use before this call can be restored if any step below
        // throws.
        RMDData previous = pluginData;

        try {

            LOGGER.info("   Iniciando configuración RMESdata...");
            this.chain = chain;
            Subsystem root = chain.getRootSubsystem();
            String pluginDataAsString = root.getPluginDataAsString("mes.rmesdata");
            if (pluginDataAsString != null) {

                pluginData = new RMDData();
                pluginData.deserialize(pluginDataAsString);
            }
            else {

                pluginData = RMDData.loadDefault();
            }
            addPlantEquipment(root);
            LOGGER.info("   OK");
        }
        catch (Exception ex) {

            pluginData = previous;
            LOGGER.error("   ERROR!", ex);
            JOptionPane.showMessageDialog(null, "No existe configuración RMESdata", "Error en configuracion", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Adds to the stop configuration (PLANTA) one subsystem per equipment of the plant not listed
     * there yet, mapped by its nick alone (index 0, the warehouse's code); the listed ones keep
     * their codes.
     */
    private void addPlantEquipment(Subsystem root) {
        // Throws if the configuration map has no PLANTA entry; the list is modified in place, so
        // the additions become part of pluginData.
        List<RMDSubsystem> listed = pluginData.getData().getConfigurations().get(RMDConfiguration.STOP_CONFIG).getSubsystems();
        Set<String> nicks = listed.stream().map(RMDSubsystem::getNickname).collect(Collectors.toSet());
        for (Subsystem ss : root.getChildrenAll()) {
            // Set.add returns false for a nickname already present, so equipment already listed,
            // or repeated among the root's children, is added once. For example, listed nicknames
            // A and B with equipment B and C add only C.
            if (ss.isEquipment() && nicks.add(ss.getNickname())) {
                listed.add(new RMDSubsystem(ss.getNickname()));
            }
        }
    }

    public Window getRmesMainForm() {

        return rmesMainForm;
    }
	
    public Chain getChain() {

        return chain;
    }

    public RMDData getPluginData() {

        return pluginData;
    }

    /**
     * Needs a chain set by one of the init methods; any failure is logged and rethrown as a
     * RuntimeException, so callers see the save fail.
     */
    public void savePluginData() {

        try {

            LOGGER.info("Guardando plugin Data: " + pluginData.getClass().getName());
            Subsystem ss = chain.getRootSubsystem();
            ss.putPluginData("mes.rmesdata", pluginData);
            LOGGER.info("OK");
        }
        catch (Exception ex) {

            LOGGER.error("ERROR", ex);
            throw new RuntimeException(ex);
        }
    }

    public RMDMainDialog getPluginMainForm() {

        return pluginMainForm;
    }

    public void setPluginMainForm(RMDMainDialog pluginMainForm) {

        this.pluginMainForm = pluginMainForm;
    }

    public ClassLoader getClassLoader() {

        return classLoader;
    }

    public void setClassLoader(ClassLoader classLoader) {

        this.classLoader = classLoader;
    }

    public void setContext(PluginContext context) {

        this.context = context;
    }

    /**
     * Returns the data held by pluginData, which is the data field only after setData or
     * setConfigurations has installed it.
     */
    public RMDPersistent getData() {

        return pluginData.getData();
    }

    /**
     * Copies every argument into the data field and then installs that object into pluginData.
     */
    public void setData(Map<String, ISource> mapDataSource,
            boolean checkWarehouseSource, boolean checkPIDataSource,
            boolean checkMySQLDataSource, boolean checkSQLServerDataSource,
            boolean checkDispatchDataSource, boolean checkEllipseDataSource,
            boolean checkEllipseSOAPDataSource, boolean checkSAPDataSource,
            boolean checkCSVDataSource, boolean checkSimPISystemDataSource,
            boolean checkSimSAPDataSource, boolean checkOracleDataSource,
            boolean checkJigsawDataSource, String dbmsWarehouse,
            Map<String, RMDConfiguration> configurations,
            List<Boolean> stopMinFields, List<Boolean> perfMinFields,
            Map<String, Boolean> mapTupleType,
            List<Boolean> stopEditables, List<Boolean> perfEditables,
            Map<Integer, Integer> stopIndex,
            Map<String, Map<String, Boolean>> stopVisibles,
            Map<Integer, Integer> performanceIndex,
            Map<String, Map<String, Boolean>> performanceVisibles,
            Map<Integer, Integer> noveltyIndex,
            Map<String, Map<String, Boolean>> noveltyVisibles, Date fromDate,
            Date toDate, boolean filterDeletedStops,
            List<RMDShift> shifts, boolean splitStopsOnShiftChange,
            boolean splitStopsOnShiftRestriction, int sapZeros) {

        data.setMapDataSource(mapDataSource);
        data.setCheckWarehouseDataSource(checkWarehouseSource);
        data.setCheckPIDataSource(checkPIDataSource);
        data.setCheckMySQLDataSource(checkMySQLDataSource);
        data.setCheckSQLServerDataSource(checkSQLServerDataSource);
        data.setCheckDispatchDataSource(checkDispatchDataSource);
        data.setCheckEllipseDataSource(checkEllipseDataSource);
        data.setCheckEllipseSOAPDataSource(checkEllipseSOAPDataSource);
        data.setCheckSAPDataSource(checkSAPDataSource);
        data.setCheckCSVDataSource(checkCSVDataSource);
        data.setCheckSimPIDataSource(checkSimPISystemDataSource);
        data.setCheckOracleDataSource(checkOracleDataSource);
        data.setCheckJigsawDataSource(checkJigsawDataSource);
        data.setCheckSimSAPDataSource(checkSimSAPDataSource);
        data.setDbmsWarehouse(dbmsWarehouse);
        data.setConfigurations(configurations);
        data.setStopMinFields(stopMinFields);
        data.setPerfMinFields(perfMinFields);
        data.setMapTupleType(mapTupleType);
        data.setStopEditables(stopEditables);
        data.setPerfEditables(perfEditables);
        data.setStopIndex(stopIndex);
        data.setStopVisibleColumns(stopVisibles);
        data.setPerformanceIndex(performanceIndex);
        data.setPerformanceVisibleColumns(performanceVisibles);
        data.setNoveltyIndex(noveltyIndex);
        data.setNoveltyVisibleColumns(noveltyVisibles);

        data.setFromDateSave(fromDate);
        data.setToDateSave(toDate);
        // Carries the reports configuration over from the data currently in pluginData, since no
        // argument supplies it; without this line the installed data would keep whatever the data
        // field held before.
        data.setReportsConfiguration(pluginData.getData().getReportsConfigurations());
        data.setFilterDeletedStops(filterDeletedStops);
        data.setShifts(shifts);
        data.setSplitStopsOnShiftChange(splitStopsOnShiftChange);
        data.setSplitStopsOnShiftRestriction(splitStopsOnShiftRestriction);
        data.setSapZeros(sapZeros);

        pluginData.setData(data);

    }

    /**
     * Only swaps the working object; pluginData is not updated until setData with values or
     * setConfigurations installs it.
     */
    public void setData(RMDPersistent data) {

        this.data = data;
    }

    /**
     * Writes into the data field rather than into pluginData's current data, then installs that
     * object, so pluginData ends up with the data field's other values too.
     */
    public void setConfigurations(Map<String, RMDConfiguration> configurations) {

        data.setConfigurations(configurations);
        pluginData.setData(data);
    }

}
