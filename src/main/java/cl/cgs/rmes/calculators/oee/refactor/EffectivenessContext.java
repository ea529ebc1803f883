/*
 * Keeps the OEE working state for one chain: persisted context data (selected subsystem, report,
 * interval and the report manager) plus results and a propagator that live only in memory. The
 * constructor loads the persisted data at once, and the selection getters and setters then read
 * and write through it. load and save go through an EffectivenessContextDataLoader, either by
 * chain or by file location, and wrap a StorageManagerException in an IllegalStateException.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.StorageManagerException;

import java.io.File;

public class EffectivenessContext implements  EffectivenessContextInterface {

    public static final int VERSION_01 = 1;
    public static final int VERSION_02 = 2;

    /**
     * Fixed at construction; both loading and saving work against this chain.
     */
    private final Chain chain;
    /**
     * Used to build each loader and to configure new reports.
     */
    private final Configuration conf;

    /**
     * Replaced as a whole on every load.
     */
    private EffectivenessContextData contextData;
    /**
     * Not persisted: it stays null until setCalculateData is called and is not touched by load or
     * save.
     */
    private EffectivenessCalculateData calculateData;

    /**
     * Starts as VERSION_02; nothing in this class reads it except its getter.
     */
    private int version = VERSION_02;

    private ISsPropagator propagator;


    public EffectivenessContext(Chain chain) {
        this(chain, Configuration.getInstance());
    }

    public EffectivenessContext(Chain chain, Configuration conf) {
        this.chain = chain;
        this.conf = conf;

        // load is final, so the constructor always runs this class's loading; a load failure
        // aborts construction with an IllegalStateException.
        load();
    }

    public Chain getChain() {
        return chain;
    }

    @Override
    public Subsystem getSelectedSubsystem() {
        return contextData.getSelectedSubsystem();
    }

    public void setSelectedSubsystem(Subsystem ss) {
        contextData.setSelectedSubsystem(ss);
    }

    public EffectivenessReportManager getReportManager() {
        return contextData.getReportManager();
    }

    public void setReportManager(EffectivenessReportManager manager) {
        contextData.setReportManager(manager);
    }

    @Override
    public EffectivenessReport getSelectedReport() {
        return contextData.getSelectedReport();
    }

    /**
     * Returns the same report as getSelectedReport.
     */
    public EffectivenessReport getOEEReport(){
        return contextData.getSelectedReport();
    }

    public void setSelectedReport(EffectivenessReport report) {
        contextData.setSelectedReport(report);
    }

    @Override
    public IInterval getSelectedInterval() {
        return contextData.getSelectedInterval();
    }

    public void setSelectedInterval(IInterval selectedInterval) {
        contextData.setSelectedInterval(selectedInterval);
    }

    @Override
    public EffectivenessCalculateData getCalculateData() {
        return calculateData;
    }

    public void setCalculateData(EffectivenessCalculateData calculateData) {
        this.calculateData = calculateData;
    }

    /**
     * The report is configured from conf but is neither added to the report manager nor selected.
     */
    public EffectivenessReport createNewReport(String rname) {
        EffectivenessReport report = new EffectivenessReport(rname);
        EffectivenessReportUtils.configureOee(report, conf);
        return report;
    }

    public final void load() {
        // The chain's "mes.oee.report" plugin data is removed before every load, including a load
        // from a file.
        chain.removePluginData("mes.oee.report");

        EffectivenessContextDataLoader loader = new EffectivenessContextDataLoader(conf);
        try {
            contextData = (EffectivenessContextData) loader.load(chain);
        } catch (StorageManagerException ex) {
            throw new IllegalStateException("Could not load effectiveness report data", ex);
        }
    }

    public final void loadFromFile(File file , Workspace ws) {
        chain.removePluginData("mes.oee.report");

        EffectivenessContextDataLoader loader = new EffectivenessContextDataLoader(conf);
        try {
            // The loader is given the file's parent directory, not the file itself.
            contextData = (EffectivenessContextData) loader.load(file.getParentFile(), ws);
        } catch (StorageManagerException ex) {
            throw new IllegalStateException("Could not load effectiveness report data", ex);
        }
    }

    public final void save() {
        EffectivenessContextDataLoader loader = new EffectivenessContextDataLoader(conf);
        try {
            // Saves the current context data against the chain.
            loader.save(chain, contextData);
        } catch (StorageManagerException ex) {
            throw new IllegalStateException("Could not save effectiveness report data", ex);
        }
    }

    public final void save(File fileDir) {
        EffectivenessContextDataLoader loader = new EffectivenessContextDataLoader(conf);
        try {
            // Saves to the given directory, using the chain's workspace.
            loader.save(fileDir, chain.getWorkspace(), contextData);
        } catch (StorageManagerException ex) {
            throw new IllegalStateException("Could not save effectiveness report data", ex);
        }
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Null until setPropagator is called; this class never creates one.
     */
    public ISsPropagator getPropagator() {
        return propagator;
    }

    public void setPropagator(ISsPropagator propagator) {
        this.propagator = propagator;
    }
}
