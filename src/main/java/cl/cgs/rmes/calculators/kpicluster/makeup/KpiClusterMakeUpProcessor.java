/*
 * Fills one node's make-up KPI values. For each make-up indicator in the catalog, it runs the
 * calculator registered under that indicator's own index and writes each interval's result into
 * the node's data at the indicator's catalog position.
 */
package cl.cgs.rmes.calculators.kpicluster.makeup;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.util.HashMap;
import java.util.Map;

/**
 * Procesa los autocompletados KPI cluster de un árbol
 */
public class KpiClusterMakeUpProcessor {

	private final KpiClusterContext context;
	private final KpiClusterCalculatorData input;
	private final KpiClusterLosNode losNode;
	/**
	 * Keyed by IIndicator.getIndex(), not by catalog position.
	 */
	private final Map<Integer, KpiClusterMakeUpCalculator> calculatorMap;
	
	public KpiClusterMakeUpProcessor(KpiClusterContext context, KpiClusterCalculatorData input, KpiClusterLosNode losNode) {
		this.calculatorMap = new HashMap<Integer, KpiClusterMakeUpCalculator>();
		this.context = context;
		this.input = input;
		this.losNode = losNode;
		
		// Clave: indice RMES del indicador de autocompletado
		this.calculatorMap.put(158, new KpiClusterMakeUpAvailFisicaCalculator());
	}
	/**
	 * Calcula los valores de autocompletado del nodo para cada intervalo
	 */
	public void process() {
		IIndicator[] makeUpArray = context.getKpis().getMakeUpArray();
		
		int n = input.getIntervalList().size();
		
		for (IIndicator mk : makeUpArray) {
			int mkpiIndex = context.getKpis().getIndex(mk);
			// The loop starts at -1, so the calculator and setValue also receive -1 besides one
			// call per listed interval; with 3 intervals the calls use -1, 0, 1 and 2.
			for (int i = -1; i < n; i++) {
				// Every make-up indicator needs a calculator under its index; otherwise get
				// returns null and this call throws NullPointerException.
				double val = this.calculatorMap.get(mk.getIndex()).calculate(context, losNode, i);
				losNode.getData().setValue(val, mkpiIndex, i);
			}
		}
	}
	
	
}
