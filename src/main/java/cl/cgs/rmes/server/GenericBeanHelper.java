/*
 * Runs a report calculation over a chain and a set of intervals and returns a
 * PluginCalculatorPeriodData table of indicator values per subsystem and interval. The version
 * field chooses the path. Version 1 hands everything to a calculator found by report name. Version
 * 2 drives an RmesPropagation from the chain's root subsystem over the cutter's intervals and
 * fills the table from a per-chunk callback. After a version 2 run, the propagated data loaded
 * from disk stays available through getMap.
 */
package cl.cgs.rmes.server;

import cl.cgs.rmes.calculators.DefaultHistCorePeriodic;
import cl.cgs.rmes.calculators.auuehist.AUUEHistIndicatorsFactory;
import cl.cgs.rmes.calculators.interfaces.CalculatorFactory;
import cl.cgs.rmes.calculators.interfaces.ICalculatorInterface;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistIndicators;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorDefault;
import cl.cgs.rmes.historicCore.util.TupleFilterDefault;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

/*
 * Generic Bean: bean para la generación genérica de información,
 * según cualquier reporte.
 * 
 */
public class GenericBeanHelper
{
    /**
     * These report names are the keys accepted by getArray. The first three select the
     * availability and usage indicator set, and the last four select the mean-time indicator set.
     */
    public static final String AVAIL     = "Disponibilidad";
    public static final String USAGE     = "Utilizacion";
    public static final String EFFUSAGE  = "Utilización Efectiva";
    public static final String MTBF      = "MTBF";
    public static final String MTBS      = "MTBS";
    public static final String MTTR      = "MTTR";
    public static final String MTTI      = "MTTI";


    /**
     * Defaults to 1, so callers must call setVersion(2) before calculatePluginData to use the
     * propagation path.
     */
    private int version = 1;
    private Chain chain;
    private IIntervalCutter icutter;
    private String reportName;
    private ISsPropagator propagator;

    private Configuration configuration;
    /*
     * Mapa que contendrá la información propagada.
     * Se asigna después de ejecutar la función calculatePluginData_v2.
     */
    private Map<IMesNode,RmesPropagationData> map;
    


    // ---- Constructores ----
    
    public GenericBeanHelper(Chain chain, IIntervalCutter icutter)
    {
        // This constructor leaves the propagator null and selects the availability report with the
        // shared configuration.
        this(chain,null,icutter,AVAIL,Configuration.getInstance());
    }
    
    public GenericBeanHelper(Chain chain, ISsPropagator propagator, IIntervalCutter icutter)
    {
        this(chain,propagator,icutter,AVAIL,Configuration.getInstance());
    }

    public GenericBeanHelper(Chain chain, ISsPropagator propagator, IIntervalCutter icutter,
            String reportName, Configuration configuration) {
        this.chain = chain;
        this.propagator = propagator;
        this.icutter = icutter;
        this.reportName = reportName;
        this.configuration = configuration;
    }
    
    
    // ---- Getters y setters ----


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
    

    // ---- Métodos públicos ----
    
    /*
     * Decide si calcular según versión antigua (v1) o nueva (v2).
     */
    public PluginCalculatorPeriodData calculatePluginData()
    {
        // Only versions 1 and 2 are accepted; any other value, such as 3, reaches the
        // RuntimeException below.
        if( version == 1 ){
            return calculatePluginData_v1();
        }
        if( version == 2 ){
            return calculatePluginData_v2();
        }
        throw new RuntimeException("Version no soportada: " + version);
    }
        
    public PluginCalculatorPeriodData calculatePluginData_v1(){
        /*
         * Retorna un objeto de información generica, el cual
         * básicamente tiene una tabla con los datos propagados, y una
         * lista de los intervalos calculados.
         */
        ICalculatorInterface calculator = CalculatorFactory.getCalculator(reportName);
        // The configuration must be set before calculate, so the calculator uses this helper's
        // settings rather than its own.
        calculator.setConfiguration( configuration );
        
        try {
            // VisitException is checked; wrapping it lets this method keep a signature without a
            // throws clause.
            return calculator.calculate(propagator,chain,icutter);
        }
        catch ( VisitException ex) {
            throw new RuntimeException(ex);
        }        
    }

    
    /*
     * Calculo genérico luego del cambio en las interfaces de grafo.
     */
    public PluginCalculatorPeriodData calculatePluginData_v2(){
        
        // Table rows follow the order of icutter.getIntervalList and columns follow the indicator
        // order from getArray, so both orders fix how results are laid out.
        try{
            
            // Intervalos
            IInterval[] intvArray = icutter.getIntervalList().
                                toArray(new IInterval[0]);
            
            // Mapa de intervalos-índice: para identificar el índice del
            // intervalo en la matriz de respuesta
            Map<IInterval,Integer> intvIndexMap = new HashMap<IInterval, Integer>();
            // Maps each interval to its position. If two equal intervals appear, the later index
            // wins; for [A, B, A], A maps to 2.
            for(int i = 0; i < intvArray.length; i++){
                IInterval intv = intvArray[i];
                intvIndexMap.put(intv, i);
            }
            
            // Indicadores a calcular
            PluginIndicator[] piArray = getArray();
            
            // Filtro de tuplas, para indicar que datos se leen desde el disco
            final TupleFilter filter = getFilter();
            
            // Objeto que contendrá los datos calculados, para
            // entregar el resultado
            final PluginCalculatorPeriodData pluginData = 
                    new PluginCalculatorPeriodData(piArray,intvArray);
            
            // Metric para el cálculo de indicadores
            final ISsMetric metric = MetricFactory.getMetric(configuration);
            
            // Calculador de la información 
            final DefaultHistCorePeriodic core = 
                    new DefaultHistCorePeriodic(null,
                            metric,piArray,pluginData); 
            
            // Obtiene los datos por Ts, controlando la cantidad de 
            // procesamiento en memoria. Esto procesa los datos del disco.
            RmesPropagationChunkProcessorDefault bd = new RmesPropagationChunkProcessorDefault();
            
            // Propagator
            RmesPropagation p = new RmesPropagation(configuration);
            
            // Set tuple filter
            p.getVisitor().setTupleFilter(filter);
            
            // Se ejecuta la propagación
            p.propagate(
                    chain.getRootSubsystem(),
                    icutter.getFullInterval(),
                    intvArray,
                    bd, 
                    new RmesPropagationChunkProcessor() {
                @Override
                public void processChunk(IMesNode chunkNode,
                        RmesPropagationData chunkData,
                        IInterval chunkIntv) {
                    // The lookup is unboxed to int, so every chunk interval the propagation passes
                    // must equal one of intvArray's entries, or a NullPointerException is thrown.
                    int intvIndex = intvIndexMap.get(chunkIntv);
                    
                    // The chunk node is cast to Subsystem, so only subsystem nodes may reach this
                    // callback. The returned array is read by indicator position, so it needs at
                    // least piArray.length values.
                    double[] values = 
                            core.getValuesByKpi((Subsystem) chunkNode,chunkData,chunkData,chunkIntv,metric);
                
                    // Each value lands at indicator column piIndex and interval row intvIndex; for
                    // example, interval 1 and indicator 0 store values[0] at (ss, 0, 1).
                    for(int piIndex = 0; piIndex < piArray.length; piIndex++){
                        double value = values[piIndex];
                        pluginData.put((Subsystem)chunkNode,piIndex,intvIndex,value);
                    }                        
                }
            });
            
            // Se guarda la información cargada de disco
            this.map = bd.getMap();
            
            return pluginData;            
        }
        catch (RmesPropagationException ex) { 
            // Propagation errors are rethrown unchecked, so a failed run leaves map holding
            // whatever an earlier run stored.
            throw new RuntimeException(ex);
        }                
    }
    
    private PluginIndicator[] getArray() {
        
        // reportName is compared with equals, so a null name throws NullPointerException rather
        // than the unsupported-report error.
        if ( reportName.equals(AVAIL) ||
              reportName.equals(GenericBeanHelper.USAGE)
                || reportName.equals(GenericBeanHelper.EFFUSAGE) ){
            return AUUEHistIndicatorsFactory.get().getOrderIndicatorsArray();
        }
        else if ( reportName.equals(GenericBeanHelper.MTBF) ||
                           reportName.equals(GenericBeanHelper.MTBS) ||
                           reportName.equals(GenericBeanHelper.MTTR) ||
                           reportName.equals(GenericBeanHelper.MTTI)) {
            return MeanTimesHistIndicators.getInstance().getOrderIndicatorsArray();
        }
        else {
            // Any name other than the seven constants stops the calculation before propagation
            // starts.
            throw new RuntimeException("'reportName' no soportado: " + reportName);
        }        
    }
    
    private TupleFilter getFilter() {
        return new TupleFilterDefault();
    }

    
    // ---- Implementación extra ----
    
    public Map<IMesNode, RmesPropagationData> getMap() {
        // Stays null until calculatePluginData_v2 finishes; version 1 never assigns it.
        return map;
    }
}
