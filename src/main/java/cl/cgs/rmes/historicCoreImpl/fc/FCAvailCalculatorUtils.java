package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportUtils;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.List;

/** Utilities for avail calculator */
public final class FCAvailCalculatorUtils {
        
	/**
	 * Private constructor: the class only holds static helpers and is never instantiated.
	 */
	private FCAvailCalculatorUtils() {                
	}
	
        /**
         * Calculates inoperative
         * @param ss, the subsystem
         * @param metric, the sample metric 
         * @param options, the options
         * @return an array with:
         * [0] = inoperative
         * [1] = base time (real) in hours
         * [2] = fail time (real) in hours
         */
	public static double[] calculateInoper(Subsystem ss, ISsMetric metric, FCOptions options) {
            IMetricSupport msp = metric.getMetricSupport();
            double tc = msp.getCalendarTime();
            // Base time is calendar time minus the time of the base types, clamped at zero below.
            // Example: 720 h calendar, 48 h of base types gives 672 h.
            double tbaseAux = tc - MetricSupportUtils.calculateTime(msp, options.getBaseTypes());
            tbaseAux = (tbaseAux > 0.0) ? tbaseAux : 0.0;

            double tfailAux = MetricSupportUtils.calculateTime(msp, options.getOperativeTypes());

            // Operative fraction of the base time; a zero base yields 0 instead of dividing by
            // zero. Example: 672 h base, 67.2 h fail gives 0.9.
            double oper = (tbaseAux > 0.0) ? (tbaseAux - tfailAux) / tbaseAux : 0.0;
            double goal = options.getOperativeGoal(ss);
            // Inoperative is how far the operative fraction falls short of the goal. Example: goal
            // 0.95, oper 0.9 gives 0.05; exceeding the goal is clamped to 0 below.
            double inoper = goal - oper;

            inoper = (inoper < 0.0) ? 0.0 : inoper;

            return new double[]{inoper, tbaseAux, tfailAux};
	}
	
	/** Calculates maintenance cost
	 *  @param ss the subsystem
	 *  @param interval the interval of calculate
         *  @return the cost
	 */
	public static double calculateMaintenanceCostOwn(Subsystem ss, IInterval interval) {
		double totalCost = 0.0;
                List<Tuple> tuples = ss.getTuples();
                
                if (tuples != null) {
                    for (Tuple tuple : tuples) {
                        // Only the overlap of each tuple with the interval is charged; a null cut
                        // means no overlap and adds nothing.
                        IInterval cut = IntervalUtilities.cut(interval.getFrom(), interval.getTo(), tuple.getFrom(), tuple.getTo());

                        if (cut != null) {
                            // Cost is prorated by the overlapped fraction of the tuple. Example:
                            // 24 h overlap of a 96 h tuple with cost 400 adds 100.
                            double rate = cut.getDurInHours() / tuple.getDurInHours();

                            totalCost += rate * tuple.getCost();
                        }
                    }
                }
		
		// Zero when the subsystem has no tuples or none overlaps the interval.
		return totalCost;
	}
}
