package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Indicador de Demoras inducidas por mantenimiento.
 * 
 */
public class DaabTime extends AIndicator {

    /** Instancia unica del indicador. */
    private static DaabTime instance;

    /**
     * Retorna instancia unica del indicador.
     * @return Instancia del indicador.
     */
    public static DaabTime getInstance() {
        // Lazy, unsynchronized creation; the public constructor allows extra instances as well.
        if (instance == null) {
            instance = new DaabTime();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public DaabTime() {
        super();
        this.name = "DaabTime";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the DAAB time; DaabCount returns the number of DAAB stoppages.
        return metric.getTime(FailureType.DAAB);
    }

    @Override
    public int getIndex() {
        // Fixed index 128; DaabCount uses 135 for the count.
        return 128;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
