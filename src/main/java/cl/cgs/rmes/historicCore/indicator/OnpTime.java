package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Indicador de Demoras NO operativas.
 * 
 */
public class OnpTime extends AIndicator {

    /** Instancia unica del indicador. */
    private static OnpTime instance;

    /**
     * Retorna instancia unica del indicador.
     * 
     * @return Instancia del indicador.
     */
    public static OnpTime getInstance() {
        // Lazy, unsynchronized creation; the public constructor allows further instances.
        if (instance == null) {
            instance = new OnpTime();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public OnpTime() {
        super();
        this.name = "OnpTime";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the ONP time; OnpCount returns the number of ONP stoppages.
        return metric.getTime(FailureType.ONP);
    }

    @Override
    public int getIndex() {
        // Fixed index 134; OnpCount uses 141.
        return 134;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
