/*
 * Computes indicator values for one subsystem across a fixed list of intervals, with no caching
 * between calls. For each interval it builds a fresh metric support and feeds it the subsystem's
 * failures through a MacroEventIterator. It then reads every indicator from a metric attached to
 * that support. One iterator position is carried from interval to interval. The static helpers
 * turn report names into the indicator lists the constructor expects.
 */
package cl.cgs.rmes.server;

import cl.cgs.rmes.calculators.auuehist.AUUEHistIndicatorsFactory;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Bean básico para calcular. Dada una lista de intervalos e indicadores
 * entrega la información generada. No cuenta con cache.
 * 
 */
public class GenericBeanHistoricCalculator {
    
    /**
     * The same report names as GenericBeanHelper, used only by getArray to choose an indicator
     * set.
     */
    public static final String AVAIL     = "Disponibilidad";
    public static final String USAGE     = "Utilizacion";
    public static final String EFFUSAGE  = "Utilización Efectiva";
    public static final String MTBF      = "MTBF";
    public static final String MTBS      = "MTBS";
    public static final String MTTR      = "MTTR";
    public static final String MTTI      = "MTTI";

    private ISsPropagator propagator;
    private List<PluginIndicator> indicators;
    private List<IInterval> intervals;
    
    private Configuration conf;
    
    /**
     * Results are indexed as [interval][indicator], and the array is allocated once, so every
     * calculate call overwrites and returns this same array.
     */
    private double[][] data;

    public GenericBeanHistoricCalculator(ISsPropagator propagator,
            List<PluginIndicator> indicators, List<IInterval> intervals) {
        this(propagator,indicators,intervals,Configuration.getInstance());
    }
    
    public GenericBeanHistoricCalculator(ISsPropagator propagator,
            List<PluginIndicator> indicators, List<IInterval> intervals, Configuration conf) {
        this.propagator = propagator;
        this.indicators = indicators;
        this.intervals = intervals;
        this.conf = conf;
        
        // Dimensions are fixed from the list sizes at construction; for 4 intervals and 6
        // indicators this gives a 4 by 6 array.
        data = new double[intervals.size()][indicators.size()];
    }
    
    // ---- Public methods ----
    
    public double[][] calculate(Subsystem ss) {

        // Para optimizar, se ejecutan todos los intervalos. Para ello se
        // itera sobre todos los macro-eventos
        int index = 0;
        for(int i = 0; i < intervals.size(); i++){
            IInterval intv = intervals.get(i);
            
            // A new support is created for each interval, so values for one interval never include
            // events added for another.
            IMetricSupport ms = MetricSupportFactory.create(conf.getConfigurationMetric());
            ms.addInterval(intv);

            // Los eventos de disco se traducen a la implementación para
            // poder ser evaluados en RMES
            MacroEventIterator mit = new MacroEventIterator(
                    propagator.getData(ss,0).getFailures(),intv,index);
            // The support must receive all events and then calculate before any metric reads it.
            mit.iterate(ms);
            ms.calculate();
            
            ISsMetric metric = MetricFactory.getMetric(conf);
            metric.setMetricSupport(ms);
            
            for(int j = 0; j < indicators.size(); j++){
                PluginIndicator pi = indicators.get(j);
                // Column j follows the order of the indicators list, so callers read results in
                // the order they passed indicators.
                double value = metric.get(pi.getIndicator());
                data[i][j] = value;                
            }
            
            // The iterator's last position minus one is carried forward, but any negative value is
            // clamped to 0, so the next interval never starts before position 0.
            index = mit.getIndex() - 1;
            // For example, if the iterator stopped at position 7, the next interval starts at 6; a
            // stop at 0 gives -1, which becomes 0.
            index = index < 0 ? 0 : index;            
        }
        
        return data;
    }


    
    
    // ---- Static public methods ----
    
    public static PluginIndicator[] getArray(String reportName){
        
        // A null report name throws NullPointerException here rather than the unsupported-report
        // error.
        if( reportName.equals(AVAIL) ||
              reportName.equals(GenericBeanHistoricCalculator.USAGE)
                || reportName.equals(GenericBeanHistoricCalculator.EFFUSAGE) ){
            return AUUEHistIndicatorsFactory.get().getOrderIndicatorsArray();
        }
        else if ( reportName.equals(GenericBeanHistoricCalculator.MTBF) ||
                           reportName.equals(GenericBeanHistoricCalculator.MTBS) ||
                           reportName.equals(GenericBeanHistoricCalculator.MTTR) ||
                           reportName.equals(GenericBeanHistoricCalculator.MTTI)) {
            return MeanTimesHistIndicators.getInstance().getOrderIndicatorsArray();
        }
        else {
            throw new RuntimeException("'reportName' no soportado: " + reportName);
        }        
    }

    /**
     * Concatenates indicator sets in argument order and keeps repeats, so getList(AVAIL, USAGE)
     * contains the availability set twice. With no arguments the list is empty, and an unknown
     * name throws before any list is returned.
     */
    public static List<PluginIndicator> getList(String ... reports){
        
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        for(String report : reports){
            PluginIndicator[] array = getArray(report);
            list.addAll( Arrays.asList(array) );
        }
        return list;
    }


    
}
