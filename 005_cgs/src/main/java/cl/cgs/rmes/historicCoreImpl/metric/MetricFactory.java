/*
 * Builds each subsystem metric as a new default metric that carries a configuration and a flavor.
 * Each shorter overload fills in what it lacks and delegates to the two-argument form: the
 * configuration from Configuration.getInstance() or one loaded for the given flavor, and the
 * flavor from the main configuration's current one.
 */
package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;

public class MetricFactory {

    public static ISsMetric getMetric() {
        return getMetric( Configuration.getInstance(), MainConfig.getInstance().getActualFlavor() );
    }

    public static ISsMetric getMetric( Flavor flavor ) {
        return getMetric( ConfigurationLoader.load( flavor ), flavor );
    }

    public static ISsMetric getMetric( Configuration conf ) {
        return getMetric( conf, MainConfig.getInstance().getActualFlavor() );
    }

    public static ISsMetric getMetric( Configuration conf, Flavor flavor ) {
        DefaultSsMetric metric = new DefaultSsMetric();
        metric.setConfiguration( conf );
        metric.setFlavor( flavor );
        return metric;
    }

}
