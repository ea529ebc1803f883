/*
 * Builds IMetricSupport instances; every overload ends in create(cm, flavor, option). Missing
 * arguments come from the Configuration singleton, the MainConfig current flavor, or a
 * configuration freshly loaded for a given flavor. Threshold settings are read from the metric
 * configuration's operation section and passed on to the chosen implementation.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.metricRf.loader.LoaderMetricSupport;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;

public final class MetricSupportFactory {

	private static final PluginLogger LOG = PluginServices
			.getLogger(MetricSupportFactory.class);

	/**
	 * Values for create's option argument; overloads without an option use DEFAULT.
	 */
	private static final int DEFAULT = 0, LOADER = 1;

	public static IMetricSupport create() {
		return create(Configuration.getInstance().getConfigurationMetric());
	}

	public static IMetricSupport create(ConfigurationMetric cm) {
		return create(cm, MainConfig.getInstance().getActualFlavor());
	}

	/**
	 * Loads that flavor's configuration through ConfigurationLoader instead of using the
	 * singleton, so the metric settings match the requested flavor.
	 */
	public static IMetricSupport create(Flavor flavor) {
		Configuration conf = ConfigurationLoader.load(flavor);
		ConfigurationMetric cm = conf.getConfigurationMetric();
		return create(cm, flavor);
	}

	public static IMetricSupport create(ConfigurationMetric cm, Flavor flavor) {
		return create(cm, flavor, DEFAULT);
	}

	/**
	 * DEFAULT builds a DefaultMetricSupport, which also receives the flavor; LOADER builds a
	 * LoaderMetricSupport, which does not. Any other option throws RuntimeException.
	 */
	public static IMetricSupport create(ConfigurationMetric cm, Flavor flavor,
			int option) {
		double threshold = cm.getConfigurationMetricOperation().getThreshold();
		boolean thresholdEqImpActive = 
				cm.getConfigurationMetricOperation().getThresholdEqImpActive();
		if (option == DEFAULT){
			return new DefaultMetricSupport(cm, flavor, threshold,
					thresholdEqImpActive);
		}else if (option == LOADER){
			return new LoaderMetricSupport(cm,threshold,thresholdEqImpActive);
		}
		throw new RuntimeException("opcion no soportada: "+option);
	}

}
