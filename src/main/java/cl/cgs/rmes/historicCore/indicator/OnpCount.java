package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Indicador de Demoras NO operativas, contando su impacto. 
 */
public class OnpCount extends AIndicator {

    /** Instancia unica del indicador. */
    private static OnpCount instance;

    /**
     * Retorna instancia unica del indicador.
     * @return Instancia del indicador.
     */
    public static OnpCount getInstance() {
        // Lazy, unsynchronized creation; concurrent first calls may create duplicates.
        if (instance == null) {
            instance = new OnpCount();
        }
        return instance;
    }
    
    /**
     * Constructor por <code>defecto</code>.
     */
    public OnpCount() {
        super();
        this.name = "OnpCount";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the number of ONP stoppages; OnpTime returns their time.
        return metric.getCount(FailureType.ONP);
    }

    @Override
    public int getIndex() {
        // Fixed index 141, seven above OnpTime's 134.
        return 141;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
