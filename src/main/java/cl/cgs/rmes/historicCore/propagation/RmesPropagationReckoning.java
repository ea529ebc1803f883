package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorMetricSupport;
import cl.cgs.rmes.historicCore.util.TupleFilterDefault;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.properties.Configuration;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Permite almacenar resultados de la propagación acumulada
 * de fallas y el cálculo posterior de los {@link IMetric}.
 *
 * Además posee procedimientos auxiliares. Esta clase representa
 * el "motor de cálculo" separado de los IPlugin que son los
 * calculadores para el reportaría.
 *
 */
public class RmesPropagationReckoning implements ODBPersistent {


    // Imput =======================
    private Configuration conf;
    /**
     * Not persisted; after restore the root is null, so methods that walk the tree need calculate
     * to have run first.
     */
    private transient Subsystem root;
    private String rootNick;
    private IInterval fullInterval;
    private List<IInterval> intervals;
    // =============================



    // Output ==============
    private Map<String, RmesPropagationReckoningData> ssToData;
    // =====================



    public RmesPropagationReckoning() {
        this(Configuration.getInstance());
    }



    public RmesPropagationReckoning(Configuration conf) {
        this.conf = conf;
        this.ssToData = new HashMap<String, RmesPropagationReckoningData>();
    }



    public RmesPropagationReckoningData getData(Subsystem ss) {
        return this.ssToData.get(ss.getNickname());
    }



    public void calculate(Chain chain, IInterval fullInterval) throws RmesPropagationException {
        // An empty interval list means only the full-interval chunk is computed.
        this.calculate(chain.getRootSubsystem(), fullInterval, Collections.<IInterval> emptyList(), new RmesPropagationInput());
    }



    public void calculate(Subsystem root, IInterval fullInterval) throws RmesPropagationException {
        this.calculate(root, fullInterval, Collections.<IInterval> emptyList(), new RmesPropagationInput());
    }



    public void calculate(Chain chain, IIntervalCutter cutter) throws RmesPropagationException {
        this.calculate(chain.getRootSubsystem(), cutter.getFullInterval(), cutter.getIntervalList(), new RmesPropagationInput());
    }



    public void calculate(Subsystem root, IInterval fullInterval, List<IInterval> intervals) throws RmesPropagationException {
        this.calculate(root, fullInterval, intervals, new RmesPropagationInput());
    }



    /**
     * Adicionalmente al cálculo de los intervalos crea un chunk extra
     * con el fullInterval de manera que sea más sencilla la implementación del origen de datos
     * simple o mediante intervalos.
     *
     * @param node
     * @param fullIntv
     * @param intvs
     * @param input
     * @throws RmesPropagationException
     */
    public void calculate(Subsystem node, IInterval fullIntv, List<IInterval> intvs, RmesPropagationInput input)
                                                                                        throws RmesPropagationException {

        this.root = node;
        this.rootNick = node.getNickname();
        this.fullInterval = fullIntv;
        this.intervals = intvs;

        // The propagation runs completely before any metric is read.
        final RmesPropagation propProd = this.createPropagation(input, new TupleFilterDefault());

        // recolecta los calculados por intervalos y por chunks.
        this.root.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                // A fresh data object per subsystem, filled with one metric per processor,
                // including the full interval at index 0.
                RmesPropagationReckoningData data = new RmesPropagationReckoningData(fullInterval, intervals);

                List<RmesPropagationChunkProcessor> processorListProd = propProd.getVisitor().getProcessors();
                int n = processorListProd.size();
                for (int i = 0; i < n; i++) {

                    // The cast holds because createPropagation adds only metric-support
                    // processors.
                    RmesPropagationChunkProcessorMetricSupport prProd = (RmesPropagationChunkProcessorMetricSupport) processorListProd.get(i);
                    IInterval interval = prProd.getInterval();

                    MetricSupport dmsProd = prProd.getMap().get(ss);
                    // Macro events are accumulated before calculate so the metrics include them.
                    dmsProd.getMacroEventAccumulator().process(dmsProd.getMacroEvent());
                    dmsProd.calculate();

                    ISsMetric metric = MetricFactory.getMetric();
                    metric.setMetricSupport(dmsProd);
                    data.setMetric(interval, metric);
                }

                // finalmente add()
                ssToData.put(ss.getNickname(), data);
            }
        });
    }



    /**
     * Propagación del chain utilizando los {@link RmesPropagationChunkProcessorMetricSupport}.
     *
     * Se crea un arreglo definido de procesadores. El primero corresponde al chunk
     * con el fullInterval total de la propagación en el arreglo.
     *
     * @param input los parámetros de entrada de la propagación.
     * @param filter acota las fallas válidas a procesar según criterios.
     * @return la propagación con los datos generados por los procesadores.
     * @throws RmesPropagationException cuando la propagación falla.
     */
    private RmesPropagation createPropagation(RmesPropagationInput input, TupleFilter filter) throws RmesPropagationException {

        int n = this.intervals.size();
        // Capacity n + 1 for the full-interval processor plus one per interval.
        ArrayList<RmesPropagationChunkProcessor> processors = new ArrayList<RmesPropagationChunkProcessor>(n + 1);

        // el procesador 0 corresponde al intervalo completo.
        processors.add(
                new RmesPropagationChunkProcessorMetricSupport(this.fullInterval, this.conf));

        // luego los correspondientes a los intervalos...
        for (int i = 0; i < n; i++) {
            processors.add(new RmesPropagationChunkProcessorMetricSupport(
                    this.intervals.get(i), this.conf));
        }

        // CARGA =====================================================================
        RmesPropagation propagation = new RmesPropagation();
        propagation.getVisitor().addProcessors(processors);
        propagation.getVisitor().setTupleFilter(filter);
        // The whole range is propagated once; each processor keeps only its own interval.
        propagation.propagate(this.root, this.fullInterval, input);
        return propagation;
    }



    public IInterval getFullInterval() {
        return this.fullInterval;
    }



    public List<IInterval> getIntervals() {
        return this.intervals;
    }



    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(this.getDescriptorName());

        e.setAttribute("rootNick", this.rootNick);
        e.setReference("fullInterval", this.fullInterval, ctx);
        e.addReferencesGroup("intervals", "interval", this.intervals, ctx);
        // The root is not stored; only its nickname is.
        e.addRefValueMap("ssToData", this.ssToData, ctx);

        return e;
    }



    @Override
    public String getDescriptorName() {
        // retorna el nombre de la clase
        return this.getClass().getName();
    }



    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // A missing attribute restores as an empty nickname.
        this.rootNick = e.getAttribute("rootNick", "");
        this.fullInterval = (IInterval) e.getReference("fullInterval", ctx, true);

        this.intervals = new ArrayList<IInterval>();
        e.getReferencesGroup("intervals", this.intervals, ctx);

        this.ssToData = new HashMap<String, RmesPropagationReckoningData>();
        e.getRefValueMap("ssToData", this.ssToData, String.class, ctx);
    }



    /**
     * Retorna un mapa que permite obtener los datos [ss, kpi, periodo].
     *
     * @param kpis
     * @return los datos por subsistema, kpi y periodo.
     */
    public PluginCalculatorPeriodData createPeriodData(final List<PluginIndicator> kpis) {
        final PluginCalculatorPeriodData data = new PluginCalculatorPeriodData(kpis, this.intervals);

        this.root.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                int m = kpis.size();
                for (int kpiIndex = 0; kpiIndex < m; kpiIndex++) {
                    PluginIndicator kpi = kpis.get(kpiIndex);

                    // crea la lista de periodos con sus respectivos valores
                    // crea el valor acumulado.
                    int n = intervals.size();
                    // One value per interval, in list order, plus the full-interval accumulated
                    // value.
                    PluginPeriodValue ppv = new PluginPeriodValue(n);
                    for (int intvIndex = 0; intvIndex < n; intvIndex++) {
                        IInterval interval = intervals.get(intvIndex);
                        IMetric metric = getData(ss).getMetric(interval);
                        double value = metric.get(kpi.getIndicator());
                        ppv.put(intvIndex, value);
                    }
                    // The accumulated value comes from the full-interval chunk, not from adding up
                    // the periods.
                    IMetric metric = getData(ss).getMetric(fullInterval);
                    double accum = metric.get(kpi.getIndicator());
                    ppv.setAcumValue(accum);
                    data.put(ss, kpiIndex, ppv);
                }
            }
        });
        return data;
    }



    /**
     * Retorna un mapa que permite obtener los datos [ss, kpi] sin detalle
     * del periodo: es el valor acumulado del periodo completo.
     *
     * @param kpis
     * @return los datos por subsistema y kpi.
     */
    public PluginCalculatorSimpleData createSimpleData(final List<PluginIndicator> kpis) {

        final PluginCalculatorSimpleData data = new PluginCalculatorSimpleData(kpis, this.fullInterval);

        this.root.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                int m = kpis.size();
                for (int kpiIndex = 0; kpiIndex < m; kpiIndex++) {
                    PluginIndicator kpi = kpis.get(kpiIndex);

                    // crea el valor acumulado.
                    IMetric metric = getData(ss).getMetric(fullInterval);
                    double accum = metric.get(kpi.getIndicator());
                    data.put(ss, kpi, accum);
                }
            }
        });
        return data;
    }



    public IMetric getMetric(Subsystem ss, IInterval interval) {
        RmesPropagationReckoningData data = this.getData(ss);
        return data.getMetric(interval);
    }



    /**
     * Se accede por el index del interval.
     *
     * @param ss
     * @param intvIndex índice del intervalo.
     * @return la métrica del subsistema para ese intervalo.
     */
    public IMetric getMetric(Subsystem ss, int intvIndex) {
        RmesPropagationReckoningData data = this.getData(ss);
        return data.getMetric(intvIndex);
    }
}
