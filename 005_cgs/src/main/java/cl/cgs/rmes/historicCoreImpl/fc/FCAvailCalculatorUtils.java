/*
 * Static helpers that turn a metric's time totals into an inoperability gap against a goal. They
 * also prorate each tuple's cost over the part of it that falls inside an interval.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportUtils;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.List;

public final class FCAvailCalculatorUtils {
	private FCAvailCalculatorUtils() {
	}

	public static double[] calculateOper(Subsystem ss, ISsMetric metric, FCOptions options) {
		IMetricSupport msp = metric.getMetricSupport();
		double tc = msp.getCalendarTime();
		// Base time is calendar time minus the time of the base types, clamped at zero. Example:
		// tc 100, base types 20 and failures 8 give a base of 80 and oper (80-8)/80 = 0.9. With
		// the default goal of 1.0 the result is 0.1.
		double tbaseAux = tc - MetricSupportUtils.calculateTime(msp, options.getBaseTypes());

		tbaseAux = tbaseAux > 0 ? tbaseAux : 0;

		double tfailAux = MetricSupportUtils.calculateTime(msp, options.getOperativeTypes());

		// A zero base gives oper 0 instead of dividing by zero.
		double oper = tbaseAux > 0 ? (tbaseAux - tfailAux) / tbaseAux : 0;

		double goal = options.getOperativeGoal(ss);
		double operAux = goal - oper;
		operAux = operAux < 0 ? 0 : operAux;

		// Returns {gap, base time, failure time}. The visitors read indexes 1 and 2 for the root
		// subsystem.
		return new double[] { operAux, tbaseAux, tfailAux };
	}

	public static double calculateMaintenanceCostOwn(Subsystem ss, IInterval interval) {
		double totalCost = 0;

		List<Tuple> tuples = ss.getTuples();
		if (tuples != null) {
			for (Tuple tuple : tuples) {
				IInterval cut = IntervalUtilities.cut(interval.getFrom(), interval.getTo(), tuple.getFrom(),
						tuple.getTo());
				if (cut != null) {
					// A tuple with 5 of its 10 hours inside the interval adds half its cost.
					// Tuples outside the interval (a null cut) add nothing.
					double rate = cut.getDurInHours() / tuple.getDurInHours();
					totalCost += rate * tuple.getCost();
				}
			}
		}

		return totalCost;
	}
}
