/*
 * A metric support that takes its threshold settings from the configuration and answers mean-time
 * queries by delegating to a mean-time manager. The manager comes from a factory keyed on the
 * configuration and flavor. Before each delegated call, the support binds itself to that manager
 * so the figures are computed from this instance's data. Persistence and restoring are inherited
 * unchanged.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

public class DefaultMetricSupport extends AMetricSupport {

    private static final transient PluginLogger LOG = PluginServices.getLogger(DefaultMetricSupport.class);
    public static double FACTOR = 0.99999d;
    /**
     * Holds one mean-time calculator per category; it is built once in the constructor.
     */
    private MeanTimeManager manager;

    public DefaultMetricSupport() {
        // Reads the configuration and flavor from global singletons, so these must be initialised
        // before this constructor runs.
        this(Configuration.getInstance().getConfigurationMetric(), MainConfig.getInstance().getActualFlavor());
    }

    public DefaultMetricSupport(ConfigurationMetric cm) {
        this(cm, MainConfig.getInstance().getActualFlavor());
    }

    public DefaultMetricSupport(ConfigurationMetric cm, Flavor flavor) {
        this(cm, flavor,
                cm.getConfigurationMetricOperation().getThreshold(),
                cm.getConfigurationMetricOperation().getThresholdEqImpActive());
    }

    /**
     * Threshold values passed here override the ones in the configuration, which the shorter
     * constructors read instead.
     */
    public DefaultMetricSupport(ConfigurationMetric cm, Flavor flavor, double threshold, boolean thresholdEqImpActive) {
        //Construye el soporte a Metrica por defecto
        super(cm, threshold, thresholdEqImpActive);
        //Construye el 'Manager' para los MTTR y MTBF basado en 'cm'.
        manager = MeanTimeManagerFactory.get(cm, flavor);
    }

    @Override
    public double getMtb(MeanTimesCategory type) {
        // Rebinding on every call makes the calculators read this support, even if another support
        // bound them last.
        manager.setDefaultMetricSupport(this);
        return manager.get(type).getMtb();
    }

    @Override
    public double getMtt(MeanTimesCategory type) {
        manager.setDefaultMetricSupport(this);
        return manager.get(type).getMtt();
    }

    @Override
    public double getTime(MeanTimesCategory type) {
        manager.setDefaultMetricSupport(this);
        return manager.get(type).getTime();
    }

    @Override
    public double getCount(MeanTimesCategory type) {
        manager.setDefaultMetricSupport(this);
        return manager.get(type).getCount();
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        return super.persist(ctx);
    }

    @Override
    public String getDescriptorName() {
        // Returns the runtime class name, so a subclass reports its own name, not this class's.
        return getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        super.restore(e, ctx);
    }
}
