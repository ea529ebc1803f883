/*
 * Holds the shared state of a historic KPI view for one chain: the selected subsystems, the
 * intervals, the current KPI and goal container, the plot series with their colors, and the
 * calculated period data. The constructor loads the stored goals and the first two effectiveness
 * reports, then picks the first indicator as the default KPI. Most value getters delegate to the
 * PluginCalculatorPeriodData given through setPluginCalculatorPeriodData, so that data must be set
 * before they are called; containsData tells whether it is. adjustFractions and goBackToOriginal
 * rewrite and then restore the impacts of subsystems under fraction machines, so they are meant to
 * be called as a pair, in that order.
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
import cl.cgs.rmes.utilities.RmesNumberFormat;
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
    /**
     * Both summary columns are on by default; the flags are only stored here and read back through
     * their getters.
     */
    private boolean includeAccumColumn = true;
    private boolean includeAverageColumn = true;
    private IInterval fullInterval;
    private List<IInterval> intervals;
    /**
     * Calculated values for every subsystem, KPI and interval; it stays null until set, and every
     * getter that delegates to it needs it non-null.
     */
    private PluginCalculatorPeriodData data;
    private List<Subsystem> selectedSubsystems;
    // KPI que se encuentra seleccionado
    private PluginIndicator currentKpi;
    // Gestor de todos los objetivos registrados
    private RmesGoalManager goalManager;
    // Objetivo con el KPI seleccionddo
    private RmesGoalContainer currentGoalContainer;
    /**
     * Series drawn in the chart and listed in the series table; it stays null until setSeries is
     * called, which the table model treats as zero rows.
     */
    private List<AUUEPlotSerie> series;
    // Grilla de subsistema usado para llenar combo de series
    private Map<Subsystem, Boolean[]> plotGrid = new HashMap<>();
    /**
     * Filled lazily by getSerieColor, so a series keeps the same color across repaints once it has
     * been asked for.
     */
    private Map<AUUEPlotSerie, Color> colorMap = new HashMap<>();
    private boolean checkTime;
    /**
     * Original impacts saved by adjustFractions, keyed by subsystem, so that goBackToOriginal can
     * put them back.
     */
    private final Map<Subsystem, Double> impactBackup = new HashMap<>();
    /**
     * Percent and plain variants of the cell managers and converters; getCellManager and
     * getConverter choose between them by whether the KPI is percentual.
     */
    private DoubleCellManager dblPerManager = new DoubleCellManager(true, true);
    private DoubleCellManager dblManager = new DoubleCellManager(false);
    private DoubleRmesConverter dblPerConverter = new DoubleRmesConverter(true);
    private DoubleRmesConverter dblConverter = new DoubleRmesConverter(false);
    // Carga los datos para generar el informe de oee
    private EffectivenessReport reportOee;
    /**
     * Second report from the effectiveness report manager, while reportOee is the first.
     */
    private EffectivenessReport reportFpn;

    /**
     * Order matters: container must be set before getKpi(0) runs, because getKpi reads the
     * indicator array from it.
     */
    public AUUEContext(Chain chain) {
        this.chain = chain;
        container = AUUEHistIndicatorsFactory.get();
        // Obtiene los objetivos previamente almacenados
        RmesGoalManagerLoader loaderGoals = new RmesGoalManagerLoader();
        goalManager = loaderGoals.loadGoals(chain);
        // Sin subsistemas seleccionados al inicio
        selectedSubsystems = Collections.emptyList();

        // Kpi por defecto
        currentKpi = getKpi(0);

        EffectivenessContextDataLoader loaderOee = new EffectivenessContextDataLoader();
        EffectivenessContextData data = loaderOee.loadData(chain);
        EffectivenessReportManager reportManager = data.getReportManager();
        List<EffectivenessReport> effectivenessReportList = reportManager.getReports();
        // The report list must hold at least two reports; with fewer, List.get throws
        // IndexOutOfBoundsException and construction fails.
        reportOee = effectivenessReportList.get(0);
        reportFpn = effectivenessReportList.get(1);
    }

    public void adjustFractions() {

        // Clearing first drops impacts saved by an earlier call, so call goBackToOriginal before
        // calling this again, or the backup will hold the already adjusted 1/n values.
        impactBackup.clear();

        final Subsystem ssRoot = chain.getRootSubsystem();

        // Recorre cada uno de los nodos, si es una fraccion se reemplaza cada impacto
        // por 1/n
        ssRoot.preOrden(new IMesNodeVisitor() {

            @Override
            public void visit(IMesNode node) {
                // Only fraction nodes are touched; nodes of every other type keep their impact.
                if (node.getMesNodeType().isFraction()) {
                    FractionMachine fm = (FractionMachine) node;
                    List<Subsystem> subsystems = fm.getChilds();
                    int n = subsystems.size();

                    for (Subsystem ss : subsystems) {

                        double impact = ss.getImpact();
                        impactBackup.put(ss, impact);
                        // 1d keeps the division in floating point, since integer 1/n would give 0
                        // for any n above 1; with 4 children each impact becomes 0.25, so the
                        // shares sum to 1.
                        ss.setImpact(1d / n);
                    }
                }
            }
        });
    }

    /**
     * Restores the impacts saved by the last adjustFractions; it reads impactBackup without
     * clearing it.
     */
    public void goBackToOriginal() {
        final Subsystem ssRoot = chain.getRootSubsystem();

        // Recorre cada uno de los nodos, si es una fraccion se restaura el impacto respaldado
        ssRoot.preOrden(new IMesNodeVisitor() {

            @Override
            public void visit(IMesNode node) {
                if (node.getMesNodeType().isFraction()) {
                    FractionMachine fm = (FractionMachine) node;
                    List<Subsystem> subsystems = fm.getChilds();
                    int n = subsystems.size();

                    for (Subsystem ss : subsystems) {
                        // Relies on every fraction child having been backed up by adjustFractions
                        // since the tree last changed.
                        ss.setImpact(impactBackup.get(ss));
                    }
                }
            }
        });
    }

    // ----------------------------------------------------------------------//
    // GETTERS
    // ----------------------------------------------------------------------//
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
        // KPI indices used in this class and stored in each series index into this array, so its
        // order decides which KPI an index means.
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
     * The first request for a series assigns a random color and stores it; later calls return that
     * same color until setSerieColor replaces it.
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

    // ----------------------------------------------------------------------//
    // Opteniendo datos desde calculo
    // ----------------------------------------------------------------------//
    public PluginIndicator getKpi(int kpiIndex) {
        // An index outside the container's indicator array throws ArrayIndexOutOfBoundsException.
        return getKpis()[kpiIndex];
    }

    // ----------------------------------------------------------------------//
    public void updateAverage() {
        getPluginCalculatorPeriodData().updateAverage();
    }

    public void updateTendency() {
        getPluginCalculatorPeriodData().updateRegression();
    }

    public LRForReport getRegression(Subsystem ss, PluginIndicator kpi) {
        return getPluginCalculatorPeriodData().getRegression(ss, kpi);
    }

    public int getTendencyFactor(Subsystem ss, PluginIndicator kpi) {
        LRForReport lr = getRegression(ss, kpi);
        // A missing regression counts as no tendency and gives 0.
        return lr != null ? lr.getTendency() : 0;
    }

    public Double getValue(Subsystem ss, PluginIndicator kpi, int intvIndex) {
        return getPluginCalculatorPeriodData().getValue(ss, kpi, intvIndex);
    }

    public Double getValue(Subsystem ss, int kpiIndex, int intvIndex) {
        return getPluginCalculatorPeriodData().getValue(ss, kpiIndex, intvIndex);
    }

    public Double getValueGoal(Subsystem ss, PluginIndicator kpi, int intvIndex) {

        // With no goal container selected there are no goals, so goal values come back as null.
        if (currentGoalContainer == null) {
            return null;
        }

        // intvIndex indexes the same interval list that the series table uses for its interval
        // columns.
        IInterval interval = getIntervals().get(intvIndex);
        return currentGoalContainer.getGoalValue(ss, kpi.getIndicator(), interval);
    }

    public Double getValueGoal(Subsystem ss, int kpiIndex, int intvIndex) {

        if (currentGoalContainer == null) {
            return null;
        }

        IInterval interval = getIntervals().get(intvIndex);
        // Same as the overload above, except that the KPI is first looked up from its index.
        PluginIndicator kpi = getKpi(kpiIndex);
        return currentGoalContainer.getGoalValue(ss, kpi.getIndicator(), interval);
    }

    /**
     * Like getTendencyFactor, a missing regression gives no value: null.
     */
    public Double getValueTendency(Subsystem ss, PluginIndicator kpi, int intvIndex) {
        LRForReport lr = getRegression(ss, kpi);
        return (lr != null) ? lr.getValue(intvIndex) : null;
    }

    /**
     * Dispatches on the series type, so rows for the same subsystem and KPI can show measured
     * values, goals or regression values; for example, type 1 with KPI index 2 returns the goal of
     * the third KPI.
     */
    public Double getPlotValue(AUUEPlotSerie serie, int intvIndex) {
        Subsystem ss = serie.getSubsystem();
        PluginIndicator kpi = getKpi(serie.getKpiIndex());
        // Tipo de serie: 0 valor, 1 objetivo, 2 tendencia
        switch (serie.getType()) {
            case 0: {
                return getValue(ss, kpi, intvIndex);
            }
            case 1: {
                return getValueGoal(ss, kpi, intvIndex);
            }
            case 2: {
                return getValueTendency(ss, kpi, intvIndex);
            }
            default: {
                // Any other type is rejected with an exception rather than shown as empty.
                throw new RuntimeException("Tipo no soportado: " + serie.getType());
            }
        }
    }
    
    public boolean containsData() {
        return data != null;
    }

    // ----------------------------------------------------------------------//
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

    // ----------------------------------------------------------------------//
    public int getTendency(Subsystem ss) {
        // This method and the ones below it use the current KPI, so their results change after
        // setCurrentKpi.
        return getTendencyFactor(ss, getCurrentKpi());
    }

    public double getAccumValue(Subsystem ss) {
        return getPluginCalculatorPeriodData().getAcumValue(ss, getCurrentKpi());
    }

    public double getAverageValue(Subsystem ss) {
        return getPluginCalculatorPeriodData().getAverageValue(ss, getCurrentKpi());
    }

    /**
     * Unlike the overloads that take a KPI, this one clamps its result: negative values become 0,
     * and so does anything below the smallest step the user's decimals can show. With 2 decimals
     * the threshold is 10^-2 = 0.01, so 0.004 returns 0 while 0.01 is kept.
     */
    public double getValue(Subsystem ss, int intvIndex) {

        double value = getPluginCalculatorPeriodData().getValue(ss, getCurrentKpi(), intvIndex);

        if (value < 0) {
            value = 0;
        }

        double threshold = Math.pow(10, -1 * RmesNumberFormat.getUserDecimals());
        value = value < threshold ? 0 : value;

        return value;
    }

    public Double getValueGoal(Subsystem ss, int intvIndex) {
        return getValueGoal(ss, getCurrentKpi(), intvIndex);
    }

    public ICellManager getCellManager() {
        PluginIndicator kpi = getCurrentKpi();
        return getCellManager(kpi);
    }

    public ICellManager getCellManager(PluginIndicator kpi) {
        // Percent KPIs get the manager built with (true, true); all others get the one built with
        // false.
        boolean per = kpi.getIndicator().isPercentual();
        return per ? dblPerManager : dblManager;
    }

    public ICellManager getDblPerManager() {
        return dblPerManager;
    }

    public ICellManager getDblManager() {
        return dblManager;
    }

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
    
    public EffectivenessReport getReportOee(){
        return reportOee;
    }

    public EffectivenessReport getReportFpn() {
        return reportFpn;
    }
}
