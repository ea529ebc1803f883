/*
 * Computes KPI cluster metrics over a tree of root, list-of-subsystems (LOS) nodes and unit nodes,
 * filling each node's data for the accumulated interval (index -1) and for each interval of the
 * input list (indices 0..n-1). For each LOS node, processUnits first gives every unit its data,
 * either by measuring its subsystem directly or by aggregating its child subsystems. processLos
 * then aggregates those units into the LOS node and attaches time-between-failure lists to the
 * units. This order is required because both LOS aggregation and the TBF step read and write the
 * data objects that processUnits creates on the units.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.calculators.reliability.SubsystemTbfListProcessor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KpiClusterCalculator {

    /**
     * LOS nodes are handled one at a time in list order, each finished (units, then LOS) before
     * the next starts; a root without children changes nothing.
     */
    public static void calculate(KpiClusterCalculatorData input, Configuration conf) throws CalculateException {
        KpiClusterRootNode rootNode = input.getRootNode();
        List<KpiClusterLosNode> losNodeList = rootNode.getChilds();
        for (int losIndex = 0; losIndex < losNodeList.size(); losIndex++) {
            KpiClusterLosNode losNode = losNodeList.get(losIndex);
            processUnits(losNode, input, conf);
            processLos(losNode, input, conf);
        }
    }

    private static void processUnits(KpiClusterLosNode losNode, KpiClusterCalculatorData input, Configuration configuration)
    {
        KpiClusterUnitType unitType = input.getUnitType();
        // A unit type other than ELEMENT or SUBCLUSTER ends the whole calculation with a
        // RuntimeException, and a null type fails at the switch itself.
        switch (unitType) {
            case ELEMENT:
                processUnitsAsElements(losNode, input, configuration);
                break;
            case SUBCLUSTER:
                processUnitsAsSubclusters(losNode, input, configuration);
                break;
            default: {
                throw new RuntimeException("Tipo no soportado: "+unitType);
            }
        }
    }

    private static void processUnitsAsElements(KpiClusterLosNode losNode, KpiClusterCalculatorData input, Configuration conf)
    {
        ISsPropagator propagator = input.getPropagator();
        IInterval acumInterval = input.getAcumInterval();
        List<IInterval> intervalList = input.getIntervalList();
        List<KpiClusterUnitNode> unitNodeList = losNode.getChilds();
        for (int ssIndex = 0; ssIndex < unitNodeList.size(); ssIndex++) {
            KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
            // Each unit gets a fresh data object sized to the interval list, replacing earlier
            // data; with two intervals it holds slots 0 and 1 plus the accumulated slot -1.
            unitNode.setData(new KpiClusterNodeData(intervalList.size()));
            ISsMetric metric = MetricFactory.getMetric(conf);
            // The accumulated metric is computed and stored under -1 for every unit, whether or
            // not the propagator holds data for its subsystem.
            metric.calculate(propagator, unitNode.getSubsystem(), acumInterval);
            unitNode.getData().update(metric, -1);
            for (int intvIndex = 0; intvIndex < intervalList.size(); intvIndex++) {

                PropagationData pdata = propagator.getData(unitNode.getSubsystem());

                // Per-interval metrics are calculated only when the propagator has propagation
                // data for the subsystem; otherwise those slots stay as the new data object left
                // them. The lookup depends only on the subsystem, so it gives the same answer on
                // every pass.
                if (pdata != null) {
                    IInterval interval = intervalList.get(intvIndex);

                    // A new metric from the factory is used for each interval, so each update
                    // receives its own instance.
                    metric = MetricFactory.getMetric(conf);
                    metric.calculate(propagator, unitNode.getSubsystem(), interval);
                    unitNode.getData().update(metric, intvIndex);
                }
            }
        }
    }

    private static void processUnitsAsSubclusters(KpiClusterLosNode losNode, KpiClusterCalculatorData input, Configuration conf)
    {
        ISsPropagator propagator = input.getPropagator();
        IInterval acumInterval = input.getAcumInterval();
        List<IInterval> intervalList = input.getIntervalList();
        List<KpiClusterUnitNode> unitNodeList = losNode.getChilds();

        for (int ssIndex = 0; ssIndex < unitNodeList.size(); ssIndex++) {
            KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
            KpiClusterNodeData dataNode = new KpiClusterNodeData(intervalList.size());

            // The unit's subsystem is treated as a cluster: each direct child is measured like an
            // element unit and wrapped in a temporary node that is never added to the tree, so
            // only the aggregate is kept on the unit.
            List<Subsystem> childs = unitNode.getSubsystem().getChilds();
            List<KpiClusterUnitNode> childList = new ArrayList<KpiClusterUnitNode>();
            for(Subsystem child : childs)
            {
                KpiClusterUnitNode childNode = new KpiClusterUnitNode(child);

                KpiClusterNodeData childData = new KpiClusterNodeData(intervalList.size());
                ISsMetric metric = MetricFactory.getMetric(conf);
                metric.calculate(propagator, child, acumInterval);
                childData.update(metric, -1);

                for (int intvIndex = 0; intvIndex < intervalList.size(); intvIndex++) {

                    PropagationData pdata = propagator.getData(child);

                    if (pdata != null) {
                        IInterval interval = intervalList.get(intvIndex);

                        metric = MetricFactory.getMetric(conf);
                        metric.calculate(propagator, child, interval);
                        childData.update(metric, intvIndex);
                    }
                }

                childNode.setData(childData);
                childList.add(childNode);
            }

            KpiClusterMetricType type = input.getMetricType();
            KpiClusterMetric clusterMetric = KpiClusterMetricFactory.create(type);

            // The children are aggregated with the cluster metric chosen by the input metric type,
            // first for the accumulated interval and then per interval index, each time with a new
            // metric instance; a subsystem without children yields an empty list here.
            clusterMetric.calculate(childList, -1, conf);
            dataNode.update(clusterMetric, -1);

            for(int intvIndex=0; intvIndex< intervalList.size(); intvIndex++)
            {
                clusterMetric = KpiClusterMetricFactory.create(type);

                clusterMetric.calculate(childList, intvIndex, conf);
                dataNode.update(clusterMetric, intvIndex);
            }

            // The data is attached only after all its slots are filled.
            unitNode.setData(dataNode);
        }
    }

    private static void processLos(KpiClusterLosNode losNode, KpiClusterCalculatorData input, Configuration conf)
    {
        List<IInterval> intervalList = input.getIntervalList();
        KpiClusterMetricType type = input.getMetricType();

        // The LOS data object must exist before calculateLos, which updates it in place; it is
        // recreated on every call, so earlier LOS results are replaced.
        losNode.setData(new KpiClusterNodeData(intervalList.size()));

        // Aggregation runs once for the accumulated interval and once per interval index, always
        // over the unit data that processUnits filled.
        calculateLos(losNode, type,-1, conf);
        for(int j=0; j<intervalList.size(); j++)
            calculateLos(losNode, type, j, conf);

        //se obtienen las listas de tbf
        HRPropagator hrpropagator = input.getHrpropagator();
        // TBF lists are built for the accumulated interval only, not for the individual intervals.
        calculateTbfLists(losNode, hrpropagator, input.getAcumInterval());
    }

    private static void calculateLos(KpiClusterLosNode losNode, KpiClusterMetricType type, int intvIndex, Configuration conf)
    {
        List<KpiClusterUnitNode> unitNodeList = losNode.getChilds();
        KpiClusterMetric clusterMetric = KpiClusterMetricFactory.create(type);
        clusterMetric.calculate(unitNodeList, intvIndex, conf);
        losNode.getData().update(clusterMetric, intvIndex);
    }

    //Calcula las listas de TBF para cada elemento, recordar que el nivel mas bajo del arbol
    //puede ser ELEMENT o SUBCLUSTER
    private static void calculateTbfLists(KpiClusterLosNode losNode, HRPropagator propagator, IInterval interval)
    {
        SubsystemTbfListProcessor processor = new SubsystemTbfListProcessor();
        List<KpiClusterUnitNode> units = losNode.getChilds();
        for(KpiClusterUnitNode unit : units)
        {
            //por cada elemento, se saca el data y de ahi la lista de propagacion
            Subsystem ss = unit.getSubsystem();
            // Without an HR propagator every unit gets an empty TBF list; with one, the failures
            // recorded for the unit's subsystem are turned into TBF data for the given interval by
            // a processor shared by all units of this LOS.
            if(propagator != null)
            {
                List<IFailure> failures = propagator.getData(ss).getFailures();
                List<TbfData> tbfList = processor.getTbfList(failures, interval);
                unit.getData().setTbfList(tbfList);
            }
            else
            {
                unit.getData().setTbfList(Collections.EMPTY_LIST);
            }
        }
    }


}
