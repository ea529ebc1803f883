package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.properties.ConfigurationMetric;

/**
 * Implementacion de {@link MeanTimeManager}
 *
 */
public class DefaultMeanTimeManager implements MeanTimeManager {

    /**
     * Indexed by MeanTimesCategory ordinal, with exactly one entry per enum constant.
     */
    private DefaultMeanTime[] mts;

    /**
     * Construye un {@link DefaultMeanTimeManager} a partir del objeto
     * ConfigurationMetric relacionado.
     *
     * @param cm
     */
    public DefaultMeanTimeManager(ConfigurationMetric cm) {
        // One SimpleDefaultMeanTime is created for every category. All of them share the same
        // configuration, and the metric support is attached later.
        MeanTimesCategory[] values = MeanTimesCategory.values();
        mts = new DefaultMeanTime[values.length];
        for (int i = 0; i < values.length; i++) {
            mts[i] = new SimpleDefaultMeanTime(values[i]);
            mts[i].setOptions(cm);
        }
    }

    /**
     * Setea el DefaultMetricSupport relacionado
     *
     * @param support
     */
    @Override
    public void setDefaultMetricSupport(DefaultMetricSupport support) {
        MeanTimesCategory[] values = MeanTimesCategory.values();
        for (int i = 0; i < values.length; i++) {
            // The same support instance is given to every category calculator, replacing any
            // support set earlier.
            mts[i].setDefaultMetricSupport(support);
        }

    }

    /**
     * Retorna el {@link IMeanTime} correspondiente a la categoria.
     *
     * @param type
     * @return
     */
    @Override
    public IMeanTime get(MeanTimesCategory type) {
        // Never null for any category, because the array covers every enum constant.
        return mts[type.ordinal()];
    }

}
