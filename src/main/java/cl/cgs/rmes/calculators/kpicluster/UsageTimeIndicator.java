/*
 * Reports the usage time of a metric as a non-percentage indicator. It is created on the first
 * getInstance call and reused after that, and its labels come from Keys.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * An indicator for Usage Time
 */
public class UsageTimeIndicator extends AIndicator
{

    public static UsageTimeIndicator getInstance()
    {
        // Creates the instance only while the field is null, so later calls return the same
        // object.
        instance = instance == null ? new UsageTimeIndicator() : instance;
        return instance;
    }
    
    /**
     * Creates a new instance of UsageTimeIndicator.
     */
    private UsageTimeIndicator()
    {
        name = Keys.get("Tiempo_Utilizable");
        fullname = Keys.get("Tiempo_Utilizable");
        symbol = Keys.get("TU");
        percentual = false;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public double getValue(IMetric metric)
    {
        // The value is taken from the metric's operative support, not from the metric itself.
        double valor = metric.getMetricSupportOperative().getUsageTime();
        return( valor);
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public int getIndex()
    {
        return 91;
    }


    @Override
    public String getDescriptorName(){
        // Returns the runtime class name.
        return this.getClass().getName();
    }

    /* Atributos */
    public static UsageTimeIndicator instance;
} // class UsageTimeIndicator
