/*
 * Holds mutable settings for the OEE charts: an on/off flag for each loss type, three override
 * values each paired with a "selected" flag, and the plot orientation. By default MC, MP, DONP and
 * DO are on and PPP, DCE, DDL and CP are off. All overrides start unselected, with performance and
 * quality at 100, production at 0, and a vertical orientation. duplicate produces an independent
 * copy whose map edits don't reach the original.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import java.util.HashMap;
import java.util.Map;

public class KpiClusterLosOeeOptions {

	/**
	 * Orientation codes; setPlotOrientation stores any int without checking it against these.
	 */
	public static final int PLOT_ORIENTATION_VERTICAL = 0;
	public static final int PLOT_ORIENTATION_HORIZONTAL = 1;

	/**
	 * Filled with all eight KpiClusterLosOeeType constants. getTypesMap returns this live map, so
	 * callers who put into it change this object.
	 */
	private Map<KpiClusterLosOeeType, Boolean> typesMap;
	private boolean performanceOeeSelected;
	private double performanceOee;
	private boolean qualitySelected;
	private double quality;
	private boolean productionSelected;
	private double production;
	private int plotOrientation;

	public KpiClusterLosOeeOptions() {
		typesMap = new HashMap<KpiClusterLosOeeType, Boolean>();
		typesMap.put(KpiClusterLosOeeType.PPP, false);
		typesMap.put(KpiClusterLosOeeType.DCE, false);
		typesMap.put(KpiClusterLosOeeType.DDL, false);
		typesMap.put(KpiClusterLosOeeType.MC, true);
		typesMap.put(KpiClusterLosOeeType.MP, true);
		typesMap.put(KpiClusterLosOeeType.DONP, true);
		typesMap.put(KpiClusterLosOeeType.DO, true);
		typesMap.put(KpiClusterLosOeeType.CP, false);
		performanceOeeSelected = false;
		performanceOee = 100;
		qualitySelected = false;
		quality = 100;
		productionSelected = false;
		production = 0;
		plotOrientation = PLOT_ORIENTATION_VERTICAL;
	}

	public Map<KpiClusterLosOeeType, Boolean> getTypesMap() {
		return typesMap;
	}

	public boolean isPerformanceOeeSelected() {
		return performanceOeeSelected;
	}

	public void setPerformanceOeeSelected(boolean performanceOeeSelected) {
		this.performanceOeeSelected = performanceOeeSelected;
	}

	public double getPerformanceOee() {
		return performanceOee;
	}

	public void setPerformanceOee(double performanceOee) {
		this.performanceOee = performanceOee;
	}

	public boolean isQualitySelected() {
		return qualitySelected;
	}

	public void setQualitySelected(boolean qualitySelected) {
		this.qualitySelected = qualitySelected;
	}

	public double getQuality() {
		return quality;
	}

	public void setQuality(double quality) {
		this.quality = quality;
	}

	public boolean isProductionSelected() {
		return productionSelected;
	}

	public void setProductionSelected(boolean productionSelected) {
		this.productionSelected = productionSelected;
	}

	public double getProduction() {
		return production;
	}

	public void setProduction(double production) {
		this.production = production;
	}

	public int getPlotOrientation() {
		return plotOrientation;
	}

	public void setPlotOrientation(int plotOrientation) {
		this.plotOrientation = plotOrientation;
	}

	/**
	 * Package-private. It starts from a default instance, then overwrites every field. The new
	 * HashMap holds its own entries; the Boolean values are immutable, so a shallow copy is
	 * enough.
	 */
	KpiClusterLosOeeOptions duplicate() {
		KpiClusterLosOeeOptions duplicate = new KpiClusterLosOeeOptions();
		duplicate.typesMap = new HashMap<KpiClusterLosOeeType, Boolean>(
				this.typesMap);
		duplicate.performanceOeeSelected = this.performanceOeeSelected;
		duplicate.performanceOee = this.performanceOee;
		duplicate.qualitySelected = this.qualitySelected;
		duplicate.quality = this.quality;
		duplicate.productionSelected = this.productionSelected;
		duplicate.production = this.production;
		duplicate.plotOrientation = this.plotOrientation;
		return duplicate;
	}
}
