/*
 * Holds the state of one single-report run: the context and loss node it is built for, the user's
 * input, the PDF layout flags, the section flags and one module per module type. The caller must
 * run initModules first. calculate then hands the shared input and this object to each module's
 * model and runs them in enum declaration order. fireUpdate later notifies each module model in
 * that same order. The layout flags and the includes array are only stored here, for whoever reads
 * them during export.
 */
package cl.cgs.kpicluster.uicore.auto.single;

import cl.cgs.kpicluster.uicore.auto.single.avail.KpiClusterReportSingleAvailModule;
import cl.cgs.kpicluster.uicore.auto.single.epm.KpiClusterReportSingleEpmModule;
import cl.cgs.kpicluster.uicore.auto.single.fm.KpiClusterReportSingleFMModule;
import cl.cgs.kpicluster.uicore.auto.single.jk.KpiClusterReportSingleJKModule;
import cl.cgs.kpicluster.uicore.auto.single.meanT.KpiClusterReportSingleMeanTimesModule;
import cl.cgs.kpicluster.uicore.auto.single.mix.KpiClusterReportSingleMixModule;
import cl.cgs.kpicluster.uicore.auto.single.pareto.KpiClusterReportSingleParetoModule;
import cl.cgs.kpicluster.uicore.auto.single.rel.KpiClusterReportSingleRelModule;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KpiClusterReportSingleOutputModel {
	private final KpiClusterContext context;
	private final KpiClusterLosNode losNode;
	/**
	 * Keyed by each module's own getType(). It stays null until initModules runs, so getModules,
	 * getModule, calculate and fireUpdate all depend on that call coming first.
	 */
	private Map<KpiClusterReportSingleModuleType, KpiClusterReportSingleModule> modules;
	private KpiClusterReportSingleInput input;
	private boolean isVertical;   
	private boolean hasLogos;
	private boolean hasTemplate;
	/**
	 * One flag per report section, in the panel's checkbox order. The panel passes in its own
	 * array, so later changes it makes show up here too.
	 */
	private boolean[] includes;
	
	public KpiClusterReportSingleOutputModel(final KpiClusterContext context, final KpiClusterLosNode losNode) {
		this.context = context;
		this.losNode = losNode;
		// Starts with a fresh input object so getInput has a value before setInput is ever called.
		this.input = new KpiClusterReportSingleInput();
	}
	
	/**
	 * Builds a new map each time, so a second call drops the earlier modules. The availability
	 * module receives the KPI array, while every other module receives the shared context.
	 */
	public void initModules(final Window window, final IIndicator[] kpis){
		this.modules = new HashMap<KpiClusterReportSingleModuleType, KpiClusterReportSingleModule>();
		this.addModule(new KpiClusterReportSingleAvailModule(window, kpis));
		this.addModule(new KpiClusterReportSingleMeanTimesModule(window, context));
		this.addModule(new KpiClusterReportSingleMixModule(window, context));
		this.addModule(new KpiClusterReportSingleJKModule(window, context));
		this.addModule(new KpiClusterReportSingleParetoModule(window, context));
		this.addModule(new KpiClusterReportSingleRelModule(window, context));
		this.addModule(new KpiClusterReportSingleFMModule(window, context));
		this.addModule(new KpiClusterReportSingleEpmModule(window, context));		
	}
	
	/**
	 * A later module whose getType() equals an earlier one replaces it in the map.
	 */
	private void addModule(final KpiClusterReportSingleModule module) {
		modules.put(module.getType(), module);
	}
	
	public KpiClusterContext getContext() {
		return context;
	}
	
	public KpiClusterLosNode getLosNode() {
		return losNode;
	}
	
	/**
	 * Returns a new list, so callers can change it without touching the map. Its order follows the
	 * HashMap, not the order of registration.
	 */
	public List<KpiClusterReportSingleModule> getModules() {
		return new ArrayList<KpiClusterReportSingleModule>(modules.values());
	}
	
	public KpiClusterReportSingleModule getModule(final KpiClusterReportSingleModuleType type) {
		return modules.get(type);
	}
	
	public KpiClusterReportSingleInput getInput() {
		return input;
	}
	
	public void setInput(KpiClusterReportSingleInput input) {
		this.input = input;
	}
	
	/**
	 * Expects a registered module for every enum constant. Each module model gets the current
	 * input and this object as its output before calculating, so it can read the flags and other
	 * modules through it. The first exception ends the loop, and later modules are left
	 * uncalculated.
	 */
	public void calculate() throws KpiClusterReportSingleException {
		final KpiClusterReportSingleModuleType[] values = KpiClusterReportSingleModuleType.values();
		for(KpiClusterReportSingleModuleType type : values) {
			KpiClusterReportSingleModule module = modules.get(type);
			module.getModel().setInput(input);
			module.getModel().setOutput(this);
			module.getModel().calculate();
		}
	}
	
	/**
	 * Walks the modules in the same enum order as calculate so each module model can refresh from
	 * its results.
	 */
	public void fireUpdate() {
		final KpiClusterReportSingleModuleType[] values = KpiClusterReportSingleModuleType.values();
		for(KpiClusterReportSingleModuleType type : values) {
			KpiClusterReportSingleModule module = modules.get(type);
			module.getModel().fireUpdate();
		}
	}

	public boolean isVertical() {
		return isVertical;
	}

	public void setIsVertical(boolean isVertical) {
		this.isVertical = isVertical;
	}

	public boolean hasLogos() {
		return hasLogos;
	}

	public void setHasLogos(boolean hasLogos) {
		this.hasLogos = hasLogos;
	}

	public boolean hasTemplate() {
		return hasTemplate;
	}

	public void setHasTemplate(boolean hasTemplate) {
		this.hasTemplate = hasTemplate;
	}

	public boolean[] getIncludes() {
		return includes;
	}

	public void setIncludes(boolean[] includes) {
		this.includes = includes;
	}
	
}
