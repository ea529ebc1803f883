/*
 * Creates MetricSupport instances backed by MetricSupportImpl, using the shared Configuration
 * instance unless a specific Configuration is passed in.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;

public final class MetricSupportFactory {

  private static final PluginLogger LOG = PluginServices.getLogger(MetricSupportFactory.class);

  public static MetricSupport create() {
    return new MetricSupportImpl(Configuration.getInstance());
  }

  public static MetricSupport create(final Configuration conf) {
    return new MetricSupportImpl(conf);
  }
}
