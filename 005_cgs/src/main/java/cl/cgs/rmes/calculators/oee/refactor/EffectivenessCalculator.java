/*
 * Computes, for each subsystem, how many hours each failure type took out of an interval, and
 * turns those totals into waterfall-style OEE datasets and a KPI ratio. Hours come by one of three
 * paths: propagating with an ISsPropagator and then querying the shared metric once per subsystem,
 * reusing a propagation the caller already ran, or running an RmesPropagation whose chunk
 * processor sums failure durations itself. The metric field is shared, so each subsystem's totals
 * must be read with calculateDataTypes straight after its metric.calculate call. updateDataset
 * then subtracts losses from calendar time in report order, and calculateKpi reads the ratio off
 * the resulting points.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.OeeFailureMode;
import cl.cgs.rmes.calculators.oee.OeeFailureModeCatalog;
import cl.cgs.rmes.calculators.oee.OeePoint;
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

import java.util.List;

public class EffectivenessCalculator {

    private static final transient PluginLogger LOG = PluginServices.getLogger(EffectivenessCalculator.class);
    /**
     * Only one metric instance exists per calculator, and every calculate call replaces its state,
     * so results must be copied out before the next subsystem is calculated.
     */
    final ISsMetric metric;

    public EffectivenessCalculator() {
        metric = MetricFactory.getMetric();
    }

    public EffectivenessCalculator(Configuration conf) {
        metric = MetricFactory.getMetric(conf);
    }

    /**
     * Runs the propagation over ssRoot for the interval before delegating, so the metric sees
     * propagated failures; the result holds only one entry, keyed by ss.
     */
    public EffectivenessCalculateData calculateDataSingle(Subsystem ssRoot, Subsystem ss, IInterval interval) throws PropagationException {
        ISsPropagator propagator = PropagatorFactory.createPropagator();
        //camino 1: ejecutar la propagacion dentro
        propagator.propagate(ssRoot, interval);

        return calculateDataSingle(propagator, ss, interval);
    }

    /**
     * The caller must already have propagated; the metric is recalculated for ss and its per-type
     * hours are copied into a single-entry result.
     */
    public EffectivenessCalculateData calculateDataSingle(ISsPropagator propagator, Subsystem ss, IInterval interval) throws PropagationException {
        //camino 2: pasarlo como argumento, dejando la responsabilidad
        //de propagar y rootear al objeto que llama
        //solo llamar y configurar el metric con los parametros que vienen del otro objeto
        metric.calculate(propagator, ss, interval);

        EffectivenessCalculateData cdata = new EffectivenessCalculateData();

        EffectivenessCalculateDataTypes ssData = calculateDataTypes(metric);
        cdata.put(ss, ssData);

        return cdata;
    }

    /**
     * Unlike calculateDataSingle, the propagator here is built from conf before it propagates over
     * ssRoot.
     */
    public EffectivenessCalculateData calculateData(Subsystem ssRoot, IInterval interval, Configuration conf) throws PropagationException {
        ISsPropagator propagator = PropagatorFactory.createPropagator(conf);
        //camino 1: ejecutar la propagacion dentro
        propagator.propagate(ssRoot, interval);

        return calculateData(ssRoot, propagator, interval, conf);
    }

    /**
     * Visits ssRoot and then its descendants in pre-order, giving each visited subsystem one
     * entry; the metric is snapshotted inside the visit because the next visit overwrites it.
     */
    public EffectivenessCalculateData calculateData(final Subsystem ssRoot, final ISsPropagator propagator, final IInterval interval, Configuration conf) throws PropagationException {
        final EffectivenessCalculateData cdata = new EffectivenessCalculateData();

        ssRoot.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(Subsystem ss) {
                metric.calculate(propagator, ss, interval);

                EffectivenessCalculateDataTypes ssData = calculateDataTypes(metric);
                cdata.put(ss, ssData);
            }
        });

        return cdata;
    }

    /**
     * A fresh processor is created per call, so chunk totals from earlier calls never mix in; its
     * data is read only after propagate has returned.
     */
    public EffectivenessCalculateData calculateDataAlg2(Subsystem ssRoot, IInterval interval, Configuration conf) throws RmesPropagationException {
        EffectivenessProcessorAlg2 pr = new EffectivenessProcessorAlg2();
        //camino 3: algoritmo 2
        RmesPropagation propagation = new RmesPropagation();
        propagation.propagate(ssRoot, interval, pr);
        return pr.getData();
    }

    //<editor-fold defaultstate="collapsed" desc="Algoritmo 2">
    private class EffectivenessProcessorAlg2 implements RmesPropagationChunkProcessor {

        /**
         * Filled chunk by chunk over one propagation; a node seen in several chunks keeps adding
         * to the same entry.
         */
        private EffectivenessCalculateData data = new EffectivenessCalculateData();

        public EffectivenessProcessorAlg2() {
        }

        /**
         * Each failure composite contributes its duration once per failure unit, scaled by that
         * unit's impact. Example: from 0 to 7200 gives 2 h, and a unit with impact 0.5 adds 1 h
         * under that unit's type.
         */
        @Override
        public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
            //Obtener o crear los datos del nodo
            EffectivenessCalculateDataTypes mdata = data.getSsToData().get(chunkNode);
            if (mdata == null) {
                mdata = new EffectivenessCalculateDataTypes();
                // The chunk node is cast to Subsystem, so chunks are expected to carry Subsystem
                // nodes; any other IMesNode fails here with a ClassCastException.
                data.getSsToData().put((Subsystem) chunkNode, mdata);
            }

            List<RmesFailureComposite> failures = chunkData.getFailures();
            for (RmesFailureComposite fail : failures) {
                int from = fail.getFrom();
                int to = fail.getTo();

                // from and to are in seconds, as the seconds-to-hours conversion implies.
                double durInHours = DurationUtil.getSecsToHours(to - from);

                List<RmesFailureUnit> units = fail.getUnits();
                for (RmesFailureUnit unit : units) {
                    // The hours go into the chunk node's entry, but each record names the unit's
                    // own node and failure mode as its source.
                    mdata.accumulate(unit.getType(), durInHours * unit.getImpact(), (Subsystem) unit.getNode(), unit.getFailureMode());
                }
            }
        }

        public EffectivenessCalculateData getData() {
            return data;
        }

    }//</editor-fold>

    /**
     * Reads every FailureType from the metric. Types flagged as MC are summed under the single key
     * "MC", and the rest are stored under their enum names. Example: two MC types of 1.5 h and 0.5
     * h give "MC" = 2.0. "MC" is written even when its total is 0.
     */
    public EffectivenessCalculateDataTypes calculateDataTypes(IMetric metric) {
        EffectivenessCalculateDataTypes ssData = new EffectivenessCalculateDataTypes();

        double mcTime = 0;
        FailureType[] fts = FailureType.values();
        for (FailureType ft : fts) {
            if (ft.isMc()) {
                //dejar el totalizado de los tiempos de MC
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
     * Snapshots the metric into per-type hours first, then builds the dataset without recording
     * KPI bar indexes.
     */
    public void updateDataset(EffectivenessReport report, Subsystem ss, IInterval interval, IMetric metric, boolean productionActive, OeeDataset dataset) {
        EffectivenessCalculateDataTypes typesData = calculateDataTypes(metric);

        updateDataset(report, ss, interval, typesData, productionActive, dataset, null);
    }

    public void updateDataset(EffectivenessReport report, Subsystem ss, IInterval interval, EffectivenessCalculateDataTypes typesData, boolean productionActive, OeeDataset dataset) {
        updateDataset(report, ss, interval, typesData, productionActive, dataset, null);
    }

    /**
     * Walks the report elements in order, with total holding the hours lost so far. Elements
     * before the first KPI still add their losses to total but add no points. Example: a 24 h
     * interval, a type loss of 4 h, then a variable of 0.9 gives a bar from 24 to 20, then a loss
     * of 2 h from 20 to 18.
     */
    public void updateDataset(EffectivenessReport report, Subsystem ss, IInterval interval, EffectivenessCalculateDataTypes typesData, boolean productionActive, OeeDataset dataset, List<Integer> barsToPaintList) {
        double calendarTime = interval.getDurInHours();
        double total = 0;
        // With production inactive, every point gets a factor of 1.
        double production = productionActive ? ss.getCapacidadProductiva() : 1;

        List<EffectivenessElement> elements = report.getReportElements();
        boolean addPoint = false;
        for (int i = 0; i < elements.size(); i++) {
            EffectivenessElement e = elements.get(i);

            // Once the first KPI is reached, addPoint stays true for every later element.
            if (!addPoint && e.equals(report.getFirstKpi())) {
                addPoint = true;
            }

            if (e.getType() == 0) {//KPI
                if (addPoint) {
                    // A KPI bar runs from 0 up to the hours that remain at that point.
                    dataset.addPoint(new OeePoint(e.getName(), 0, calendarTime - total, production, e.getType()));
                    if (barsToPaintList != null) {
                        // Records the index of the point just added, so the caller can tell which
                        // bars are KPIs.
                        barsToPaintList.add(dataset.getPoints().size() - 1);
                    }
                }
            } else if (e.getType() == 1) {//tipo
                EffectivenessType type = (EffectivenessType) e;
                String ttname = type.getShortName();

                // A type with no stored hours counts as 0 instead of failing.
                double typeTime = typesData.get(ttname);

                OeeFailureModeCatalog catalog = report.getData(ss).getCatalog(ttname);
                List<OeeFailureMode> failureModeList = catalog.getFailureModeList();
                for (OeeFailureMode oeefm : failureModeList) {
                    // Hours from the catalog's failure modes for this type are added on top of the
                    // calculated hours.
                    typeTime += oeefm.getTotalHours(interval);
                }

                if (addPoint) {
                    String name = productionActive ? Keys.get("Perdida_por") + " " + type.getShortName() : e.getName();
                    dataset.addPoint(new OeePoint(name, calendarTime - total, calendarTime - total - typeTime, production, e.getType()));
                }

                total += typeTime;
            } else if (e.getType() == 2) {//variable
                EffectivenessVar var = (EffectivenessVar) e;

                double varValue = report.getData(ss).getVarValue(var);
                // The variable's value is the fraction of the remaining time that is kept, so its
                // loss is the rest of that remaining time.
                double varTime = (calendarTime - total) * (1 - varValue);

                if (addPoint) {
                    String name = productionActive ? Keys.get("Perdida_por") + " " + e.getName() : e.getName();
                    dataset.addPoint(new OeePoint(name, calendarTime - total, calendarTime - total - varTime, production, e.getType()));
                }
                total += varTime;
            }
        }
    }

    /**
     * Divides the end of the last point by the end of the first; for example, 18 / 24 = 0.75. It
     * returns 0 when there are no points or when the first end is not positive.
     */
    public double calculateKpi(OeeDataset dataset) {
        List<OeePoint> points = dataset.getPoints();
        if (points.size() > 0) {
            double first = points.get(0).getEnd();
            double last = points.get(points.size() - 1).getEnd();
            return first > 0 ? last / first : 0;
        }
        return 0;
    }
}
