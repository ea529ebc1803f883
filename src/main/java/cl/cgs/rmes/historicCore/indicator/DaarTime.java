package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Indicador de Demoras inducidas por ajustes.
 * 
 */
public class DaarTime extends AIndicator {

    /** Instancia unica del indicador. */
    private static DaarTime instance;

    /**
     * Retorna instancia unica del indicador.
     * 
     * @return Instancia del indicador.
     */
    public static DaarTime getInstance() {
        // Lazy, unsynchronized creation; the public constructor allows further instances.
        if (instance == null) {
            instance = new DaarTime();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public DaarTime() {
        super();
        this.name = "DaarTime";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the DAAR time; DaarCount returns the number of DAAR stoppages.
        return metric.getTime(FailureType.DAAR);
    }

    @Override
    public int getIndex() {
        // Fixed index 129; DaarCount uses 136 for the count.
        return 129;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
