package cl.cgs.rmes.calculators.kpicluster.makeup;

import cl.cgs.rmes.common.RmesMakeUp;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

/**
 * Define un objeto que tiene KPIs cluster y KPIs cluster de autocompletado
 */
public interface KpiClusterMakeUp extends RmesMakeUp {
	/**
	 * The index is the interval index, passed through from the caller.
	 */
	double getKpiValue(IIndicator indicator, int index);
}
