package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Indicador de Demoras inducidas por mantenimiento, contando su impacto. 
 * 
 */
public class DaabCount extends AIndicator {

    /** Instancia unica del indicador. */
    private static DaabCount instance;

    /**
     * Retorna instancia unica del indicador.
     * @return Instancia del indicador.
     */
    public static DaabCount getInstance() {
        // Lazy creation is unsynchronized, so concurrent first calls may build separate instances;
        // the constructor stays public too.
        if (instance == null) {
            instance = new DaabCount();
        }
        return instance;
    }
    
    /**
     * Constructor por <code>defecto</code>.
     */
    public DaabCount() {
        super();
        this.name = "DaabCount";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the number of DAAB stoppages; DaabTime returns their time.
        return metric.getCount(FailureType.DAAB);
    }

    @Override
    public int getIndex() {
        // Fixed index 135, distinct from 128 used by DaabTime.
        return 135;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
