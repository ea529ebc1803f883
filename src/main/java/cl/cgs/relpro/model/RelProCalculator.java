/*
 * Builds the report results for one subsystem: Pareto rankings of failure downtime, availability
 * and usage per period, mean-time indicators, and optional indicators for two configured lists of
 * subsystems. The calculate method runs one failure propagation that feeds two inner chunk
 * processors. Those processors accumulate equivalent hours per originating subsystem, and
 * createParetoGenericData then ranks the totals. Availability and the optional indicators come
 * from propagations started at the chain root, read through one shared metric object once per
 * period. Mean-time results are stored on the context, while everything else is collected into a
 * RelProCalculatorData.
 */
package cl.cgs.relpro.model;

import cl.cgs.relpro.ui.RelProException;
import cl.cgs.relpro.ui.avail.RelProAvailUsageBean;
import cl.cgs.relpro.ui.optionalReports.RelProOptionalIndicatorsBean;
import cl.cgs.relpro.ui.pareto.RelProParetoSystemicReportData;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistCalculator;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistRelProIndicators;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterSimple;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.utilities.UtilitiesTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chain field can be replaced through setChain, which changes the root used for the
 * availability and mean-time propagations but not the chain the processors use for failure-mode
 * lookups.
 */
public final class RelProCalculator {

    private Chain chain;
    private Subsystem subsystem;
    private IInterval fullInterval;
    /**
     * Taken from the context at construction; availability is computed once per entry, so the bean
     * list has the same length and order as this list.
     */
    private List<HistoricPeriodData> periods;
    private RelProContext context;

    /**
     * The context must already hold the chain and periods. The interval is reported in the result
     * as the full interval and drives the availability propagation.
     */
    public RelProCalculator(RelProContext context, Subsystem subsystem, IInterval interval) {
        this.context = context;
        this.chain = context.getChain();
        this.periods = context.getPeriods();
        this.subsystem = subsystem;
        this.fullInterval = interval;
    }

    public Chain getChain() {
        return chain;
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public RelProCalculatorData calculate() throws RelProException {
        try {

            RelProCalculatorData data = new RelProCalculatorData();

            ParetoSystemicProcessor processor = new ParetoSystemicProcessor(subsystem);
            ParetoSystemicMfProcessor processorMf = new ParetoSystemicMfProcessor(subsystem);
            RmesPropagation propagation = new RmesPropagation();
            propagation.getVisitor().addProcessors(new RmesPropagationChunkProcessor[]{processor, processorMf});
            // Both processors sit on the same visitor, so a single propagation fills both maps. It
            // covers only the third period from the context, so the context needs at least three
            // periods or List.get throws IndexOutOfBoundsException.
            propagation.propagate(subsystem, context.getPeriods().get(2).getInterval());
            data.setFullInterval(fullInterval);
            // The maps are read only after propagate returns, since the ranking computes shares
            // from the final totals.
            data.setParetoSystemicDataList(createParetoGenericData(processor.getMap()));
            List<RelProParetoSystemicReportData> list = createParetoGenericData(processorMf.getMap());
            data.setListParetoFMData(list);

            // calculo de la disp y utilizacion
            ISsPropagator propagatorAvail = PropagatorFactory.createPropagator();
            // Propagates from the chain root over the full interval; the per-period metric calls
            // below then evaluate only the subsystem.
            propagatorAvail.propagate(chain.getRootSubsystem(), fullInterval);
            ISsMetric metric = MetricFactory.getMetric();
            List<RelProAvailUsageBean> beans = new ArrayList<RelProAvailUsageBean>();
            for (int i = 0; i < periods.size(); i++) {
                IInterval intv = periods.get(i).getInterval();
                // The one metric object is reused, so its getters are read right after each
                // calculate call, before the next call changes them.
                metric.calculate(propagatorAvail, subsystem, intv);
                double avail = metric.getAvailability();
                double usage = metric.getUsage();
                double coef = metric.getCoeficienteDeMarcha();
                beans.add(new RelProAvailUsageBean(avail, usage, coef));
            }
            data.setRelProAvailUsageBeans(beans);

            // MTT
            IInterval fullIntervalMeanTimes = context.getFullIntervalMeanTimes();
            List<IInterval> intervalListMeanTimes = context.getIntervalListMeanTimes();
            // A separate propagator keeps the mean-time interval apart from propagatorAvail.
            ISsPropagator propagatorMTT = PropagatorFactory.createPropagator();
            propagatorMTT.propagate(chain.getRootSubsystem(), fullIntervalMeanTimes);
            // The full interval and its sub-interval list are passed together, so both must come
            // from the context's mean-time settings.
            PluginCalculatorPeriodData meanTimesData = new MeanTimesHistCalculator().calculate(propagatorMTT, chain, new IntervalCutterSimple(fullIntervalMeanTimes, intervalListMeanTimes), MeanTimesHistRelProIndicators.getInstance());
            // Stored on the context rather than in the returned data object, so callers read mean
            // times from the context after calculate.
            context.setMeanTimesData(meanTimesData);

            // Equipos Criticos
            if (context.isIncludedCritEquip()) {

                // Re-propagates the same propagator over the critical-equipment interval. This
                // comes after the availability beans are built, because those beans read the
                // earlier propagation.
                propagatorAvail.propagate(chain.getRootSubsystem(), context.getFullIntervalCritEquip());
                HashMap<Subsystem, List<RelProOptionalIndicatorsBean>> mapCritEquipData = new HashMap<Subsystem, List<RelProOptionalIndicatorsBean>>();
                List<HistoricPeriodData> listPeriodsCrit = context.getPeriodsMeanTimesCritEquip();

                // Each listed subsystem gets one bean per critical-equipment period, in period
                // order, holding its availability, mtbf and mttr values.
                for (Subsystem ss : context.getListCritEquip()) {

                    List<RelProOptionalIndicatorsBean> listCritEquipBeans = new ArrayList<RelProOptionalIndicatorsBean>();

                    for (int i = 0; i < listPeriodsCrit.size(); i++) {
                        IInterval intv = listPeriodsCrit.get(i).getInterval();
                        metric.calculate(propagatorAvail, ss, intv);
                        double avail = metric.getAvailability();
                        double mtbf = metric.getMtbf();
                        double mttr = metric.getMttr();

                        RelProOptionalIndicatorsBean bean = new RelProOptionalIndicatorsBean(avail, mtbf, mttr);
                        listCritEquipBeans.add(bean);
                    }
                    // A subsystem listed twice keeps only the beans of its last pass, since put
                    // replaces the earlier list.
                    mapCritEquipData.put(ss, listCritEquipBeans);
                }
                data.setDataCritEquip(mapCritEquipData);
            }

            // Bad Actors
            if (context.isIncludedBadActors()) {

                // Re-propagates over the bad-actors interval, replacing whatever the
                // critical-equipment section left in the propagator.
                propagatorAvail.propagate(chain.getRootSubsystem(), context.getFullIntervalBadActors());
                HashMap<Subsystem, List<RelProOptionalIndicatorsBean>> mapBadActorsData = new HashMap<Subsystem, List<RelProOptionalIndicatorsBean>>();
                List<HistoricPeriodData> listPeriodsBadActors = context.getPeriodsMeanTimesBadActors();

                for (Subsystem ss : context.getListBadActors()) {

                    List<RelProOptionalIndicatorsBean> listBadActorsBeans = new ArrayList<RelProOptionalIndicatorsBean>();

                    for (int i = 0; i < listPeriodsBadActors.size(); i++) {
                        IInterval intv = listPeriodsBadActors.get(i).getInterval();
                        metric.calculate(propagatorAvail, ss, intv);
                        double avail = metric.getAvailability();
                        double mtbf = metric.getMtbf();
                        double mttr = metric.getMttr();

                        RelProOptionalIndicatorsBean bean = new RelProOptionalIndicatorsBean(avail, mtbf, mttr);
                        listBadActorsBeans.add(bean);
                    }
                    mapBadActorsData.put(ss, listBadActorsBeans);
                }
                // Left unset when the option is off, so getDataBadActors then returns null.
                data.setDataBadActors(mapBadActorsData);
            }

            return data;
        } catch (RmesPropagationException ex) {
            throw new RelProException("Error al calcular", ex);
        } catch (PropagationException ex) {
            throw new RelProException("Error al calcular", ex);
        } catch (VisitException ex) {
            throw new RelProException("Error al calcular", ex);
        }
    }

    /**
     * Collects failure downtime seen at the analysed subsystem for every failure type, grouped by
     * the subsystem each failure unit is attributed to.
     */
    private class ParetoSystemicProcessor implements RmesPropagationChunkProcessor {

        private Subsystem root;
        private Map<Subsystem, RelProParetoSystemicReportData> map;

        private ParetoSystemicProcessor(Subsystem root) {
            this.root = root;
            this.map = new HashMap<Subsystem, RelProParetoSystemicReportData>();
        }

        @Override
        public void processChunk(IMesNode node, RmesPropagationData data, IInterval interval) {
            // Every node passed in is assumed to be a Subsystem; the cast throws
            // ClassCastException otherwise.
            Subsystem ss = (Subsystem) node;
            // Only chunks for the analysed subsystem count; chunks for other nodes in the
            // propagation are ignored.
            if (!ss.equals(root))
                return;
            List<RmesFailureComposite> failures = data.getFailures();
            for (RmesFailureComposite fail : failures) {
                List<RmesFailureUnit> units = fail.getUnits();
                for (RmesFailureUnit unit : units) {
                    Subsystem orNode = (Subsystem) unit.getNode();
                    // The entry is created the first time a subsystem appears, so each originating
                    // subsystem has one accumulator however many units point to it.
                    if (!map.containsKey(orNode))
                        map.put(orNode, new RelProParetoSystemicReportData(orNode));
                    RelProParetoSystemicReportData pd = map.get(orNode);
                    // Equivalent hours weight the failure duration by the unit's impact; for
                    // example, impact 0.5 on a 4-hour failure adds 2 hours.
                    double durEq = unit.getImpact() * fail.getDurInHours();

                    String fmid = unit.getTuple().getFailureModeId();
                    FailureModeRf fm;
                    // The id must not be null, since equals is called on it. The id "varios" gets
                    // a fresh FailureModeRf built from that id; any other id is looked up through
                    // the context's chain for the originating subsystem.
                    if (fmid.equals("varios")) {
                        fm = new FailureModeRf("varios", "varios");
                    } else {
                        fm = context.getChain().getSimocaManager().getFailureMode(fmid, orNode);
                    }

                    pd.accumulate(unit.getType(), fm, durEq);
                }
            }
        }

        public Map<Subsystem, RelProParetoSystemicReportData> getMap() {
            return map;
        }
    }

    /**
     * Same accumulation as ParetoSystemicProcessor, restricted to failure units whose type string
     * is among the selected consequence types.
     */
    private class ParetoSystemicMfProcessor implements RmesPropagationChunkProcessor {

        private Subsystem root;
        private Set<String> selectedTypes;
        private Map<Subsystem, RelProParetoSystemicReportData> map;

        private ParetoSystemicMfProcessor(Subsystem root) {
            this.root = root;
            this.map = new HashMap<Subsystem, RelProParetoSystemicReportData>();
            // The selected-type set is fetched once here, when calculate builds the processor.
            this.selectedTypes = context.getOptionsConsecuence().getSelectedTypes();
        }

        @Override
        public void processChunk(IMesNode node, RmesPropagationData data, IInterval interval) {
            Subsystem ss = (Subsystem) node;
            if (!ss.equals(root))
                return;
            List<RmesFailureComposite> failures = data.getFailures();
            for (RmesFailureComposite fail : failures) {
                List<RmesFailureUnit> units = fail.getUnits();
                for (RmesFailureUnit unit : units) {

                    FailureType type = unit.getType();
                    String typeStr = UtilitiesTypes.getTypeStr(type);
                    // Units whose type is not selected are skipped entirely, so they create no map
                    // entry and add no hours.
                    if (selectedTypes.contains(typeStr)) {


                        Subsystem orNode = (Subsystem) unit.getNode();
                        if (!map.containsKey(orNode))
                            map.put(orNode, new RelProParetoSystemicReportData(orNode));
                        RelProParetoSystemicReportData pd = map.get(orNode);
                        // Same impact-weighted hours as the unfiltered processor.
                        double durEq = unit.getImpact() * fail.getDurInHours();

                        String fmid = unit.getTuple().getFailureModeId();
                        FailureModeRf fm;
                        if (fmid.equals("varios")) {
                            fm = new FailureModeRf("varios", "varios");
                        } else {
                            fm = context.getChain().getSimocaManager().getFailureMode(fmid, orNode);
                        }


                        pd.accumulate(unit.getType(), fm, durEq);
                    }
                }
            }
        }

        public Map<Subsystem, RelProParetoSystemicReportData> getMap() {
            return map;
        }
    }

    /**
     * Turns an accumulator map into a list ranked by total hours, largest first, and fills in each
     * entry's share and cumulative share; the entries are changed in place.
     */
    private List<RelProParetoSystemicReportData> createParetoGenericData(Map<Subsystem, RelProParetoSystemicReportData> map) {
        List<RelProParetoSystemicReportData> dataList = new ArrayList<RelProParetoSystemicReportData>(map.values());
        Collections.sort(dataList, new Comparator<RelProParetoSystemicReportData>() {

            @Override
            public int compare(RelProParetoSystemicReportData o1, RelProParetoSystemicReportData o2) {
                // Negating the comparison gives descending order.
                return -Double.compare(o1.getTotalHours(), o2.getTotalHours());
            }
        });

        // Shares are taken against the sum over all entries; for example, totals 6, 3 and 1 give
        // shares 0.6, 0.3 and 0.1, and cumulative shares 0.6, 0.9 and 1.0.
        double bigTotal = 0;
        for (RelProParetoSystemicReportData data : dataList) {
            bigTotal += data.getTotalHours();
        }

        for (RelProParetoSystemicReportData data : dataList) {
            // A zero or negative grand total sets every share to 0 instead of dividing by it.
            data.setPer(bigTotal > 0 ? (data.getTotalHours() / bigTotal) : 0);
        }

        // Accumulating after the sort makes the cumulative share follow the ranking; an empty map
        // yields an empty list.
        double perAccum = 0d;
        for (RelProParetoSystemicReportData data : dataList) {
            perAccum += data.getPer();
            data.setPerAccum(perAccum);
        }
        return dataList;
    }
}
