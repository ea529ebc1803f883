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
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.math.LRForReport;

import java.awt.Color;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the state of one historic report over a chain: selected subsystems, intervals, current KPI
 * and goals, plot series with their colors, and the loaded period data.
 */
public class AUUEContext {
	
	private final static transient PluginLogger LOG = PluginServices.getLogger(AUUEContext.class); 
	/**
	 * Base chain for the report
	 */
	private final Chain chain;
	/**
	 * Kpis container
	 */
	private final IContainerIndicators container;
	/*
	 * Flag to indicate if must include the accumulate column in report
	 */
	private boolean includeAccumColumn = true;
	/*
	 * Flag to indicate if must include the average column in report
	 */
	private boolean includeAverageColumn = true;
	/**
	 * Full interval between start and end
	 */
	private IInterval fullInterval;
	/**
	 * Set of intervals
	 */
	private List<IInterval> intervals;
	/**
	 * Containr de datos
	 */
	private PluginCalculatorPeriodData data;
	/**
	 * Subsistemas seleccionados
	 */
	private List<Subsystem> selectedSubsystems;
	/**
	 * Current KPI
	 */
	private PluginIndicator currentKpi;
	/**
	 * Goals
	 */
	private RmesGoalManager goalManager;
	/**
	 * Current goal container
	 */
	private RmesGoalContainer currentGoalContainer;
	/**
	 * Series
	 */
	private List<AUUEPlotSerie> series;
	/**
	 * The grid
	 */
	private Map<Subsystem,Boolean[]> plotGrid = new HashMap<Subsystem,Boolean[]>();
	/**
	 * Planes colores para Series
	 */
	private Map<AUUEPlotSerie, Color> colorMap = new HashMap<AUUEPlotSerie, Color>(); 
	/**
	 * If check time or not
	 */
	private boolean checkTime;
	/**
	 * Mapa to save backup impacts
	 */
	private final Map<Subsystem, Double> impactBackup = new HashMap<Subsystem, Double>();
	// Cell manager
	private DoubleCellManager dblPerManager = new DoubleCellManager(true, true);
	/**
	 * Kept as single shared instances; getCellManager and getConverter hand out these same
	 * objects.
	 */
	private DoubleCellManager dblManager = new DoubleCellManager(false);
	private DoubleRmesConverter dblPerConverter = new DoubleRmesConverter(true);
	private DoubleRmesConverter dblConverter = new DoubleRmesConverter(false);
	private EffectivenessReport reportOee;
	private EffectivenessReport reportFpn;
	/**
	 * Ctor
	 * @param chain
	 */
	public AUUEContext(final Chain chain){
		// Order matters: the container must exist before getKpi(0), which reads its indicator
		// array.
		this.chain = chain;
		this.container = AUUEHistIndicatorsFactory.get();
		RmesGoalManagerLoader loaderGoals = new RmesGoalManagerLoader();
		goalManager = loaderGoals.loadGoals(chain);
		// Starts empty so callers can iterate before any selection is made.
		selectedSubsystems =  Collections.emptyList();
		// Starts on the first KPI; an empty indicator container makes construction fail with an
		// index error.
		currentKpi = getKpi(0);
		EffectivenessContextDataLoader loaderOee = new EffectivenessContextDataLoader();
		EffectivenessContextData data = loaderOee.loadData(chain);
		EffectivenessReportManager reportManager = data.getReportManager();
		List<EffectivenessReport> effectivenessReportList = reportManager.getReports();
		// Relies on the report manager listing the OEE report first and the FPN report second;
		// fewer than two reports makes construction fail.
		reportOee = effectivenessReportList.get(0);
		reportFpn = effectivenessReportList.get(1);
	}
	/**
	 * Adjust fractions
	 */
	public void adjustFractions(){
		// Cleared first so a second call does not mix saved impacts from an earlier run; calling
		// it twice in a row loses the real impacts, since the second pass saves the equalized
		// ones.
		this.impactBackup.clear();
		Subsystem ssRoot = chain.getRootSubsystem();
		// Every fraction node in the tree is visited, so nested fractions are equalized too.
		ssRoot.preOrden(new IMesNodeVisitor() {
			public void visit(IMesNode node) {
				if (node.getMesNodeType().isFraction()){
					FractionMachine fm = (FractionMachine) node;
					List<Subsystem> subsystems = fm.getChilds();
					// Each child of a fraction gets the same share; with 4 children each impact
					// becomes 1.0/4 = 0.25. A fraction with no children leaves the loop without
					// dividing.
					int n = subsystems.size();
					for ( Subsystem ss: subsystems ){
						double impact = ss.getImpact();
						// Saved before overwriting so goBackToOriginal can restore the value; keys
						// are subsystems, so a child under two fractions keeps only its last saved
						// impact.
						impactBackup.put(ss, impact);
						ss.setImpact(1.0/n);
					}
				}
			}
		});
	}
	/**
	 * Go back to original values of impact
	 */
	public void goBackToOriginal (){
		// Must follow adjustFractions; otherwise impactBackup has no entry and the lookup returns
		// null, which fails on unboxing if setImpact takes a primitive.
		Subsystem ssRoot = chain.getRootSubsystem();
		ssRoot.preOrden(new IMesNodeVisitor() {
			public void visit(IMesNode node) {
				if (node.getMesNodeType().isFraction()){
					FractionMachine fm = (FractionMachine) node;
					List<Subsystem> subsystems = fm.getChilds();
					subsystems.size();
					for ( Subsystem ss: subsystems ){
						ss.setImpact(impactBackup.get(ss));						
					}
				}
			}
		});
	}
	/**
	 * @return the fullInterval
	 */
	public IInterval getFullInterval() {
		return fullInterval;
	}
	/**
	 * @param fullInterval the fullInterval to set
	 */
	public void setFullInterval(IInterval fullInterval) {
		this.fullInterval = fullInterval;
	}
	/**
	 * @return the data
	 */
	public PluginCalculatorPeriodData getPluginCalculatorPeriodData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setPluginCalculatorPeriodData(PluginCalculatorPeriodData data) {
		this.data = data;
	}
	/**
	 * @return the intervals
	 */
	public List<IInterval> getIntervals() {
		return intervals;
	}
	/**
	 * @param intervals the intervals to set
	 */
	public void setIntervals(List<IInterval> intervals) {
		this.intervals = intervals;
	}
	/**
	 * @return the chain
	 */
	public Chain getChain() {
		return chain;
	}
	/**
	 * @return the selectedSubsystems
	 */
	public List<Subsystem> getSelectedSubsystems() {
		return selectedSubsystems;
	}
	/**
	 * @param selectedSubsystems the selectedSubsystems to set
	 */
	public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
		this.selectedSubsystems = selectedSubsystems;
	}
	/**
	 * @return the kpis
	 */
	public PluginIndicator[] getKpis() {
		return container.getOrderIndicatorsArray();
	}
	public IContainerIndicators getContainer(){
		return container;
	}
	/**
	 * @return the checkTime
	 */
	public boolean isCheckTime() {
		return checkTime;
	}
	/**
	 * @param checkTime the checkTime to set
	 */
	public void setCheckTime(boolean checkTime) {
		this.checkTime = checkTime;
	}
	/**
	 * @return the goalManager
	 */
	public RmesGoalManager getGoalManager() {
		return goalManager;
	}
	/**
	 * @return the plotGrid
	 */
	public Map<Subsystem, Boolean[]> getPlotGrid() {
		return plotGrid;
	}
	/**
	 * @return the series
	 */
	public List<AUUEPlotSerie> getSeries() {
		return series;
	}
	/**
	 * @param series the series to set
	 */
	public void setSeries(List<AUUEPlotSerie> series) {
		this.series = series;
	}
	/**
	 * Para obtener color de serie
	 * @param serie
	 * @return
	 */
	public Color getSerieColor(AUUEPlotSerie serie){
		// Colors are assigned lazily and kept, so a serie keeps the same random color across
		// repaints.
		Color color = colorMap.get(serie);
		if ( color == null ){
			color = ColorSpectrumFactory.random();
			colorMap.put(serie, color);
		}
		return color;
	}
	public void setSerieColor( AUUEPlotSerie serie, Color color ){
		colorMap.put(serie, color);
	}
	/**
	 * @return the currentKpi
	 */
	public PluginIndicator getCurrentKpi() {
		return currentKpi;
	}
	/**
	 * @param kpi the currentKpi to set
	 */
	public void setCurrentKpi(PluginIndicator kpi) {
		this.currentKpi = kpi;
	}
	/**
	 * @return the currentGoalContainer
	 */
	public RmesGoalContainer getCurrentGoalContainer() {
		return currentGoalContainer;
	}
	/**
	 * @param container the currentGoalContainer to set
	 */
	public void setCurrentGoalContainer(RmesGoalContainer container) {
		this.currentGoalContainer = container;
	}
	/**
	 * Para obtener KPI segun su indice
	 * @param kpiIndex
	 * @return
	 */
	public PluginIndicator getKpi(int kpiIndex){
		return getKpis()[kpiIndex];
	}
	/**
	 * Para actualizar el average 
	 */
	public void updateAverage(){
		getPluginCalculatorPeriodData().updateAverage();
	}
	/**
	 * Para actualizar la tendencia
	 */
	public void updateTendency(){
		getPluginCalculatorPeriodData().updateRegression();
	}
	/**
	 * Regresion lineal
	 * 
	 * @param ss
	 * @param kpi
	 * @return
	 */
	public LRForReport getRegression(Subsystem ss, PluginIndicator kpi){
		return getPluginCalculatorPeriodData().getRegression(ss, kpi);
	}
	/**
	 * Obtiene la lr y devuelve el factor de tendencia
	 * 
	 * @param ss
	 * @param kpi
	 * @return
	 */
	public int getTendencyFactor(Subsystem ss, PluginIndicator kpi){
		LRForReport lr = getRegression(ss, kpi);
		// Without a regression the tendency factor is 0.
		return lr != null? lr.getTendency() : 0;
	}
	/**
	 * Para obtener valor don cache del container de datos
	 * @param ss
	 * @param kpi
	 * @param intvIndex
	 * @return
	 */
	public Double getValue( Subsystem ss,  PluginIndicator kpi, int intvIndex){
		// Requires period data to be loaded; check containsData first, since a null data container
		// fails here.
		double value = getPluginCalculatorPeriodData().getValue(ss, kpi, intvIndex);
		// Near-zero results are passed through fixNearZeroValues so display does not show tiny
		// residues.
		return Utilities.fixNearZeroValues(value);
	}
	/**
	 * Para obtener valor desde el cache del container de datos
	 * @param ss
	 * @param kpiIndex
	 * @param intvIndex
	 * @return
	 */
	public Double getValue( Subsystem ss, int kpiIndex, int intvIndex ){
		double value = getPluginCalculatorPeriodData().getValue(ss, kpiIndex, intvIndex);
		return Utilities.fixNearZeroValues( value );
	}
	/**
	 * Para obtener valor de meta
	 * @param ss
	 * @param kpi
	 * @param intvIndex
	 * @return
	 */
	public Double getValueGoal( Subsystem ss,  PluginIndicator kpi, int intvIndex){
		// No goal container chosen means no goal to show, so null is returned instead of failing.
		if ( currentGoalContainer == null ){
			return null;
		}
		// intvIndex must be a valid position in intervals, which must be set before goals are
		// requested.
		IInterval interval = getIntervals().get(intvIndex);
		Double value = currentGoalContainer.getGoalValue(ss, kpi.getIndicator(), interval);
		// A missing goal stays null instead of becoming zero, so callers can tell "no goal" from a
		// goal of zero.
		if ( value == null ){
			return null;
		}
		return Utilities.fixNearZeroValues(value);
	}
	/**
	 * Para obtener valor de meta
	 * @param ss
	 * @param kpiIndex
	 * @param intvIndex
	 * @return
	 */
	public Double getValueGoal( Subsystem ss,  int  kpiIndex, int intvIndex){
		if ( currentGoalContainer == null ){
			return null;
		}
		IInterval interval = getIntervals().get(intvIndex);
		// Index-based variant; kpiIndex follows the order of getKpis().
		PluginIndicator kpi = getKpi(kpiIndex);
		Double value = currentGoalContainer.getGoalValue(ss, kpi.getIndicator(), interval);
		if ( value == null ){
			return null;
		}
		return Utilities.fixNearZeroValues(value);
	}
	/**
	 * Para obtener un valor de tendencia
	 * @param ss
	 * @param kpi
	 * @param intservIndex
	 * @return
	 */
	public Double getValueTendency(Subsystem ss, PluginIndicator kpi, int intservIndex){
		// No regression for this subsystem and KPI yields null, not zero.
		LRForReport lr = getRegression(ss, kpi);
		if ( lr == null ){
			return null;
		}
		return (Double) lr.getValue(intservIndex);
	}
	/**
	 * Para obtener el valor para el grafico
	 * @param serie
	 * @param index
	 * @return
	 */
	public Double getPlotValue(AUUEPlotSerie serie, int index){
		Subsystem ss = serie.getSubsystem();
		PluginIndicator kpi = getKpi(serie.getKpiIndex());
		// Type 0 is the measured value, 1 the goal and 2 the tendency line; goal and tendency may
		// return null, the measured value never does.
		switch(serie.getType()){
		case 0:
			return getValue(ss, kpi, index);
		case 1:
			return getValueGoal(ss, kpi, index);
		case 2:
			return getValueTendency(ss, kpi, index);
		default:
			// Any other type is a programming error, so it fails loudly.
			throw new RuntimeException("Tipo no soportado: " + serie.getType());
		}
	}
	/**
	 * Para inidicar si tiene datos cargados o no
	 * @return
	 */
	public boolean containsData(){
		return data != null;
	}
	/**
	 * To indicate to include or not the accumulate column
	 * @return
	 */
	public boolean isIncludeAccumColumn() {
		return includeAccumColumn;
	}
	/**
	 * To indicate to include or not the average column
	 * @return
	 */
	public boolean isIncludeAverageColumn() {
		return includeAverageColumn;
	}
	/**
	 * To set the include accum column
	 * @param includeAccumColumn
	 */
	public void setIncludeAccumColumn(boolean includeAccumColumn) {
		this.includeAccumColumn = includeAccumColumn;
	}
	/**
	 * To set the include average column
	 * @param includeAverageColumn
	 */
	public void setIncludeAverageColumn(boolean includeAverageColumn) {
		this.includeAverageColumn = includeAverageColumn;
	}
	/**
	 * To return the current tendency factor
	 * @param ss
	 * @return
	 */
	public int getTendency(Subsystem ss){
		return getTendencyFactor(ss, getCurrentKpi());
	}
	/**
	 * To obtain the current acumm value
	 * @param ss
	 * @return
	 */
	public double getAccumValue(Subsystem ss) {
		double value = getPluginCalculatorPeriodData().getAcumValue(ss, getCurrentKpi());
		return Utilities.fixNearZeroValues(value);
	}
	/**
	 * To obtain the average value
	 * @param ss
	 * @return
	 */
	public double getAverageValue(Subsystem ss){
		double value = getPluginCalculatorPeriodData().getAverageValue(ss, getCurrentKpi());
		return Utilities.fixNearZeroValues(value);
	}
	/**
	 * To obatin the value for an specific interval (using current KPI)
	 * @param ss
	 * @param intvIndex
	 * @return
	 */
	public double getValue (Subsystem ss, int intvIndex){
		double value = getPluginCalculatorPeriodData().getValue(ss, getCurrentKpi(), intvIndex);
		return Utilities.fixNearZeroValues(value);
	}
	/**
	 * To obtain the goal value for an specific interval (using current KPI)
	 * @param ss
	 * @param intvIndex
	 * @return
	 */
	public Double getValueGoal (Subsystem ss, int intvIndex){
		// getValueGoal already applies fixNearZeroValues; the repeat here returns the same kind of
		// value.
		Double value = getValueGoal(ss, getCurrentKpi(), intvIndex);
		if (value == null){
			return null;
		}
		return Utilities.fixNearZeroValues(value);
	}
	/**
	 * To get the current cell manager (using current KPI)
	 * @return
	 */
	public ICellManager getCellManager(){
		PluginIndicator kpi = getCurrentKpi();
		return getCellManager(kpi);
	}
	/**
	 * To get the current cell manager (using the kpi)
	 * @return
	 */
	public ICellManager getCellManager(PluginIndicator kpi){
		// Percentual indicators use the percent cell manager and converter; all others use the
		// plain double ones.
		boolean per = kpi.getIndicator().isPercentual();
		return per? dblPerManager : dblManager;
	}
	/**
	 * To obtain the dblPerCellManager
	 * @return
	 */
	public ICellManager getDblPerManager(){
		return dblPerManager;
	}
	/**
	 * To obtain the dblCellManager
	 * @return
	 */
	public ICellManager getDblManager(){
		return dblManager;
	}
	/**
	 * To obtain the converter for the current kpi
	 * @return
	 */
	public IConverter getConverter(){
		PluginIndicator kpi = getCurrentKpi();
		boolean per = kpi.getIndicator().isPercentual();
		return per? dblPerConverter : dblConverter;
	}
	/**
	 * To obtain the dblPerConverter
	 * @return
	 */
	public DoubleRmesConverter getDblPerConverter(){
		return dblPerConverter;
	}
	/**
	 * To obtain the dblConverter
	 * @return
	 */
	public DoubleRmesConverter getDblConverter(){
		return dblConverter;
	}
	/**
	 * To obtain the report for OEE
	 * @return
	 */
	public EffectivenessReport getReportOee(){
		return reportOee;
	}
	/**
	 * To obtain the report for FPN
	 * @return
	 */
	public EffectivenessReport getReportFpn(){
		return reportFpn;
	}
}
