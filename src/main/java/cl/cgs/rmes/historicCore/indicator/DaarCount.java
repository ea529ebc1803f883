package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Indicador de Demoras inducidas por ajustes, contando su impacto. 
 * 
 */
public class DaarCount extends AIndicator {

    /** Instancia unica del indicador. */
    private static DaarCount instance;

    /**
     * Retorna instancia unica del indicador.
     * @return Instancia del indicador.
     */
    public static DaarCount getInstance() {
        // Lazy, unsynchronized creation; concurrent first calls may create more than one instance.
        if (instance == null) {
            instance = new DaarCount();
        }
        return instance;
    }
    
    /**
     * Constructor por <code>defecto</code>.
     */
    public DaarCount() {
        super();
        this.name = "DaarCount";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the number of DAAR stoppages; DaarTime returns their time.
        return metric.getCount(FailureType.DAAR);
    }

    @Override
    public int getIndex() {
        // Fixed index 136, seven above DaarTime's 129, the same gap as in the other Time and Count
        // pairs.
        return 136;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
