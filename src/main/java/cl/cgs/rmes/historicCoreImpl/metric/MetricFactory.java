/*
 * Builds DefaultSsMetric instances in three ways: bare, with a Configuration passed in or loaded
 * for a Flavor, or already calculated over a PropagationDataInterface and an interval. The Flavor
 * overload loads a configuration and hands it to the Configuration overload. calculate sets the
 * configuration on the metric before it calls the metric's own calculate.
 */
package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.conf.ConfigurationFactory;

//represents a factory for producing metrics
public class MetricFactory
{
    // returns a new metric
    public static ISsMetric getMetric()
    {
        return new DefaultSsMetric();
    }

    /**
     * Loads the configuration for the flavor through ConfigurationFactory and delegates, so both
     * overloads produce the same kind of configured metric.
     */
    public static ISsMetric getMetric(Flavor flavor)
    {
        Configuration conf = ConfigurationFactory.load(flavor);
        return getMetric(conf);
    }

    public static ISsMetric getMetric(Configuration conf)
    {
        DefaultSsMetric metric = new DefaultSsMetric();
        metric.setConfiguration(conf);
        return metric;
    }

    // return a new metric up to date
    public static ISsMetric calculate(Configuration conf, PropagationDataInterface pdi, IInterval interval)
    {
        // Each argument is checked up front, so a null fails at once with a RuntimeException that
        // names the missing input, before any metric is created.
        if (conf == null) {
            throw new RuntimeException("Configuration nulo"); 
        }
        
        if (pdi == null) {
            throw new RuntimeException("PropagationDataInterface nulo"); 
        }

        if (interval == null) {
            throw new RuntimeException("IInterval nulo"); 
        }
        DefaultSsMetric metric = new DefaultSsMetric();
        metric.setConfiguration(conf);
        metric.calculate(pdi, interval);
        return metric;
    }
}
