package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.calculators.oee.OeeDataset;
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

/**
 * Turns propagated failure data into per-subsystem time per failure type. The single metric
 * instance is reused for every calculation, so instances must not be shared across threads.
 */
public class EffectivenessCalculator {


    private static final transient PluginLogger LOG = PluginServices.getLogger(EffectivenessCalculator.class);
    final ISsMetric metric;


    public EffectivenessCalculator() {
        metric = MetricFactory.getMetric();
    }

    public EffectivenessCalculator(final Configuration conf) {
        metric = MetricFactory.getMetric(conf);
    }

    /**
     *
     * @param ssRoot subtree root (starting point for complete propagation whithin such subtree)
     * @param ss subtree root for calculation
     * @param interval time interval for propagating and calculating
     * @return metric.calculate for ss
     * @throws PropagationException
     */
    public EffectivenessCalculateData calculateDataSingle(final Subsystem ssRoot, final Subsystem ss, final IInterval interval) throws PropagationException {
        // Propagates from ssRoot while calculating only ss, so ss should lie inside the ssRoot
        // subtree for its data to be present.
        final ISsPropagator propagator = PropagatorFactory.createPropagator();
        propagator.propagate(ssRoot, interval);
        return calculateDataSingle(propagator, ss, interval);
    }

    /**
     *
     * @param propagator previously propagated propagator
     * @param ss subtree root for calculation
     * @param interval time interval for calculating
     * @return metric.calculate for ss
     * @throws PropagationException
     */
    public EffectivenessCalculateData calculateDataSingle(final ISsPropagator propagator, final Subsystem ss, final IInterval interval) throws PropagationException {
        // (1) calculate
        metric.calculate(propagator, ss, interval);

        // (2) data post
        final EffectivenessCalculateData cdata = new EffectivenessCalculateData();
        // Must be read immediately after calculate, since the next calculate overwrites the shared
        // metric.
        final EffectivenessCalculateDataTypes ssData = calculateDataTypes(metric);
        cdata.put(ss, ssData);

        return cdata;
    }


    /**
     *
     * @param ssRoot subtree root (propagating starting point calculation)
     * @param interval interval
     * @param conf configuration used to create the propagator
     * @return effectiveness calcs (a metric calculates for each ss of the subtree)
     * @throws PropagationException
     */
    public EffectivenessCalculateData calculateData(final Subsystem ssRoot, final IInterval interval, final Configuration conf) throws PropagationException {
        // (1) propagate
        final ISsPropagator propagator = PropagatorFactory.createPropagator(conf);
        propagator.propagate(ssRoot, interval);

        // (2) calculate for each ss of the subtree
        return calculateData(ssRoot, propagator, interval, conf);
    }

    /**
     *
     * @param ssRoot subtree root (propagating starting point calculation)
     * @param propagator propagator (previously created and properly propagated data)
     * @param interval interval
     * @param conf unused
     * @return effectiveness calcs (a metric calculates for each ss of the subtree)
     * @throws PropagationException
     */
    public EffectivenessCalculateData calculateData(final Subsystem ssRoot, final ISsPropagator propagator, final IInterval interval, final Configuration conf) throws PropagationException {
        final EffectivenessCalculateData cdata = new EffectivenessCalculateData();


        // (1) "visit", calculate and data for each visited ss
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override public void visit(Subsystem ss) {

                // (2) calculate
                metric.calculate(propagator, ss, interval);

                // (3) data for post
                final EffectivenessCalculateDataTypes ssData = calculateDataTypes(metric);
                cdata.put(ss, ssData);
            }
        });

        return cdata;
    }

    /**
     * @param ssFiltred subsystems to calculate
     * @param propagator propagator (previously created and properly propagated data)
     * @param interval interval
     * @param conf unused
     * @return effectiveness calcs (a metric calculates for each filtered ss)
     * @throws PropagationException
     */
    public EffectivenessCalculateData calculateDataFiltred(final List<Subsystem> ssFiltred, final ISsPropagator propagator, final IInterval interval, final Configuration conf) throws PropagationException {

        final EffectivenessCalculateData cdata = new EffectivenessCalculateData();

        // An empty list yields empty data; a subsystem listed twice is recalculated and its entry
        // replaced.
        for(final Subsystem ss : ssFiltred) {
            // (1) calculate
            metric.calculate(propagator, ss, interval);

            // (2) data for post
            final EffectivenessCalculateDataTypes ssData = calculateDataTypes(metric);
            cdata.put(ss, ssData);

        }

        return cdata;
    }

    /**
     * alt-2 based propagation!
     *
     * @param ssRoot subtree root (propagating starting point calculation)
     * @param interval interval
     * @param conf unused
     * @return effectiveness calcs (accumulated for each propagated ss chunk)
     * @throws RmesPropagationException
     */
    public EffectivenessCalculateData calculateDataAlg2(final Subsystem ssRoot, final IInterval interval, final Configuration conf) throws RmesPropagationException {

        // (1) (r) propagation chunk processor
        final EffectivenessProcessorAlg2 pr = new EffectivenessProcessorAlg2();

        // (2) (r) propagation
        final RmesPropagation propagation  = new RmesPropagation();

        // (3) (r) propagate and storing
        propagation.propagate(ssRoot, interval, pr);

        return pr.getData();
    }

    /**
     * Accumulates directly from chunk failures instead of the metric, one entry per chunk node.
     */
    private class EffectivenessProcessorAlg2 implements RmesPropagationChunkProcessor
    {

      private EffectivenessCalculateData data;

      public EffectivenessProcessorAlg2() {
        data = new EffectivenessCalculateData();
      }

      @Override
      public void processChunk(final IMesNode chunkNode, final RmesPropagationData chunkData, final IInterval chunkIntv) {

        // (1) ss chunk find; created on first use
        EffectivenessCalculateDataTypes mdata = (EffectivenessCalculateDataTypes)data.getSsToData().get(chunkNode);
        // The lookup key is an IMesNode while the put casts to Subsystem, so chunk nodes must be
        // Subsystems or the cast throws.
        if(mdata == null) {
          mdata = new EffectivenessCalculateDataTypes();
          data.getSsToData().put((Subsystem)chunkNode, mdata);
        }

        // (2) chunk failures -> accumulated time
        final List<RmesFailureComposite> failures = chunkData.getFailures();
        for(final RmesFailureComposite fail : failures) {
          final int from = fail.getFrom();
          final int to = fail.getTo();
          // Chunk bounds are in seconds; for example 0 to 5400 gives 1.5 hours, which is then
          // weighted by each unit's impact.
          final double durInHours = DurationUtil.getSecsToHours(to - from);

          final List<RmesFailureUnit> units = fail.getUnits();
          for (final RmesFailureUnit unit : units)
            mdata.accumulate(unit.getType(), durInHours * unit.getImpact(), (Subsystem) unit.getNode(), unit.getFailureMode());
        }
      }

      public EffectivenessCalculateData getData() { return data; }
    }

    /**
     *
     * @param metric metric already calculated for a ss
     * @return time per failure type for that ss (MC types summed under "MC")
     */
    public EffectivenessCalculateDataTypes calculateDataTypes(final IMetric metric) {
        // Every non-MC type gets its own entry, even at zero time; all MC types collapse into a
        // single "MC" total.
        final EffectivenessCalculateDataTypes ssData = new EffectivenessCalculateDataTypes();

        double mcTime = 0d;
        final FailureType []fts = FailureType.values();
        for(final FailureType ft : fts)
            if(ft.isMc())
                mcTime += metric.getTime(ft);
            else {
                final double time = metric.getTime(ft);
                ssData.put(ft.name(), time);
            }

        ssData.put("MC", mcTime);

        return ssData;
    }

    public void updateDataset(final EffectivenessReport report, final Subsystem ss, final IInterval interval, final IMetric metric, final boolean productionActive, final OeeDataset dataset) {
        final EffectivenessCalculateDataTypes typesData = calculateDataTypes(metric);
        updateDataset(report, ss, interval, typesData, productionActive, dataset, null);
    }

    public void updateDataset(final EffectivenessReport report, final Subsystem ss, final IInterval interval, final  EffectivenessCalculateDataTypes typesData, final boolean productionActive, final OeeDataset dataset) {
        updateDataset(report, ss, interval, typesData, productionActive, dataset, null);
    }

    public void updateDataset(final EffectivenessReport report, final Subsystem ss, final IInterval interval, final  EffectivenessCalculateDataTypes typesData, final boolean productionActive, final OeeDataset dataset, final List<Integer> barsToPaintList) {
    }


    /**
     * Builds a waterfall: each TYPE takes typeTime off the running remaining time, and each KPI
     * plots that remainder. Points begin at the first KPI, but earlier types still count toward
     * total. Example: calendarTime 24 with types of 2 and 3 hours gives KPIs at 24, then 22 and
     * 19.
     */
    public void updateDatasetForRmesServiceKpiClusterEffectiveness(final EffectivenessReport report, final double calendarTime, final EffectivenessCalculateDataTypes typesData, final OeeDataset dataset) {
        double total = 0d; // calculate diference in order to show losses outage
        final boolean productionActive = false;
        final double production = 1d;

        final List<EffectivenessElement> elements = report.getReportElements();
        boolean addPoint = false;
        for(int i=0; i< elements.size(); i++) {
            final EffectivenessElement e = elements.get(i);

            if(!addPoint && e.equals(report.getFirstKpi()))
                addPoint = true;

            if(e.getType() == EffectivenessElement.KPI) {
              if(addPoint) {
                OeePoint oeePoint = new OeePoint(e.getName(), 0d, calendarTime - total, production, e.getType());
                oeePoint.setCode(e.getCode());
                dataset.addPoint(oeePoint);
              }
            }
            else
            if(e.getType() == EffectivenessElement.TYPE) {
              EffectivenessType type = (EffectivenessType)e;
              final String ttname = type.getCode();
              // Type codes must be present in typesData, which calculateDataTypes guarantees for
              // non-MC names and "MC".
              double typeTime = typesData.get(ttname);

              if(addPoint) {
                String name = productionActive ? Keys.get("Perdida_por") + " " + type.getShortName() : e.getName();
                final OeePoint oeePoint = new OeePoint(name, calendarTime - total, calendarTime - total - typeTime, production, e.getType());
                oeePoint.setCode(ttname);
                dataset.addPoint(oeePoint);
              }
                total += typeTime;
            } else
            if(e.getType() == EffectivenessElement.VAR) {
                // Note: vars add no point
            }
        }
    }


    /**
     * Ratio of the last point's end to the first point's end, such as 19/24 ≈ 0.79. Returns 0 when
     * there are no points or the first end is not positive, which avoids division by zero.
     */
    public double calculateKpi(final OeeDataset dataset) {
        final List<OeePoint> points = dataset.getPoints();
        if(points.size() > 0) {
            final double first = points.get(0).getEnd();
            final double last = points.get(points.size() - 1).getEnd();
            return first > 0 ? last / first : 0d;
        }

        return 0d;
    }

}
