/*
 * Computes the KPI cluster tree in place. For each list-of-subsystems node under the root, it
 * first fills every unit node with metric data and then aggregates those units into the list node.
 * Each node's data holds one accumulated slot, written with index -1, plus one slot per reporting
 * interval, so every metric is computed for the accumulated interval and then for each interval.
 * Units are either single subsystems or subclusters whose child subsystems are aggregated first.
 * Finally each unit receives its list of times between failures from the reliability propagator
 * over the accumulated interval.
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
import java.util.List;

public final class KpiClusterCalculator {

  public static void calculate(KpiClusterCalculatorData input,Configuration configuration) throws CalculateException {
    KpiClusterRootNode rootNode = input.getRootNode();
    List<KpiClusterLosNode> losNodeList = rootNode.getChilds();
    for (int losIndex=0 ; losIndex<losNodeList.size() ; losIndex++) {
      KpiClusterLosNode losNode = losNodeList.get(losIndex);
      // Units must be processed first, because processLos aggregates the data that processUnits
      // stores on each unit node and reads it again when attaching the failure-time lists.
      processUnits(losNode, input,configuration);
      processLos(losNode, input);
    }
  }

  private static void processUnits(KpiClusterLosNode losNode,KpiClusterCalculatorData input,Configuration configuration) {
    KpiClusterUnitType unitType = input.getUnitType();
    switch (unitType) {
      case ELEMENT: processUnitsAsElements(losNode, input,configuration); break;
      case SUBCLUSTER: processUnitsAsSubclusters(losNode,input,configuration); break;
      // Any unit type other than these two stops the whole calculation with an unchecked
      // exception.
      default: throw new RuntimeException("Tipo no soportado: " + unitType);
    }
  }

  private static void processUnitsAsElements(KpiClusterLosNode losNode,KpiClusterCalculatorData input,Configuration configuration) {
    ISsPropagator propagator = input.getPropagator();
    IInterval acumInterval = input.getAcumInterval();
    List<IInterval> intervalList = input.getIntervalList();
    List<KpiClusterUnitNode> unitNodeList = losNode.getChilds();
    for (int ssIndex=0 ; ssIndex<unitNodeList.size() ; ssIndex++) {
      KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
      // A new data object sized to the interval count replaces any earlier result. With 3
      // intervals it receives four updates: index -1, then 0, 1 and 2.
      unitNode.setData(new KpiClusterNodeData(intervalList.size()));
      ISsMetric metric = MetricFactory.getMetric(configuration);
      metric.calculate(propagator, unitNode.getSubsystem(), acumInterval);
      unitNode.getData().update(metric,-1);
      for (int intvIndex=0 ; intvIndex<intervalList.size() ; intvIndex++) {
        // The propagation check does not depend on the interval. A subsystem without propagation
        // data therefore keeps only its accumulated figures, and none of its per-interval slots
        // are filled.
        PropagationData pdata = propagator.getData(unitNode.getSubsystem());
        if (pdata != null) {
          IInterval interval = intervalList.get(intvIndex);
          metric = MetricFactory.getMetric(configuration);
          metric.calculate(propagator, unitNode.getSubsystem(), interval);
          unitNode.getData().update(metric,intvIndex);
        }
      }
    }
  }

  private static void processUnitsAsSubclusters(KpiClusterLosNode losNode,KpiClusterCalculatorData input,Configuration configuration) {
    ISsPropagator propagator = input.getPropagator();
    IInterval acumInterval = input.getAcumInterval();
    List<IInterval> intervalList = input.getIntervalList();
    List<KpiClusterUnitNode> unitNodeList = losNode.getChilds();
    for (int ssIndex=0 ; ssIndex<unitNodeList.size() ; ssIndex++) {
      KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
      KpiClusterNodeData dataNode = new KpiClusterNodeData(intervalList.size());
      // The child nodes built here live only in childList and are never attached to the tree. Only
      // the aggregate of their figures is stored on the unit.
      List<Subsystem> childs = unitNode.getSubsystem().getChilds();
      List<KpiClusterUnitNode> childList = new ArrayList<KpiClusterUnitNode>();
      for (Subsystem child : childs) {
        KpiClusterUnitNode childNode = new KpiClusterUnitNode(child);
        KpiClusterNodeData childData = new KpiClusterNodeData(intervalList.size());
        ISsMetric metric = MetricFactory.getMetric(configuration);
        metric.calculate(propagator, child, acumInterval);
        childData.update(metric,-1);
        for (int intvIndex=0 ; intvIndex<intervalList.size() ; intvIndex++) {
          PropagationData pdata = propagator.getData(child);
          if (pdata != null) {
            IInterval interval = intervalList.get(intvIndex);
            metric = MetricFactory.getMetric(configuration);
            metric.calculate(propagator, child, interval);
            childData.update(metric,intvIndex);
          }
        }
        childNode.setData(childData);
        childList.add(childNode);
      }
      KpiClusterMetricType type = input.getMetricType();
      // One cluster metric instance is reused for the accumulated pass and for every interval.
      // Each calculate call is followed by the update that records its result into dataNode.
      KpiClusterMetric clusterMetric = KpiClusterMetricFactory.create(type);
      clusterMetric.calculate(childList,-1);
      dataNode.update(clusterMetric,-1);
      for (int intvIndex=0 ; intvIndex<intervalList.size() ; intvIndex++) {
        clusterMetric.calculate(childList,intvIndex);
        dataNode.update(clusterMetric,intvIndex);
      }
      unitNode.setData(dataNode);
    }
  }

  private static void processLos(KpiClusterLosNode losNode,KpiClusterCalculatorData input) {
    List<IInterval> intervalList = input.getIntervalList();
    KpiClusterMetricType type = input.getMetricType();
    losNode.setData(new KpiClusterNodeData(intervalList.size()));
    // Aggregates over the unit nodes, so they must already hold data for the same interval index.
    calculateLos(losNode, type,-1);
    for (int j=0 ; j<intervalList.size() ; j++) {
      calculateLos(losNode,type,j);
    }
    HRPropagator hrpropagator = input.getHrpropagator();
    calculateTbfLists(losNode, hrpropagator, input.getAcumInterval());
  }

  private static void calculateLos(KpiClusterLosNode losNode,KpiClusterMetricType type,int intvIndex) {
    List<KpiClusterUnitNode> unitNodeList = losNode.getChilds();
    KpiClusterMetric clusterMetric = KpiClusterMetricFactory.create(type);
    clusterMetric.calculate(unitNodeList,intvIndex);
    losNode.getData().update(clusterMetric,intvIndex);
  }

  private static void calculateTbfLists(KpiClusterLosNode losNode,HRPropagator propagator,IInterval interval) {
    SubsystemTbfListProcessor processor = new SubsystemTbfListProcessor();
    List<KpiClusterUnitNode> units = losNode.getChilds();
    for (KpiClusterUnitNode unit : units) {
      Subsystem ss = unit.getSubsystem();
      // Requires the reliability propagator to hold data for every unit subsystem. The failure
      // times are always taken over the accumulated interval, not per interval.
      List<IFailure> failures = propagator.getData(ss).getFailures();
      List<TbfData> tbfList = processor.getTbfList(failures,interval);
      unit.getData().setTbfList(tbfList);
    }
  }
  
}
