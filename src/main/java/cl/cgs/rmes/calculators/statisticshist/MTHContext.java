/*
 * Holds the state shared by the trend calculation screens so that they do not pass many parameters
 * between methods. The constructor fixes the chain, KPI manager, options, goal manager and
 * starting KPI. Period data, intervals, selected subsystems, series and the goal container are set
 * later through setters. Value getters delegate to the PluginCalculatorPeriodData and run results
 * through Utilities.fixNearZeroValues, while goal getters ask the current goal container using the
 * interval at the given index. Most data getters need setPluginCalculatorPeriodData to have been
 * called first, and containsData reports whether it was.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.ide.goals.RmesGoalContainer;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.math.LRForReport;

import java.awt.Color;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reune todos los estados usados por el 'Caculo de Tendencias'. Se guarda todo
 * lo necesario a nivel de clase para evitar pasar varios parametros a cada
 * metodo de esta clase.
 */
public class MTHContext {

    private final static transient PluginLogger LOG = PluginServices.getLogger(MTHContext.class);
    private final Chain chain;
    private final MTHKpiManager kpiManager;
    private final MTHOptions options;
    private boolean includeAccumColumn = true; //por defecto incluye columna del acumulado
    private boolean includeAverageColumn = true; //por defecto incluye columna del promedio
    //Rango del tiempo considerado en el mes
    private IInterval fullInterval;
    //Rango de los intervalos en los que se divide el tiempo en el mes
    private List<IInterval> intervals;
    //Datos base para calcular todo lo requerido
    private PluginCalculatorPeriodData data;
    /**
     * Starts as the immutable Collections.EMPTY_LIST, so callers must replace it with
     * setSelectedSubsystems rather than add to the list returned by the getter, which would throw
     * UnsupportedOperationException.
     */
    private List<Subsystem> selectedSubsystems;
    //Kpi seleccionado con los combos
    private PluginIndicator currentKpi;
    //Gestor de metas
    private RmesGoalManager goalManager;
    //Contenedor de metas seleccionado
    private RmesGoalContainer currentGoalContainer;
    //Series seleccionadas
    private List<MTHPlotSerie> series;
    //tablas de verdad que indican celdas vacias o llenas
    //en el panel principal, para no pintar esos valores en el grafico
    private Map<Subsystem, Boolean[]> plotGrid = new HashMap();
    /**
     * Colors are cached per serie object, so a serie keeps the same color for as long as this
     * context lives unless setSerieColor replaces it.
     */
    private Map<MTHPlotSerie, Color> colorMap = new HashMap<>();
    //Backup de la ultima tabla con of antes de aplicar los cambios
    private final Map<Subsystem, Double> impactBackup = new HashMap<>();

    /**
     * Order matters here: options is built from kpiManager, and currentKpi is then taken as
     * element 0 of the options' selected KPIs, so that list must be non-empty or get(0) throws.
     */
    public MTHContext(Chain chain) {
        this.chain = chain;
        this.kpiManager = new MTHKpiManager();
        this.options = new MTHOptions(kpiManager);
        //Cargar kpigestor (para acceder a las metas de una cadena)
        RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
        // Goals are loaded once per context for this chain and are not reloaded if goals change
        // later.
        this.goalManager = loader.loadGoals(chain);

        //default se colocan estas propiedades 
        //para evitar preguntar por null en case no setadas 
        this.selectedSubsystems = Collections.EMPTY_LIST;
        //para evitar preguntar por null en case no setadas
        this.currentKpi = options.getSelectedKpis().get(0);
    }

    public MTHKpiManager getKpiManager() {
        return kpiManager;
    }

    public MTHOptions getOptions() {
        return this.options;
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

    public RmesGoalManager getGoalManager() {
        return goalManager;
    }

    public Map<Subsystem, Boolean[]> getPlotGrid() {
        return plotGrid;
    }

    public List<MTHPlotSerie> getSeries() {
        return series;
    }

    public void setSeries(List<MTHPlotSerie> series) {
        this.series = series;
    }

    /**
     * Gives a serie a random color from ColorSpectrumFactory the first time it is asked for, then
     * stores it so that later calls return the same color.
     */
    public Color getSerieColor(MTHPlotSerie serie) {
        Color color = this.colorMap.get(serie);
        if (color == null) {
            color = ColorSpectrumFactory.random();
            this.colorMap.put(serie, color);
        }
        return color;
    }

    public void setSerieColor(MTHPlotSerie serie, Color color) {
        this.colorMap.put(serie, color);
    }

    public PluginIndicator getCurrentKpi() {
        return currentKpi;
    }

    public void setCurrentKpi(PluginIndicator kpi) {
        this.currentKpi = kpi;
    }

    /**
     * kpiIndex indexes the selected KPIs list from options, so an index outside it throws
     * IndexOutOfBoundsException.
     */
    public PluginIndicator getKpi(int kpiIndex) {
        return options.getSelectedKpis().get(kpiIndex);
    }

    public List<PluginIndicator> getKpis() {
        return options.getSelectedKpis();
    }

    public RmesGoalContainer getCurrentGoalContainer() {
        return currentGoalContainer;
    }

    public void setCurrentGoalContainer(RmesGoalContainer container) {
        currentGoalContainer = container;
    }

    /**
     * Like the other delegating methods, this fails with NullPointerException if no period data
     * has been set yet.
     */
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
     * Returns 0 when the period data holds no regression for the subsystem and KPI pair, so
     * callers need no null check.
     */
    public int getTendencyFactor(Subsystem ss, PluginIndicator kpi) {
        LRForReport lr = getRegression(ss, kpi);
        return lr != null ? lr.getTendency() : 0;
    }

    public Double getValue(Subsystem ss, PluginIndicator kpi, int intvIndex) {
        double value = getPluginCalculatorPeriodData().getValue(ss, kpi, intvIndex);
        return Utilities.fixNearZeroValues(value);
    }
    
    //===================REPORTES HISTORICOS=================================
        
    public Double getValue(Subsystem ss, int kpiIndex, int intvIndex) {
        double value = getPluginCalculatorPeriodData().getValue(ss, kpiIndex, intvIndex);
        return Utilities.fixNearZeroValues(value);
    }

    /**
     * Returns null when no goal container is selected; otherwise it maps intvIndex to an interval
     * from the intervals list, which must already be set.
     */
    public Double getValueGoal(Subsystem ss, PluginIndicator kpi, int intvIndex) {
        if (currentGoalContainer == null) {
            return null;
        }
        IInterval interval = getIntervals().get(intvIndex);
        double value = currentGoalContainer.getGoalValue(
                ss, kpi.getIndicator(), interval);
        return Utilities.fixNearZeroValues(value);
    }

    /**
     * Unlike the PluginIndicator overload, this one resolves the KPI by index and returns the
     * container's goal value without passing it through fixNearZeroValues.
     */
    public Double getValueGoal(Subsystem ss, int  kpiIndex, int intvIndex) {
        if (currentGoalContainer == null) {
            return null;
        }
        IInterval interval = getIntervals().get(intvIndex);
        PluginIndicator kpi = this.getKpi(kpiIndex);
        return currentGoalContainer.getGoalValue(ss, kpi.getIndicator(), interval);
    }
    //===================REPORTES HISTORICOS=================================

    public Double getValueTendency(Subsystem ss, PluginIndicator kpi, int intvIndex) {
        LRForReport lr = getRegression(ss, kpi);
        return lr.getValue(intvIndex);
    }

    //invocado por el plot
    public Double getPlotValue(MTHPlotSerie serie, int intvIndex) {
        Subsystem ss = serie.getSubsystem();
        PluginIndicator kpi = getKpi(serie.getKpiIndex());

        // The serie type selects the source, for example type 1 for the first interval returns the
        // goal, which is null when no goal container is selected, and any type other than 0, 1 or
        // 2 throws RuntimeException.
        switch (serie.getType()) {
            case 0: //valores
                return getValue(ss, kpi, intvIndex);
            case 1: //meta
                return getValueGoal(ss, kpi, intvIndex);
            case 2: //tendencia
                return getValueTendency(ss, kpi, intvIndex);
            default:
                throw new RuntimeException("Tipo no soportado: " + serie.getType());
        }
    }

    /**
     * True once non-null period data has been set with setPluginCalculatorPeriodData.
     */
    public boolean containsData() {

        return (this.data != null);
    }
    
    //===================REPORTES HISTORICOS=================================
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
     * Uses the current KPI, so the result changes when setCurrentKpi is called, and it is 0 when
     * no regression exists.
     */
    public int getTendency(Subsystem ss) {
        return this.getTendencyFactor(ss, getCurrentKpi());
    }
     
    //con el kpi actual
    public double getAccumValue(Subsystem ss) {
        double value = getPluginCalculatorPeriodData().getAcumValue(ss, getCurrentKpi());
        return Utilities.fixNearZeroValues(value);
    }

    public double getAverageValue(Subsystem ss) {
        double value = getPluginCalculatorPeriodData().getAverageValue(ss, getCurrentKpi());
        return Utilities.fixNearZeroValues(value);
    }

    //con el kpi actual
    public double getValue(Subsystem ss, int intvIndex) {
        double value = getPluginCalculatorPeriodData().getValue(ss, getCurrentKpi(), intvIndex);
        return Utilities.fixNearZeroValues(value);
    }

    /**
     * A null goal, meaning no goal container is selected, passes straight through; any other value
     * goes through fixNearZeroValues.
     */
    public Double getValueGoal(Subsystem ss, int intvIndex) {
        Double value = getValueGoal(ss, getCurrentKpi(), intvIndex);
        if (value == null) {
            return null;
        }

        return Utilities.fixNearZeroValues(value);
    }
    //===================REPORTES HISTORICOS=================================
}
