/*
 * Holds the working state of a historical indicator view for one chain: the selected subsystems,
 * the current KPI, the intervals, the computed period data, goals, plot series with their colours,
 * and cell and converter helpers picked by whether the KPI is a percentage. The constructor loads
 * the indicator container, the chain's goals and the first two effectiveness reports. The value,
 * average, accumulated and tendency getters all forward to the PluginCalculatorPeriodData, so they
 * need setPluginCalculatorPeriodData to have been called first, and containsData reports whether
 * it has. adjustFractions and goBackToOriginal are meant as a pair that temporarily rewrites and
 * then restores subsystem impacts.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextDataLoader;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReportManager;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.ide.goals.RmesGoalContainer;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.math.LRForReport;

import java.awt.Color;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AUUEContext {
    private static final transient PluginLogger LOG = PluginServices.getLogger(AUUEContext.class);

    private final Chain chain;
    private final IContainerIndicators container;

    private boolean includeAccumColumn = true;
    private boolean includeAverageColumn = true;

    private IInterval fullInterval;
    private List<IInterval> intervals;
    private PluginCalculatorPeriodData data;

    private List<Subsystem> selectedSubsystems;
    private PluginIndicator currentKpi;

    private RmesGoalManager goalManager;
    private RmesGoalContainer currentGoalContainer;

    private List<AUUEPlotSerie> series;
    /**
     * Per-subsystem Boolean arrays handed out by reference through getPlotGrid; callers fill and
     * read them directly.
     */
    private Map<Subsystem, Boolean[]> plotGrid = new HashMap<Subsystem, Boolean[]>();
    /**
     * Colours keyed by serie, filled lazily by getSerieColor or explicitly by setSerieColor.
     */
    private Map<AUUEPlotSerie, Color> colorMap = new HashMap<AUUEPlotSerie, Color>();

    private boolean checkTime;

    /**
     * Original impacts of fraction children, saved by adjustFractions and read back by
     * goBackToOriginal.
     */
    private final Map<Subsystem, Double> impactBackup = new HashMap<Subsystem, Double>();

    /**
     * Two cell managers and two converters are built once and shared; getCellManager and
     * getConverter return the first of each pair for percentage indicators and the second
     * otherwise.
     */
    private DoubleCellManager dblPerManager = new DoubleCellManager(true, true);
    private DoubleCellManager dblManager = new DoubleCellManager(false);
    private DoubleRmesConverter dblPerConverter = new DoubleRmesConverter(true);
    private DoubleRmesConverter dblConverter = new DoubleRmesConverter(false);

    private EffectivenessReport reportOee;
    private EffectivenessReport reportFpn;

    /**
     * Loads everything from the chain at construction, so a new context is needed to pick up
     * changed goals or reports.
     */
    public AUUEContext(Chain chain) {
        this.chain = chain;
        container = AUUEHistIndicatorsFactory.get();
        RmesGoalManagerLoader loaderGoals = new RmesGoalManagerLoader();
        goalManager = loaderGoals.loadGoals(chain);
        selectedSubsystems = Collections.emptyList();
        // Defaults to the first ordered indicator; an empty indicator array would make this throw.
        currentKpi = getKpi(0);

        EffectivenessContextDataLoader loaderOee = new EffectivenessContextDataLoader();
        EffectivenessContextData data = loaderOee.loadData(chain);
        EffectivenessReportManager reportManager = data.getReportManager();
        List<EffectivenessReport> reports = reportManager.getReports();
        // The report manager must supply at least two reports: index 0 becomes the OEE report and
        // index 1 the FPN report.
        reportOee = reports.get(0);
        reportFpn = reports.get(1);
    }

    /**
     * Walks the subsystem tree in pre-order and, under every fraction node, saves each child's
     * impact and replaces it with an equal share, e.g. a fraction with 4 children sets each to 1.0
     * / 4 = 0.25. Call it once before goBackToOriginal: the backup is cleared first, so a second
     * call would save the equal shares in place of the originals.
     */
    public void adjustFractions() {
        impactBackup.clear();
        Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.preOrden(new IMesNodeVisitor() {
            @Override
            public void visit(IMesNode node) {
                if (node.getMesNodeType().isFraction()) {
                    FractionMachine fm = (FractionMachine) node;
                    List<Subsystem> subsystems = fm.getChilds();
                    int n = subsystems.size();
                    for (Subsystem ss : subsystems) {
                        double impact = ss.getImpact();
                        impactBackup.put(ss, impact);
                        // n is at least 1 here because the loop only runs when there are children.
                        ss.setImpact(1.0 / n);
                    }
                }
            }
        });
    }

    /**
     * Restores each fraction child's impact from the backup taken by adjustFractions, so that
     * method must have run first on the same tree for every child to have a saved value.
     */
    public void goBackToOriginal() {
        Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.preOrden(new IMesNodeVisitor() {
            @Override
            public void visit(IMesNode node) {
                if (node.getMesNodeType().isFraction()) {
                    FractionMachine fm = (FractionMachine) node;
                    List<Subsystem> subsystems = fm.getChilds();
                    subsystems.size();
                    for (Subsystem ss : subsystems) {
                        ss.setImpact(impactBackup.get(ss));
                    }
                }
            }
        });
    }

    public IInterval getFullInterval() {
        return fullInterval;
    }

    public void setFullInterval(IInterval fullInterval) {
        this.fullInterval = fullInterval;
    }

    public PluginCalculatorPeriodData getPluginCalculatorPeriodData() {
        return data;
    }

    public void setPluginCalculatorPeriodData(PluginCalculatorPeriodData data) {
        this.data = data;
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<IInterval> intervals) {
        this.intervals = intervals;
    }

    public Chain getChain() {
        return chain;
    }

    public List<Subsystem> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
        this.selectedSubsystems = selectedSubsystems;
    }

    public PluginIndicator[] getKpis() {
        return container.getOrderIndicatorsArray();
    }

    public IContainerIndicators getContainer() {
        return container;
    }

    public boolean isCheckTime() {
        return checkTime;
    }

    public void setCheckTime(boolean checkTime) {
        this.checkTime = checkTime;
    }

    public RmesGoalManager getGoalManager() {
        return goalManager;
    }

    public Map<Subsystem, Boolean[]> getPlotGrid() {
        return plotGrid;
    }

    public List<AUUEPlotSerie> getSeries() {
        return series;
    }

    public void setSeries(List<AUUEPlotSerie> series) {
        this.series = series;
    }

    /**
     * Assigns a random colour the first time a serie is asked for and stores it, so the same serie
     * keeps its colour on later calls.
     */
    public Color getSerieColor(AUUEPlotSerie serie) {
        Color color = colorMap.get(serie);
        if (color == null) {
            color = ColorSpectrumFactory.random();
            colorMap.put(serie, color);
        }
        return color;
    }

    public void setSerieColor(AUUEPlotSerie serie, Color color) {
        colorMap.put(serie, color);
    }

    public PluginIndicator getCurrentKpi() {
        return currentKpi;
    }

    public void setCurrentKpi(PluginIndicator kpi) {
        currentKpi = kpi;
    }

    public RmesGoalContainer getCurrentGoalContainer() {
        return currentGoalContainer;
    }

    public void setCurrentGoalContainer(RmesGoalContainer container) {
        currentGoalContainer = container;
    }

    /**
     * Indexes into the container's ordered indicator array; the index must be within its bounds.
     */
    public PluginIndicator getKpi(int kpiIndex) {
        return getKpis()[kpiIndex];
    }

    public void updateAverage() {
        getPluginCalculatorPeriodData().updateAverage();
    }

    public void updateTendency() {
        getPluginCalculatorPeriodData().updateRegression();
    }

    public LRForReport getRegression(Subsystem ss, PluginIndicator kpi) {
        return getPluginCalculatorPeriodData().getRegression(ss, kpi);
    }

    /**
     * Returns the regression's tendency, or 0 when no regression exists for that subsystem and
     * KPI.
     */
    public int getTendencyFactor(Subsystem ss, PluginIndicator kpi) {
        LRForReport lr = getRegression(ss, kpi);
        return (lr != null) ? lr.getTendency() : 0;
    }

    public Double getValue(Subsystem ss, PluginIndicator kpi, int intvIndex) {
        return getPluginCalculatorPeriodData().getValue(ss, kpi, intvIndex);
    }

    public Double getValue(Subsystem ss, int kpiIndex, int intvIndex) {
        return getPluginCalculatorPeriodData().getValue(ss, kpiIndex, intvIndex);
    }

    /**
     * Returns null when no goal container is selected; otherwise intvIndex must be a valid index
     * into the intervals list, whose interval is passed to the goal lookup.
     */
    public Double getValueGoal(Subsystem ss, PluginIndicator kpi, int intvIndex) {
        if (currentGoalContainer == null) {
            return null;
        }
        IInterval interval = getIntervals().get(intvIndex);
        return currentGoalContainer.getGoalValue(ss, kpi.getIndicator(), interval);
    }

    /**
     * Same lookup as the overload above, resolving the KPI from its index first.
     */
    public Double getValueGoal(Subsystem ss, int kpiIndex, int intvIndex) {
        if (currentGoalContainer == null) {
            return null;
        }
        IInterval interval = getIntervals().get(intvIndex);
        PluginIndicator kpi = getKpi(kpiIndex);
        return currentGoalContainer.getGoalValue(ss, kpi.getIndicator(), interval);
    }


    public Double getValueTendency(Subsystem ss, PluginIndicator kpi, int intvIndex) {
        LRForReport lr = getRegression(ss, kpi);
        // No regression gives no tendency value.
        return (lr != null) ? lr.getValue(intvIndex) : null;
    }

    /**
     * Resolves the serie's subsystem and KPI, then dispatches on the serie type; any type other
     * than 0, 1 or 2 throws.
     */
    public Double getPlotValue(AUUEPlotSerie serie, int intvIndex) {
        Subsystem ss = serie.getSubsystem();
        PluginIndicator kpi = getKpi(serie.getKpiIndex());
        switch (serie.getType()) {
            case 0: // indicator value
                return getValue(ss, kpi, intvIndex);
            case 1: // goal
                return getValueGoal(ss, kpi, intvIndex);
            case 2: // tendency
                return getValueTendency(ss, kpi, intvIndex);
            default:
                throw new RuntimeException("Tipo no soportado: " + serie.getType());
        }
    }

    /**
     * True once period data has been set; the value getters depend on it.
     */
    public boolean containsData() {
        return data != null;
    }

    public boolean isIncludeAccumColumn() {
        return includeAccumColumn;
    }

    public boolean isIncludeAverageColumn() {
        return includeAverageColumn;
    }

    public void setIncludeAccumColumn(boolean includeAccumColumn) {
        this.includeAccumColumn = includeAccumColumn;
    }

    public void setIncludeAverageColumn(boolean includeAverageColumn) {
        this.includeAverageColumn = includeAverageColumn;
    }

    /**
     * This and the following shortcuts apply to the current KPI, so changing it with setCurrentKpi
     * changes what they return.
     */
    public int getTendency(Subsystem ss) {
        return getTendencyFactor(ss, getCurrentKpi());
    }

    public double getAccumValue(Subsystem ss) {
        return getPluginCalculatorPeriodData().getAcumValue(ss, getCurrentKpi());
    }

    public double getAverageValue(Subsystem ss) {
        return getPluginCalculatorPeriodData().getAverageValue(ss, getCurrentKpi());
    }

    /**
     * Returns a primitive double, so the value obtained from the period data is unboxed.
     */
    public double getValue(Subsystem ss, int intvIndex) {
        return getPluginCalculatorPeriodData().getValue(ss, getCurrentKpi(), intvIndex);
    }

    public Double getValueGoal(Subsystem ss, int intvIndex) {
        return getValueGoal(ss, getCurrentKpi(), intvIndex);
    }

    public ICellManager getCellManager() {
        PluginIndicator kpi = getCurrentKpi();
        return getCellManager(kpi);
    }

    /**
     * Percentage indicators get the percentage cell manager, all others the plain one.
     */
    public ICellManager getCellManager(PluginIndicator kpi) {
        boolean per = kpi.getIndicator().isPercentual();
        return per ? dblPerManager : dblManager;
    }

    public ICellManager getDblPerManager() {
        return dblPerManager;
    }

    public ICellManager getDblManager() {
        return dblManager;
    }

    /**
     * Same percentage test as getCellManager, applied to the current KPI to choose a converter.
     */
    public IConverter getConverter() {
        PluginIndicator kpi = getCurrentKpi();
        boolean per = kpi.getIndicator().isPercentual();
        return per ? dblPerConverter : dblConverter;
    }

    public DoubleRmesConverter getDblPerConverter() {
        return dblPerConverter;
    }

    public DoubleRmesConverter getDblConverter() {
        return dblConverter;
    }

    public EffectivenessReport getReportOee() {
        return reportOee;
    }

    public EffectivenessReport getReportFpn() {
        return reportFpn;
    }
}
