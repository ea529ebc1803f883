/*
 * Holds the mutable state of a periodic reliability report for one chain. Only the constructor
 * does work: it starts the main subsystem at the chain root, loads the chain's goals and
 * effectiveness data, and selects the first effectiveness report. Every other member is a plain
 * getter or setter with no checks, so a reader sees exactly what was last set. Fields that have
 * not been set stay null, except the empty subsystem list, the MEAN metric type and the false
 * cluster-mean flag.
 */
package cl.cgs.rpc.ui;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextDataLoader;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.goals.RmesGoalContainer;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rpc.ui.model.RpcIndicators;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * State of the periodic reliability report of a chain: the main subsystem and the subsystems
 * reported, the user interval and its periods, the OEE report and goals used, the columns shown
 * and the indicators last calculated. It starts on the chain root and its first OEE report.
 */
public class RpcContext {

    private final Chain chain;
    private final RmesGoalManager goalManager;
    private final List<EffectivenessReport> effReportList;
    private EffectivenessReport selectedEffectivenessReport;
    private RmesGoalContainer selectedGoalContainer;
    private Subsystem mainSubsystem;
    /**
     * Starts as an empty list rather than null, so callers can iterate over it before any
     * subsystem is chosen.
     */
    private List<Subsystem> selectedSubsystems = Collections.emptyList();
    private IInterval userInterval;
    private List<IInterval> intervals;
    private Date toMinus1Day;
    private Map<Subsystem, RpcIndicators> indicators;
    private Boolean[] colSelection;
    private String[] headers;
    private KpiClusterMetricType type = KpiClusterMetricType.MEAN;
    private boolean useClusterMeanTimes;

    public RpcContext(Chain chain) {
        this.chain = chain;
        this.mainSubsystem = chain.getRootSubsystem();
        // Goals and effectiveness data are loaded once, here, so every construction pays for both
        // loads.
        this.goalManager = new RmesGoalManagerLoader().loadGoals(chain);
        EffectivenessContextData data = new EffectivenessContextDataLoader().loadData(chain);
        this.effReportList = data.getReportManager().getReports();
        // An empty report list leaves the selection null, so readers of
        // getSelectedEffectivenessReport must handle null.
        this.selectedEffectivenessReport = effReportList.isEmpty() ? null : effReportList.get(0);
    }

    public Chain getChain() {
        return chain;
    }

    public RmesGoalManager getGoalManager() {
        return goalManager;
    }

    public List<EffectivenessReport> getEffReportList() {
        return effReportList;
    }

    public EffectivenessReport getSelectedEffectivenessReport() {
        return selectedEffectivenessReport;
    }

    public void setSelectedEffectivenessReport(EffectivenessReport report) {
        this.selectedEffectivenessReport = report;
    }

    public RmesGoalContainer getSelectedGoalContainer() {
        return selectedGoalContainer;
    }

    public void setSelectedGoalContainer(RmesGoalContainer selectedGoalContainer) {
        this.selectedGoalContainer = selectedGoalContainer;
    }

    public Subsystem getMainSubsystem() {
        return mainSubsystem;
    }

    public void setMainSubsystem(Subsystem mainSubsystem) {
        this.mainSubsystem = mainSubsystem;
    }

    public List<Subsystem> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // here.
        this.selectedSubsystems = selectedSubsystems;
    }

    /**
     * The whole interval the user chose; getIntervals holds its periods.
     */
    public IInterval getUserInterval() {
        return userInterval;
    }

    /**
     * Writes the same field that getUserInterval reads; it does not touch the period list held by
     * setIntervals.
     */
    public void setFullInterval(IInterval fullInterval) {
        this.userInterval = fullInterval;
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<IInterval> intervals) {
        this.intervals = intervals;
    }

    public Date getToMinus1Day() {
        return toMinus1Day;
    }

    public void setToMinus1Day(Date toMinus1Day) {
        this.toMinus1Day = toMinus1Day;
    }

    public Map<Subsystem, RpcIndicators> getIndicators() {
        return indicators;
    }

    public void setIndicators(Map<Subsystem, RpcIndicators> indicators) {
        this.indicators = indicators;
    }

    /**
     * One flag per column of the report; null until columns are chosen.
     */
    public Boolean[] getColSelection() {
        return colSelection;
    }

    /**
     * Stores the array reference itself; RpcColSelectorDialog treats null entries, or a missing
     * array, as "use the default".
     */
    public void setColSelection(Boolean[] colSelection) {
        this.colSelection = colSelection;
    }

    /**
     * Boxes each flag in order into an array of the same length; for example, {true, false, true}
     * becomes {TRUE, FALSE, TRUE}. A null array throws NullPointerException at rows.length.
     */
    public void setColSelection(boolean[] rows) {
        Boolean[] selection = new Boolean[rows.length];
        for (int i = 0; i < rows.length; i++) {
            selection[i] = rows[i];
        }
        this.colSelection = selection;
    }

    public String[] getHeaders() {
        return headers;
    }

    public void setHeaders(String[] headers) {
        this.headers = headers;
    }

    public KpiClusterMetricType getType() {
        return type;
    }

    public void setType(KpiClusterMetricType type) {
        this.type = type;
    }

    public boolean isUseClusterMeanTimes() {
        return useClusterMeanTimes;
    }

    public void setUseClusterMeanTimes(boolean useClusterMeanTimes) {
        this.useClusterMeanTimes = useClusterMeanTimes;
    }
}
