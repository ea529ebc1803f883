/*
 * Carries the inputs and results that one report run passes between steps: the propagator, the
 * period and simple calculator data, the probabilistic calculator, the Pareto chart data, the
 * per-subsystem maps and the layout flags. It performs no calculation itself. Each field is
 * written through its setter and read through its getter, stays null or false until set, and is
 * stored by reference without copying.
 */
package cl.cgs.rdc.gui;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicProcessorData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.probabilistic.PCalculator;

import java.util.Map;

public class RDCInputData {
	
	private ISsPropagator propagator;
	private PluginCalculatorPeriodData pluginDataHistAuue;
	private PluginCalculatorPeriodData pluginDataHistStat;
	private PluginCalculatorSimpleData pluginDataMixMaint;
	private PCalculator pc;
	private RDCParetoSystemicDataManager paretoManager;
	/**
	 * Keyed by Subsystem, like metricMap and mapCluster. Each setter keeps whatever Map instance
	 * it is passed.
	 */
	private Map<Subsystem, ParetoSystemicProcessorData> processorData;
	private String[] colosoHeaders;

	/**
	 * Each flag has a separate Sub counterpart. The two flags of a pair are set and read
	 * independently, and all six start false.
	 */
	private boolean isVertical;
	private boolean isVerticalSub;
	private boolean hasLogos;
	private boolean hasLogosSub;
	private boolean hasTemplate;
	private boolean hasTemplateSub;
	private Map<Subsystem, ISsMetric> metricMap;
	
	private Map<Subsystem, KpiClusterLosNode> mapCluster;

	public ISsPropagator getPropagator() {
		return propagator;
	}

	public void setPropagator(ISsPropagator propagator) {
		this.propagator = propagator;
	}

	public PluginCalculatorPeriodData getPluginDataHistAuue() {
		return pluginDataHistAuue;
	}

	public void setPluginDataHistAuue(PluginCalculatorPeriodData pluginDataHistAuue) {
		this.pluginDataHistAuue = pluginDataHistAuue;
	}

	public PluginCalculatorPeriodData getPluginDataHistStat() {
		return pluginDataHistStat;
	}

	public void setPluginDataHistStat(PluginCalculatorPeriodData pluginDataHistStat) {
		this.pluginDataHistStat = pluginDataHistStat;
	}

	public PluginCalculatorSimpleData getPluginDataMixMaint() {
		return pluginDataMixMaint;
	}

	public void setPluginDataMixMaint(PluginCalculatorSimpleData pluginDataMixMaint) {
		this.pluginDataMixMaint = pluginDataMixMaint;
	}

	public PCalculator getPc() {
		return pc;
	}

	public void setPc(PCalculator pc) {
		this.pc = pc;
	}

	/**
	 * Holds the Pareto chart lists, indexed by the RDCParetoSystemicDataManager constants.
	 */
	public RDCParetoSystemicDataManager getParetoManager() {
		return paretoManager;
	}

	public void setParetoManager(RDCParetoSystemicDataManager paretoManager) {
		this.paretoManager = paretoManager;
	}

public boolean isVertical() {
	return isVertical;
}

/**
 * These setters carry an Is prefix that the getters isVertical and isVerticalSub lack. The logo
 * and template pairs use hasX getters with setHasX setters.
 */
public void setIsVertical(boolean isVertical) {
	this.isVertical = isVertical;
}

public boolean hasLogos() {
	return hasLogos;
}

public void setHasLogos(boolean hasLogos) {
	this.hasLogos = hasLogos;
}

public boolean isVerticalSub() {
	return isVerticalSub;
}

public void setIsVerticalSub(boolean isVerticalSub) {
	this.isVerticalSub = isVerticalSub;
}
public boolean hasLogosSub() {
	return hasLogosSub;
}

public void setHasLogosSub(boolean hasLogosSub) {
	this.hasLogosSub = hasLogosSub;
}

	public boolean hasTemplate() {
		return hasTemplate;
	}

	public void setHasTemplate(boolean hasTemplate) {
		this.hasTemplate = hasTemplate;
	}

	public boolean hasTemplateSub() {
		return hasTemplateSub;
	}

	public void setHasTemplateSub(boolean hasTemplateSub) {
		this.hasTemplateSub = hasTemplateSub;
	}
public Map<Subsystem, ParetoSystemicProcessorData> getProcessorData() {
	return processorData;
}

public void setProcessorData(Map<Subsystem, ParetoSystemicProcessorData> ssToData) {
	this.processorData = ssToData;
}


	public Map<Subsystem, ISsMetric> getMetricMap() {
		return metricMap;
	}


	/**
	 * Despite the parameter name, this takes a map, which replaces the previous one instead of
	 * merging into it.
	 */
	public void setMetricMap(Map<Subsystem, ISsMetric> metricList) {
		this.metricMap = metricList;
	}

	public Map<Subsystem, KpiClusterLosNode> getMapCluster() {
		return mapCluster;
	}

	public void setMapCluster(Map<Subsystem, KpiClusterLosNode> mapCluster) {
		this.mapCluster = mapCluster;
	}

	/**
	 * Returns the same array that was set, so a caller's changes to it affect this object.
	 */
	public String[] getColosoHeaders() {
		return colosoHeaders;
	}
	public void setColosoHeaders(String[] colosoHeaders) {
		this.colosoHeaders = colosoHeaders;
	}
	
	
}
