package cl.cgs.rmes.calculators.kpicluster.makeup;

import cl.cgs.rmes.calculators.kpicluster.AvailTimeFisIndicator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.PossibleTimeIndicator;

import java.util.List;

/**
 * Calcula la disponibilidad fisica de autocompletado para los KPIs cluster
 * Solamente para los modos que corresponda disponibilidad, en caso contrario se pone 0.0
 */
public class KpiClusterMakeUpAvailFisicaCalculator implements KpiClusterMakeUpCalculator {
	
	
	/**
	 * In MEAN mode this always returns 0.0.
	 */
	@Override
	public double calculate(KpiClusterContext context, KpiClusterLosNode losNode, int intvIndex) {
		if (context.getOptions().getMetricType().equals(KpiClusterMetricType.MEAN)) {
			return 0.0;
		}
		return this.calculate(losNode.getChilds(), intvIndex);
	}
	
	/**
	 * Calcula la disponibilidad fisica de autocompletado
	 * @param units Los objetos de los cuales extraer propiedades de autocompletado (objetos KpiClusterMakeUp)
	 * @param intvIndex El intervalo en el que se quiere calcular
	 * @return El valor de disponibilidad fisica de autocompletado
	 */
	public double calculate(List<? extends KpiClusterMakeUp> units, int intvIndex) {
		
		// Caso especial: en caso de no existir hijos, la disponibilidad fisica es cero (0.0)
		// para que esta no aparezca en el resultado.
		if (units == null || units.isEmpty()) {
			return 0.0;
		}
		
		// Physical available time is summed over every child. Possible time is summed only over
		// children that are not make-up units, so make-up children add to the numerator but not to
		// the denominator.
		double atimeFis = 0.0, ctime = 0.0;
		for (KpiClusterMakeUp unit : units) {
			// Suma el tiempo disponible fisico agregado
			atimeFis += unit.getKpiValue(AvailTimeFisIndicator.getInstance(), intvIndex);
			
			// Solo se suman los tiempos posibles de las unidades que no son de autocompletado
			if (!unit.isMakeUp()) {
				ctime += unit.getKpiValue(PossibleTimeIndicator.getInstance(), intvIndex);
			}
		}
		
		// Values below 1.0E-6 count as no available time.
		if (ctime == 0.0) {
			// Sin tiempo posible: 1.0 si hay tiempo disponible fisico, 0.0 si no
			return (atimeFis < 1.0E-6 ? 0.0 : 1.0);
		}
		
		// The ratio is capped at 1.0. For example, 90 available over 80 possible gives 1.125,
		// which is returned as 1.0. Make-up children can push the ratio above 1.
		double muaf = atimeFis / ctime;
		return (muaf > 1.0 ? 1.0 : muaf);
	}

}
