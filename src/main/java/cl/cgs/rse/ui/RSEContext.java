/*
 * Holds the shared state of the RSE screens for one chain: the data interval, period intervals
 * (week, month and year to date), selected subsystems, indicators, tuple types, goal and
 * production containers, and the effectiveness report. The constructor does the only loading. It
 * computes the full data interval, preselects the MTBF and MTTR indicators and the MC tuple types,
 * and loads the goal, production and effectiveness managers through their loaders. All other
 * members are plain accessors that store what callers give them, with no validation and no syncing
 * between related fields.
 */
package cl.cgs.rse.ui;

import cl.cgs.production.model.manager.ProductionManager;
import cl.cgs.production.model.manager.ProductionManagerContainer;
import cl.cgs.production.model.manager.ProductionManagerLoader;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextDataLoader;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReportManager;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistRelProIndicators;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.goals.RmesGoalContainer;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RSEContext {

    private final Chain chain;
    private List<Subsystem> selectedSubsystems;
    /**
     * Data span of the chain's root subsystem, or a one-day fallback when none exists. The setter
     * can replace it later.
     */
    private IInterval fullInterval;
    private IInterval userInterval;
    private List<IInterval> intervals;
    /**
     * The WTD, MTD and YTD intervals are stored exactly as callers set them. This class never
     * computes them, and each one stays null until its setter runs.
     */
    private IInterval WTD;
    private IInterval MTD;
    private IInterval YTD;
    private IInterval selectedTD;
    /**
     * Per-subsystem calculator results, null until setData is called.
     */
    private Map<Subsystem, RSECalculatorSubsystemData> data;
    private final RmesGoalManager goalManager;
    private final ProductionManager productionManager;
    private final EffectivenessReportManager oeeManager;
    private RmesGoalContainer selectedGoalContainerAvail;
    private ProductionManagerContainer selectedProductionContainer;
    private EffectivenessReport selectedOeeReport;
    private int selectedOeeReportIndex;
    
    /**
     * Two flags, both false after construction. The getter returns the stored array itself, so a
     * caller writing into it changes the flags here directly.
     */
    private boolean[] paretoChecks;
    private JackKnifeChartPanelModel panelData;
    private boolean includeMTD = true;
    private boolean includeWTD = true;
    private boolean includeYTD = true;
   

    private List<PluginIndicator> listSelectedIndicatorsMeanTimes;
    /**
     * Exposed through getMaxSelectedMeanTimes, but nothing in this class enforces it. The
     * constructor adds every indicator named MTBF or MTTR, which reaches this limit when each name
     * occurs once.
     */
    private final int MAX_SELECTED_MEAN_TIMES = 2;

    private Set<TupleType> selectedTts;

    private List<FmParetoData> listFmParetoData = new ArrayList<>();
    private boolean useRmesData = false;
    private boolean includeTuplesTable = false;
    
    private String selectionTDName = "";

    public RSEContext(Chain chain) {
        // The MC types are copied into a set owned by this context, so clearing it in
        // setSelectedTtsString leaves the collection returned by getTypesMC untouched.
        selectedTts = new HashSet<>();
        selectedTts.addAll(TupleTypeUtilities.getTypesMC());
        paretoChecks = new boolean[2];
        this.chain = chain;
        this.fullInterval = Utilities.getDataInterval(chain.getRootSubsystem());
        // For example, a context created at 10:00 with no data gets an interval from 10:00 to
        // 10:00 the next day. Calendar.add moves one calendar day in the default time zone.
        if (this.fullInterval == null) {
            // No data interval available: fall back to a one-day interval starting now
            Date from = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(from);
            c.add(Calendar.DATE, 1);
            Date to = c.getTime();
            this.fullInterval = new Interval(from, to);
        }
        this.selectedSubsystems = new ArrayList<>();
        this.listSelectedIndicatorsMeanTimes = new ArrayList<>();
        // The ordered array is scanned once, so the preselected indicators keep that order in the
        // list.
        PluginIndicator[] array = MeanTimesHistRelProIndicators.getInstance().getOrderIndicatorsArray();
        for (PluginIndicator indicator : array) {
            if (indicator.getName().equals(Keys.MTBF) || indicator.getName().equals(Keys.MTTR)) {
                this.listSelectedIndicatorsMeanTimes.add(indicator);
            }
        }
        // The three managers are loaded once and are final with no setters, so working on another
        // chain needs a new context.
        this.goalManager = new RmesGoalManagerLoader().loadGoals(this.chain);
        this.productionManager = new ProductionManagerLoader().loadProductionManager(this.chain);
        EffectivenessContextData ooeContextData = new EffectivenessContextDataLoader().loadData(chain);
        this.oeeManager = ooeContextData.getReportManager();
        // The first report becomes the default selection. selectedOeeReportIndex keeps its default
        // of 0, which lines up with this, but nothing links the two afterwards.
        this.selectedOeeReport = this.oeeManager.getReports().get(0);
    }

    public Chain getChain() {
        return chain;
    }

    public IInterval getFullInterval() {
        return fullInterval;
    }

    public void setFullInterval(IInterval fullInterval) {
        this.fullInterval = fullInterval;
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<IInterval> intervals) {
        this.intervals = intervals;
    }

    public void setData(Map<Subsystem, RSECalculatorSubsystemData> data) {
        this.data = data;
    }

    public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
        this.selectedSubsystems = selectedSubsystems;
    }

    public List<Subsystem> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    public Map<Subsystem, RSECalculatorSubsystemData> getData() {
        return data;
    }

    public RmesGoalManager getGoalManager() {
        return goalManager;
    }

    public RmesGoalContainer getSelectedGoalContainerAvail() {
        return selectedGoalContainerAvail;
    }

    public void setSelectedGoalContainerAvail(RmesGoalContainer selectedGoalContainer) {
        this.selectedGoalContainerAvail = selectedGoalContainer;
    }

    public List<PluginIndicator> getSelectedIndicatorsMeanTimes() {
        return listSelectedIndicatorsMeanTimes;
    }

    public void setSelectedIndicatorsMeanTimes(List<PluginIndicator> listSelectedIndicatorsMeanTimes) {
        this.listSelectedIndicatorsMeanTimes = listSelectedIndicatorsMeanTimes;
    }

    public EffectivenessReport getSelectedOeeReport() {
        return selectedOeeReport;
    }

    public void setSelectedOeeReport(EffectivenessReport selectedOeeReport) {
        this.selectedOeeReport = selectedOeeReport;
    }

    public int getSelectedOeeReportIndex() {
        return selectedOeeReportIndex;
    }

    /**
     * The index and the report are set independently. Changing one does not update the other, so
     * callers must keep them consistent.
     */
    public void setSelectedOeeReportIndex(int selectedOeeReportIndex) {
        this.selectedOeeReportIndex = selectedOeeReportIndex;
    }

    public int getMaxSelectedMeanTimes() {
        return MAX_SELECTED_MEAN_TIMES;
    }

    public ProductionManager getProductionManager() {
        return productionManager;
    }

    public ProductionManagerContainer getSelectedProductionContainer() {
        return selectedProductionContainer;
    }

    public void setSelectedProductionContainer(ProductionManagerContainer selectedProductionContainer) {
        this.selectedProductionContainer = selectedProductionContainer;
    }

    public EffectivenessReportManager getOeeManager() {
        return oeeManager;
    }

    public IInterval getWTD() {
        return WTD;
    }

    public void setWTD(IInterval WTD) {
        this.WTD = WTD;
    }

    public IInterval getMTD() {
        return MTD;
    }

    public void setMTD(IInterval MTD) {
        this.MTD = MTD;
    }

    public IInterval getYTD() {
        return YTD;
    }

    public void setYTD(IInterval YTD) {
        this.YTD = YTD;
    }

    public IInterval getSelectedTD() {
        return selectedTD;
    }

    /**
     * The interval and its display name are written together, so getSelectionTDName always
     * describes the interval returned by getSelectedTD. This is the only place either one changes.
     */
    public void setSelectedTD(IInterval selectedTD, String selectionTDName) {
        this.selectedTD = selectedTD;
        this.selectionTDName = selectionTDName;
    }
    
    public Set<TupleType> getSelectedTts() {
        return selectedTts;
    }
    
    /**
     * Builds a new set of names on each call, so changes to the returned set do not affect the
     * selection.
     */
    public Set<String> getSelectedTtsString() {
        Set<String> set = new HashSet<>();
        for (TupleType tt : selectedTts) {
            set.add(tt.getName());
        }
        return set;
    }

    /**
     * Clears and refills the existing set in place instead of replacing it. If that set came from
     * a caller through setSelectedTts, the caller's set is rewritten too. Each name is turned back
     * into a type with TupleType.valueOf.
     */
    public void setSelectedTtsString(Set<String> types) {
        selectedTts.clear();
        for (String ttStr : types) {
            TupleType tt = TupleType.valueOf(ttStr);
            selectedTts.add(tt);
        }
        selectedTts.size();
    }

    /**
     * Stores the caller's set by reference without copying, so later changes on either side are
     * shared.
     */
    public void setSelectedTts(Set<TupleType> selectedTts) {
        this.selectedTts = selectedTts;
    }

    public boolean[] getParetoChecks() {
        return paretoChecks;
    }

    public void setParetoChecks(boolean[] paretoChecks) {
        this.paretoChecks = paretoChecks;
    }

    public JackKnifeChartPanelModel getJKData() {
        return panelData;
    }

    public void setJKData(JackKnifeChartPanelModel panelData) {
        this.panelData = panelData;
    }

    public boolean useRmesData() {
        return useRmesData;
    }

    public void setUseRmesData(boolean useRmesData) {
        this.useRmesData = useRmesData;
    }

    public boolean includeTuplesTable() {
        return includeTuplesTable;
    }

    public void setIncludeTuplesTable(boolean includeTuplesTable) {
        this.includeTuplesTable = includeTuplesTable;
    }

    public boolean includeMTD() {
        return includeMTD;
    }

    public void setIncludeMTD(boolean includeMTD) {
        this.includeMTD = includeMTD;
    }

    public boolean includeWTD() {
        return includeWTD;
    }

    public void setIncludeWTD(boolean includeWTD) {
        this.includeWTD = includeWTD;
    }

    public boolean includeYTD() {
        return includeYTD;
    }

    public void setIncludeYTD(boolean includeYTD) {
        this.includeYTD = includeYTD;
    }

    public IInterval getUserInterval() {
        return userInterval;
    }

    public void setUserInterval(IInterval userInterval) {
        this.userInterval = userInterval;
    }

    /**
     * Returns the name passed with the last setSelectedTD call.
     */
    public String getSelectionTDName() {
        return selectionTDName;
    }

    
}
