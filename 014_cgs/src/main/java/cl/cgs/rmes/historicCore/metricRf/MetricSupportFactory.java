/*
 * Builds MetricSupport objects: each create call returns a new MetricSupportImpl for the given
 * configuration and node.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;

public final class MetricSupportFactory {

    private final static PluginLogger LOG = PluginServices.getLogger(MetricSupportFactory.class);

    public static MetricSupport create(Configuration conf, IMesNode node) {
        return new MetricSupportImpl(conf, node);
    }
}
