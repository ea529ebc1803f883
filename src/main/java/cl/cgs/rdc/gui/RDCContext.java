/*
 * Keeps the mutable state that report generation shares for one Chain. The constructor derives the
 * starting values from the chain: it loads the effectiveness reports through
 * EffectivenessContextDataLoader, selects the first one, takes the chain's root subsystem as the
 * main subsystem and builds a KpiClusterContext. Every other field stays at its default until a
 * caller sets it. Other code fills in the input data, goals, lists and flags through the setters
 * and reads them back through the getters, so the object holds no logic beyond these initial
 * choices.
 */
package cl.cgs.rdc.gui;

import cl.cgs.rdc.plugin.RDCModuleAction;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicatorsFactory;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextDataLoader;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReportManager;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.List;

public class RDCContext {

	private static PluginLogger LOG = PluginServices.getLogger(RDCModuleAction.class);

	private final Chain chain;
	/**
	 * Null until setIntervalCutter is called. The same holds for rid, the goals, the subsystem
	 * lists, the list name and the tuple types.
	 */
	private IIntervalCutter intervalCutter;

	private RDCInputData rid;

	private String reportTitle;
	private Goal goalAvailSys;
	private Goal goalEffUsageSys;
	private Goal goalAvailAccum;
	private Goal goalEffUsageAccum;

	private List<Subsystem> equipmentList;
	private List meanTimesIndList;
	private List<Subsystem> ssList;
	private Subsystem selectedMainSubsystem;
	private String listName;
	/**
	 * Both arrays are stored as passed in, without a copy, so later changes to the caller's array
	 * show through getIncludes and getSubIncludes.
	 */
	private boolean[] includes;
	private boolean[] subIncludes;
	private boolean disableLogN = false;
	/**
	 * Defaults to true, while disableLogN defaults to false.
	 */
	private boolean includeOnlySelectedSubsystemsOnParetoSys = true;

	private List<MesTupleType> selectedTupletypes;
	
	private List<EffectivenessReport> effectivenessReports;
	private EffectivenessReport selectedEffectivenessReport;
	
	
	/**
	 * Boxed flag that starts at false. setUseClusterMeanTimes accepts null, and
	 * useClusterMeanTimes() then returns null, so unboxing that result would throw
	 * NullPointerException.
	 */
	private Boolean useClusterMeanTimes = false;
	
	private EffectivenessReport fpnReport;

	/**
	 * Reads the second entry of the report list rather than a stored field, so it needs at least
	 * two reports. With fewer, List.get throws IndexOutOfBoundsException.
	 */
	public EffectivenessReport getFpnReport() {
		return this.effectivenessReports.get(1);
	}

	/**
	 * Kept apart from selectedEffectivenessReport. The constructor sets both to the first report,
	 * but each setter changes only its own field, so a caller that changes the selection must
	 * update both to keep them matching.
	 */
	private int selectedEffectivenessReportIndex;
	
	public int getSelectedEffectivenessReportIndex() {
		return selectedEffectivenessReportIndex;
	}

	public void setSelectedEffectivenessReportIndex(int selectedEffectivenessReportIndex) {
		this.selectedEffectivenessReportIndex = selectedEffectivenessReportIndex;
	}

	/*Indicators selected to export report of Mix Maintenance */
	private MixSelectedIndicators selectedIndicatorsMixMaint= MixSelectedIndicatorsFactory.get();
	
	
	/**
	 * KPI cluster metric type, which stays FLEET until setType changes it.
	 */
	private KpiClusterMetricType type = KpiClusterMetricType.FLEET;
	
	private final KpiClusterContext kcontext;
	
	/**
	 * Needs the report manager to return at least one report, because get(0) throws on an empty
	 * list. The selection then starts at index 0.
	 */
	public RDCContext(Chain chain) {
		this.chain = chain;

		EffectivenessContextDataLoader loader = new EffectivenessContextDataLoader();
		EffectivenessContextData data = loader.loadData(chain);

		EffectivenessReportManager reportManager = data.getReportManager();

		effectivenessReports = reportManager.getReports();
		selectedEffectivenessReport = effectivenessReports.get(0);
		selectedEffectivenessReportIndex = 0;
		
		// Defaults the main subsystem to the chain's root until setSelectedMainSubsystem replaces
		// it.
		selectedMainSubsystem = chain.getRootSubsystem();

		// Built once here. The field is final, so it stays tied to the chain given to this
		// constructor.
		kcontext= new KpiClusterContext(chain);
	}

	public Chain getChain() {
		return chain;
	}

	public void setIntervalCutter(IIntervalCutter intervl) {
		this.intervalCutter = intervl;
	}

	public IIntervalCutter getIntervalCutter() {
		return intervalCutter;
	}

	public RDCInputData getRid() {
		return rid;
	}

	public void setRid(RDCInputData rid) {
		this.rid = rid;
	}
	
	public EffectivenessReport getSelectedEffReport(){
		return selectedEffectivenessReport;
	}
	
	/**
	 * Writes the same field as setSelectedEffectivenessReport and leaves the index field
	 * unchanged.
	 */
	public void setSelecteEffectivenesReport(EffectivenessReport oeeReport){
		this.selectedEffectivenessReport = oeeReport;
	}
	
	public List<MesTupleType> getSelectedTupleTypes(){
		return this.selectedTupletypes;
	}
	
	/**
	 * Writes the same field as setSelectedTupletypes.
	 */
	public void setSelectedTuples(List<MesTupleType> selectedTuples){
		this.selectedTupletypes = selectedTuples;
	}
	
	public List<EffectivenessReport> getEffectivenessReports(){
		return this.effectivenessReports;
	}

	public MixSelectedIndicators getSelectedIndicatorsMixMaint() {
		return selectedIndicatorsMixMaint;
	}

	public void setSelectedIndicatorsMixMaint(MixSelectedIndicators selectedIndicatorsMixMaint) {
		this.selectedIndicatorsMixMaint = selectedIndicatorsMixMaint;
	}

	public boolean isDisableLogN() {
		return disableLogN;
	}

	public void setDisableLogN(boolean disableLogN) {
		this.disableLogN = disableLogN;
	}
	
	public String getReportTitle() {
		return reportTitle;
	}

	public List<Subsystem> getEquipmentList() {
		return equipmentList;
	}

	public List getMeanTimesIndList() {
		return meanTimesIndList;
	}

	public List<Subsystem> getSsList() {
		return ssList;
	}
	public Subsystem getSelectedMainSubsystem() {
		return selectedMainSubsystem;
	}

	public void setSelectedMainSubsystem(Subsystem selectedMainSubsystem) {
		this.selectedMainSubsystem = selectedMainSubsystem;
	}
	
	public String getListName() {
		return listName;
	}

	public boolean[] getIncludes() {
		return includes;
	}

	public void setIncludes(boolean[] includes) {
		this.includes = includes;
	}

	public boolean[] getSubIncludes() {
		return subIncludes;
	}

	public void setSubIncludes(boolean[] subIncludes) {
		this.subIncludes = subIncludes;
	}

	public boolean isIncludeOnlySelectedSubsystemsOnParetoSys() {
		return includeOnlySelectedSubsystemsOnParetoSys;
	}

	public void setIncludeOnlySelectedSubsystemsOnParetoSys(boolean includeOnlySelectedSubsystemsOnParetoSys) {
		this.includeOnlySelectedSubsystemsOnParetoSys = includeOnlySelectedSubsystemsOnParetoSys;
	}

	public void setReportTitle(String reportTitle) {
		this.reportTitle = reportTitle;
	}

	public void setEquipmentList(List<Subsystem> equipmentList) {
		this.equipmentList = equipmentList;
	}

	public void setMeanTimesIndList(List meanTimesIndList) {
		this.meanTimesIndList = meanTimesIndList;
	}

	public void setSsList(List<Subsystem> ssList) {
		this.ssList = ssList;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

	public void setSelectedTupletypes(List<MesTupleType> selectedTupletypes) {
		this.selectedTupletypes = selectedTupletypes;
	}

	public void setEffectivenessReports(List<EffectivenessReport> effectivenessReports) {
		this.effectivenessReports = effectivenessReports;
	}
	
	public void setSelectedEffectivenessReport(EffectivenessReport selectedEffectivenessReport) {
		this.selectedEffectivenessReport = selectedEffectivenessReport;
	}

	public Goal getGoalAvailSys() {
		return goalAvailSys;
	}

	public void setGoalAvailSys(Goal goalAvailSys) {
		this.goalAvailSys = goalAvailSys;
	}

	public Goal getGoalEffUsageSys() {
		return goalEffUsageSys;
	}

	public void setGoalEffUsageSys(Goal goalEffUsageSys) {
		this.goalEffUsageSys = goalEffUsageSys;
	}

	public Goal getGoalAvailAccum() {
		return goalAvailAccum;
	}

	public void setGoalAvailAccum(Goal goalAvailAccum) {
		this.goalAvailAccum = goalAvailAccum;
	}

	public Goal getGoalEffUsageAccum() {
		return goalEffUsageAccum;
	}

	public void setGoalEffUsageAccum(Goal goalEffUsageAccum) {
		this.goalEffUsageAccum = goalEffUsageAccum;
	}

	public Boolean useClusterMeanTimes() {
		return useClusterMeanTimes;
	}

	public void setUseClusterMeanTimes(Boolean useClusterMeanTimes) {
		this.useClusterMeanTimes = useClusterMeanTimes;
	}

	public KpiClusterMetricType getType() {
		return type;
	}

	public void setType(KpiClusterMetricType type) {
		this.type = type;
	}

	public KpiClusterContext getKcontext() {
		return kcontext;
	}

}
