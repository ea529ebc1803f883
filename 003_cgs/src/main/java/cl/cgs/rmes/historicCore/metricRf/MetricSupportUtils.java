/*
 * Runs the metric computation for one interval on a MetricSupport and reads equivalent times back
 * by type code. calculate adds the interval's calendar time, lets MacroEventIterator drive the
 * support's event callbacks over the propagation data, and then computes the KPIs.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MetricSupportUtils {

	public static void calculate(MetricSupport ms, PropagationData pdata, IInterval interval){
		// This must come first, because ms.calculate() stores the accumulated calendar time as
		// TCAL.
		ms.addInterval(interval);

		MacroEventIterator eiOperation = new MacroEventIterator(pdata, interval);
		eiOperation.iterate(ms);

		// calcula MTTRs, disponibilidad, uso efectivo, etc.
		ms.calculate();
	}

	public static double calculateTime(MetricSupport ms, Set<String> types){
		double time = 0;
		for(String type : types){
			if (type.equals("MC")) {
				time += ms.getEqTimeMc();
			} else {
				// Any code other than "MC" for which FailureType.parse returns null adds nothing
				// to the total.
				FailureType ft = FailureType.parse(type);
				if (null != ft) {
					time += ms.getEqTime(ft);
				}
			}
		}
		return time;
	}

	public static Map<String, Double> calculateTimeByType(MetricSupport ms, Set<String> types) {
		Map<String, Double> typeToTime = new HashMap<String, Double>();
		for (String type : types) {
			typeToTime.put(type, Double.valueOf(0.0));
		}
		// Such codes keep the 0.0 set by the first loop, so {"MC", an unparsable code} gives the
		// MC time and 0.0.
		for (String type : types) {
			if (type.equals("MC")) {
				typeToTime.put(type, Double.valueOf(ms.getEqTimeMc()));
			} else {
				FailureType ft = FailureType.parse(type);
				if (null != ft) {
					typeToTime.put(type, Double.valueOf(ms.getEqTime(ft)));
				}
			}
		}
		return typeToTime;
	}
}
