package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicador de Tiempo de uso, atencion no es dsiponibilidad.
 */
public class UsageTime extends AIndicator {

    /** Instancia unica del indicador. */
    private static UsageTime instance;

    /**
     * Retorna instancia unica del indicador.
     * 
     * @return Instancia del indicador.
     */
    public static UsageTime getInstance() {
        // Lazy, unsynchronized creation; concurrent first calls may create duplicates.
        if (instance == null) {
            instance = new UsageTime();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public UsageTime() {
        super();
        // Sets only the name; fullname and symbol keep their inherited values.
        this.name = Keys.get("Tiempo_de_uso");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Same usage time that TiempoUtilizado reports.
        return metric.getMetricSupport().getUsageTime();
    }

    @Override
    public int getIndex() {
        // Fixed index 54, separate from TiempoUtilizado's 91.
        return 54;
    }
    
    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
