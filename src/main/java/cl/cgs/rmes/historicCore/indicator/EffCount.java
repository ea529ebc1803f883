package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Indicador de Demoras sensibles a Mix, contando su impacto. 
 * 
 */
public class EffCount extends AIndicator {

    /** Instancia unica del indicador. */
    private static EffCount instance;

    /**
     * Retorna instancia unica del indicador.
     * @return Instancia del indicador.
     */
    public static EffCount getInstance() {
        // Lazy, unsynchronized creation; concurrent first calls may build separate instances.
        if (instance == null) {
            instance = new EffCount();
        }
        return instance;
    }
    
    /**
     * Constructor por <code>defecto</code>.
     */
    public EffCount() {
        super();
        this.name = "EffCount";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the number of EFF stoppages; EffTime returns their time.
        return metric.getCount(FailureType.EFF);
    }

    @Override
    public int getIndex() {
        // Fixed index 140, seven above EffTime's 133.
        return 140;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
