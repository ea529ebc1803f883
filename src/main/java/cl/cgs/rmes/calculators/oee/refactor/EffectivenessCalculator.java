/*
 * Computes, for each subsystem, the hours lost to each failure type over an interval, and turns
 * those hours into an OEE waterfall dataset. There are two routes to the per-subsystem data. In
 * the metric route, a propagator runs over the tree, the shared metric is computed for each
 * subsystem, and calculateDataTypes folds the MC failure types into one "MC" entry. In the chunk
 * route, RmesPropagation feeds EffectivenessProcessorAlg2, which sums impact-weighted failure
 * hours itself. updateDataset then walks the report elements in order, subtracting each loss from
 * the calendar time, and calculateKpi compares the last point with the first.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.OeeFailureMode;
import cl.cgs.rmes.calculators.oee.OeeFailureModeCatalog;
import cl.cgs.rmes.calculators.oee.OeePoint;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.List;

public class EffectivenessCalculator {
    private static final transient PluginLogger LOG = PluginServices.getLogger(EffectivenessCalculator.class);

    /**
     * Holds the results of the most recent calculate call, so every calculate must be read by
     * calculateDataTypes before the next one; concurrent calls on one instance would share and
     * overwrite this state.
     */
    final ISsMetric metric; //from historic core

    public EffectivenessCalculator() {
        metric = MetricFactory.getMetric();
    }

    public EffectivenessCalculator(Configuration conf) {
        metric = MetricFactory.getMetric(conf);
    }

    /**
     * Runs a fresh, default-configured propagation over the tree under ssRoot, then measures only
     * ss from that propagation.
     */
    public EffectivenessCalculateData calculateDataSingle(Subsystem ssRoot, Subsystem ss, IInterval interval) throws PropagationException {
        ISsPropagator propagator = PropagatorFactory.createPropagator();
        propagator.propagate(ssRoot, interval);

        return calculateDataSingle(propagator, ss, interval);
    }

    /**
     * Reuses an already propagated tree; the returned data holds a single entry, keyed by ss.
     */
    public EffectivenessCalculateData calculateDataSingle(ISsPropagator propagator, Subsystem ss, IInterval interval) throws PropagationException {
        // propagation data will be used to get the metric from a subsystem
        metric.calculate(propagator, ss, interval); //para calcular metrica del subsistema principal
        EffectivenessCalculateData cdata = new EffectivenessCalculateData();
        EffectivenessCalculateDataByType ssData = calculateDataTypes(metric);
        cdata.put(ss, ssData);

        return cdata;
    }

    public EffectivenessCalculateData calculateData(Subsystem ssRoot, IInterval interval, Configuration conf) throws PropagationException {
        ISsPropagator propagator = PropagatorFactory.createPropagator(conf);
        propagator.propagate(ssRoot, interval);
        return calculateData(ssRoot, propagator, interval, conf);
    }

    /**
     * Each visited subsystem recalculates the shared metric and takes its snapshot straight away,
     * before the visitor moves on and overwrites it.
     */
    public EffectivenessCalculateData calculateData(Subsystem ssRoot, ISsPropagator propagator, IInterval interval, Configuration conf) throws PropagationException {
        final EffectivenessCalculateData cdata = new EffectivenessCalculateData();

        // using preOrden the subsystems are visited from root to leafs
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                // this is needed because the propagation-data is the base to calculate the info
                metric.calculate(propagator, ss, interval);
                EffectivenessCalculateDataByType ssData = calculateDataTypes(metric);
                cdata.put(ss, ssData);
            }
        });

        return cdata;
    }

    /**
     * Same per-subsystem step as calculateData, but only for the listed subsystems and in list
     * order instead of a tree walk.
     */
    public EffectivenessCalculateData calculateDataFiltred(List<Subsystem> ssFiltred, ISsPropagator propagator, IInterval interval, Configuration conf) throws PropagationException {
        final EffectivenessCalculateData cdata = new EffectivenessCalculateData();

        for (Subsystem ss : ssFiltred) {
            // this is needed because the propagation-data is the base to calculate the info
            metric.calculate(propagator, ss, interval);
            EffectivenessCalculateDataByType ssData = calculateDataTypes(metric);
            cdata.put(ss, ssData);
        }
        return cdata;
    }

    /**
     * Bypasses the metric field entirely: the propagation pushes each chunk to the processor, and
     * the result is whatever the processor accumulated.
     */
    public EffectivenessCalculateData calculateDataAlg2(Chain chain, final IInterval interval, Configuration conf) throws RmesPropagationException{


        final EffectivenessProcessorAlg2 pr = new EffectivenessProcessorAlg2(chain);

        final RmesPropagation propagation = new RmesPropagation(conf);
        propagation.propagate(chain.getRootSubsystem(), interval, pr);

        //aca tenemos el data buscado
        return pr.getData();
    }

    /**
     * Collects impact-weighted failure hours per chunk subsystem, filing each amount under the
     * unit's failure type, origin subsystem and failure mode through accumulate.
     */
    private class EffectivenessProcessorAlg2 implements RmesPropagationChunkProcessor{
        private final Chain chain;
        private final EffectivenessCalculateData data;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss Z");

        public EffectivenessProcessorAlg2(Chain chain){
            this.chain = chain;
            this.data = new EffectivenessCalculateData();
        }

        @Override
        public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
            final Subsystem ss = (Subsystem)chunkNode;

            // The entry is created on first sight, so a subsystem whose chunks carry no failures
            // still ends up with an empty entry.
            EffectivenessCalculateDataByType mdata = data.getSsToData().get(ss); // metrics data of the subsystem
            if (mdata == null) {
                mdata = new EffectivenessCalculateDataByType();
                data.getSsToData().put(ss, mdata);
            }

            for (RmesFailureComposite event : chunkData.getFailures()) {
                int from = event.getFrom();
                int to = event.getTo();
                double durInHours = DurationUtil.getSecsToHours(to-from);
                for(RmesFailureUnit unit: event.getUnits()){
                    // A failure unit contributes only its share of the failure's duration, e.g. 2
                    // hours with impact 0.5 adds 1 equivalent hour.
                    double durEqv = durInHours * unit.getImpact();
                    Subsystem originSs = (Subsystem)unit.getNode();
                    mdata.accumulate(chain, unit.getType(), durEqv, originSs, unit.getFailureMode());
                }
            }
        }

        public EffectivenessCalculateData getData() {
            return data;
        }
    }

    /**
     * Every non-MC failure type is stored under its enum name; all MC types are summed under "MC",
     * e.g. two MC types with 1.0 and 0.5 hours give "MC" = 1.5. The "MC" key is written even when
     * that sum is 0.
     */
    public EffectivenessCalculateDataByType calculateDataTypes(IMetric metric) {
        EffectivenessCalculateDataByType ssData = new EffectivenessCalculateDataByType();

        double mcTime = 0; // summed time of all MC failure types
        FailureType[] fts = FailureType.values();
        for (FailureType ft: fts) {
            if (ft.isMc()) {
                mcTime += metric.getTime(ft);
            } else {
                double time = metric.getTime(ft);
                ssData.put(ft.name(), time);
            }
        }
        ssData.put("MC", mcTime);

        return ssData;
    }

    /**
     * Converts a computed metric into per-type hours first, then builds the dataset without
     * tracking bar indexes.
     */
    public void updateDataset(EffectivenessReport report, Subsystem ss, IInterval interval, IMetric metric, boolean productionActive, OeeDataset dataset) {
        EffectivenessCalculateDataByType typesData = calculateDataTypes(metric);
        updateDataset(report, ss, interval, typesData, productionActive, dataset, null);
    }

    public void updateDataset(EffectivenessReport report, Subsystem ss, IInterval interval, EffectivenessCalculateDataByType typesData, boolean productionActive, OeeDataset dataset) {
        updateDataset(report, ss, interval, typesData, productionActive, dataset, null);
    }

    /**
     * Builds a waterfall that starts from the interval length in hours. total collects the losses
     * so far, so calendarTime - total is the time still remaining. When productionActive is set,
     * each point carries the subsystem's productive capacity; otherwise it carries 1.0. For
     * example, 24 h followed by a 4 h type loss and a variable of 0.9 gives bars 24→20 and 20→18,
     * and the next KPI point spans 0→18.
     */
    public void updateDataset(EffectivenessReport report, Subsystem ss, IInterval interval, EffectivenessCalculateDataByType typesData, boolean productionActive, OeeDataset dataset, List<Integer> barsToPaintList) {
        double calendarTime = interval.getDurInHours();
        double total = 0;
        double production = productionActive ? ss.getCapacidadProductiva() : 1.0;
        final List<EffectivenessElement> elements = report.getReportElements();
        boolean addPoint = false;
        for(int i=0; i <elements.size(); i++){
            EffectivenessElement e = elements.get(i);

            // will start adding points only from the first 'KPI' reached
            if (!addPoint && e.equals(report.getFirstKpi())) {
                addPoint = true;
            }

            if (e.getType() == EffectivenessElement.KPI) { // KPI
                if (addPoint) {
                    OeePoint oeePoint = new OeePoint(e.getName(), 0, calendarTime - total, production, e.getType());
                    oeePoint.setCode( e.getCode() );
                    dataset.addPoint(oeePoint);
                    // remember the index of this KPI point as a bar to paint
                    if (barsToPaintList != null) {
                        // The point was just appended, so its index is the last position in the
                        // dataset.
                        barsToPaintList.add(dataset.getPoints().size() - 1);
                    }
                }
            } else if (e.getType() == EffectivenessElement.TYPE) { // failure type
                EffectivenessType type = (EffectivenessType) e;
                String ttname = type.getCode();
                double typeTime = typesData.get(ttname); // time by failure-type
                // The type's hours also include the hours of the failure modes listed in the
                // report's catalog for this type code over the interval.
                OeeFailureModeCatalog catalog = report.getData(ss).getCatalog(ttname);
                List<OeeFailureMode> failureModeList = catalog.getFailureModeList();
                for (OeeFailureMode oeefm: failureModeList) {
                    typeTime += oeefm.getTotalHours(interval);
                }
                if (addPoint) {
                    // With production active, the label reads as a loss caused by the type's short
                    // name; otherwise the element's own name is used.
                    String name = productionActive ? Keys.get("Perdida_por") + " " + type.getShortName() :  e.getName() ;
                    OeePoint oeePoint = new OeePoint(name, calendarTime - total, calendarTime - total - typeTime, production, e.getType());
                    oeePoint.setCode( ttname );
                    dataset.addPoint(oeePoint);
                }
                total += typeTime;
            } else if (e.getType() == EffectivenessElement.VAR) { // variable
                EffectivenessVar var = (EffectivenessVar)e;
                double varValue = report.getData(ss).getVarValue(var); // this is given as a fraction, like 0.9 or 1 ..
                // time to substract
                double varTime = (calendarTime - total) * (1 - varValue);

                if (addPoint) {
                    String name = productionActive ? Keys.get("Perdida_por") + " " + e.getName() :  e.getName() ;
                    OeePoint oeePoint = new OeePoint(name, calendarTime - total, calendarTime - total - varTime , production, e.getType());
                    oeePoint.setCode( var.getName() );
                    dataset.addPoint(oeePoint);
                }
                total += varTime;
            }
        }
    }

    /**
     * A reduced form of updateDataset: the caller supplies calendarTime, production is fixed at
     * 1.0, catalog failure-mode hours are not added, and VAR elements subtract nothing.
     */
    public void updateDatasetForRmesServiceKpiClusterEffectiveness(EffectivenessReport report, double calendarTime, EffectivenessCalculateDataByType typesData, OeeDataset dataset) {
        double total = 0;
        boolean productionActive = false ; double production = 1.0; // static values
        final List<EffectivenessElement> elements = report.getReportElements();
        boolean addPoint = false;
        for(int i=0; i<elements.size(); i++){
            EffectivenessElement e = elements.get(i);

            // will start adding points only from the first 'KPI' reached
            if (!addPoint && e.equals(report.getFirstKpi())) {
                addPoint = true;
            }

            if (e.getType() == EffectivenessElement.KPI) { // KPI
                if (addPoint) {
                    OeePoint oeePoint = new OeePoint(e.getName(), 0, calendarTime - total, production, e.getType());
                    oeePoint.setCode( e.getCode() );
                    dataset.addPoint(oeePoint);
                }
            } else if (e.getType() == EffectivenessElement.TYPE) { // failure type
                EffectivenessType type = (EffectivenessType) e;
                String ttname = type.getCode();
                double typeTime = typesData.get(ttname); // time by failure-type
                if (addPoint) {
                    String name = productionActive ? Keys.get("Perdida_por") + " " + type.getShortName() :  e.getName() ;
                    OeePoint oeePoint = new OeePoint(name, calendarTime - total, calendarTime - total - typeTime, production, e.getType());
                    oeePoint.setCode( ttname );
                    dataset.addPoint(oeePoint);
                }
                total += typeTime;
            } else if (e.getType() == EffectivenessElement.VAR) { // variable
                // vars are not calculated here
            }
        }
    }

    /**
     * The ratio of the last point's end to the first point's end. For example, a first KPI
     * spanning 0→24 and a last one ending at 18 give 0.75. The result is 0 for an empty dataset or
     * when the first end is not positive.
     */
    public double calculateKpi(OeeDataset dataset){
        List<OeePoint> points = dataset.getPoints();
        if (points.size() > 0){
            double first = points.get(0).getEnd();
            double last = points.get(points.size()-1).getEnd();
            return first > 0 ? last / first : 0;
        }
        return 0;
    }
}
