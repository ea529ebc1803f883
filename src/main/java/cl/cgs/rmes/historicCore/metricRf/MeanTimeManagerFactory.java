/*
 * Builds a MeanTimeManager as a DefaultMeanTimeManager from the metric configuration, whatever the
 * flavor.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.ConfigurationMetric;

public class MeanTimeManagerFactory {

	public static MeanTimeManager get(ConfigurationMetric cm, Flavor flavor) {
		return new DefaultMeanTimeManager(cm);
	}

}
