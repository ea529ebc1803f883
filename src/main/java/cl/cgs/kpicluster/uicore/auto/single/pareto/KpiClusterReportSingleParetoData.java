/*
 * Collects, for one chart category, a running value per failure type and a running total across
 * them. accum may be called repeatedly on the same instance, and each call adds that metric's
 * values for the selected failure types.
 */
package cl.cgs.kpicluster.uicore.auto.single.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;

import java.util.Set;

public class KpiClusterReportSingleParetoData {
	
	private double[] values=new double[FailureType.values().length];
	private double total;

	public final void accum(ParetoType paretoType, Set<FailureType> selectedTts,ISsMetric metric){
		if(metric==null){
			return;
		}
		double aux=0.0;
		for(FailureType ft:selectedTts){
			// HOURS reads time, and any other ParetoType reads count; values is indexed by
			// ordinal, so every FailureType has a slot.
			double value=paretoType==ParetoType.HOURS?metric.getTime(ft): metric.getCount(ft);			
			values[ft.ordinal()]+=value;
			aux+=value;
		}
		total+=aux;
	}
	
	public double getValue(FailureType ft){
		return values[ft.ordinal()];
	}

	public double getTotal() {
		return total;
	}
}
