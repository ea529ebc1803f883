package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Indicador de Demoras sensibles a Mix.
 * 
 */
public class EffTime extends AIndicator {

    /** Instancia unica del indicador. */
    private static EffTime instance;

    /**
     * Retorna instancia unica del indicador.
     * @return Instancia del indicador.
     */
    public static EffTime getInstance() {
        // Lazy, unsynchronized creation; the public constructor still allows other instances.
        if (instance == null) {
            instance = new EffTime();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public EffTime() {
        super();
        this.name = "EffTime";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the EFF time; EffCount returns the number of EFF stoppages.
        return metric.getTime(FailureType.EFF);
    }

    @Override
    public int getIndex() {
        // Fixed index 133; EffCount uses 140.
        return 133;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
