/*
 * Carries the inputs read by KpiClusterCalculator.calculate: the root of the node tree, the
 * subsystem and reliability propagators, the accumulated interval, the list of reporting intervals
 * and the metric type used to aggregate. Every field starts null except the unit type. The root,
 * the interval list and the reliability propagator must be set before calculating, because the
 * calculator dereferences them directly.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.List;

public class KpiClusterCalculatorData {

  private ISsPropagator propagator;
  private HRPropagator hrpropagator;
  private KpiClusterRootNode rootNode;
  private IInterval acumInterval;
  private List<IInterval> intervalList;
  private KpiClusterMetricType metricType;
  /**
   * Defaults to single-subsystem units. SUBCLUSTER makes the calculator aggregate each unit's
   * child subsystems instead.
   */
  private KpiClusterUnitType unitType = KpiClusterUnitType.ELEMENT;

  public ISsPropagator getPropagator() {
    return propagator;
  }

  public void setPropagator(ISsPropagator propagator) {
    this.propagator = propagator;
  }

  public HRPropagator getHrpropagator() {
    return hrpropagator;
  }

  public void setHrpropagator(HRPropagator hrpropagator) {
    this.hrpropagator = hrpropagator;
  }

  public KpiClusterRootNode getRootNode() {
    return rootNode;
  }

  public void setRootNode(KpiClusterRootNode rootNode) {
    this.rootNode = rootNode;
  }

  public IInterval getAcumInterval() {
    return acumInterval;
  }

  public void setAcumInterval(IInterval acumInterval) {
    this.acumInterval = acumInterval;
  }

  public List<IInterval> getIntervalList() {
    return intervalList;
  }

  public void setIntervalList(List<IInterval> intervalList) {
    this.intervalList = intervalList;
  }

  public KpiClusterMetricType getMetricType() {
    return metricType;
  }

  public void setMetricType(KpiClusterMetricType type) {
    this.metricType = type;
  }

  public KpiClusterUnitType getUnitType() {
    return unitType;
  }

  public void setUnitType(KpiClusterUnitType unitType) {
    this.unitType = unitType;
  }

}
