package cl.cgs.rmes.calculators.kpicluster.makeup;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;

/**
 * Define un calculator cluster con autocompletado
 */
public interface KpiClusterMakeUpCalculator {

	/**
	 * Calcula un autocompletado cluster para un KpiClusterLosNode en un intervalo
	 * @param context El contexto del metodo de calculo
	 * @param losNode El objeto KPI cluster
	 * @param intvIndex El intervalo en cuestion
	 * @return El valor del autocompletado
	 */
	double calculate(KpiClusterContext context, KpiClusterLosNode losNode, int intvIndex);
}
