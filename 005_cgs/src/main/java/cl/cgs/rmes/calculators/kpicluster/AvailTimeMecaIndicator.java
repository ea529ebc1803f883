/*
 * Singleton, non-percentual indicator with symbol TAM whose value for a metric is the mechanical
 * available time from that metric's support object. getInstance creates the instance on the first
 * call and returns the same one afterwards. getIndex gives the fixed index 116, and the descriptor
 * name is the class name.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class AvailTimeMecaIndicator extends AIndicator {
  
  public static AvailTimeMecaIndicator instance;
  
  public static AvailTimeMecaIndicator getInstance() {
    instance = instance==null ? new AvailTimeMecaIndicator() : instance;
    return instance;
  } 
  
  private AvailTimeMecaIndicator() {
    name = Keys.get("Tiempo_Disponible_Mecanico");
    fullname = Keys.get("Tiempo_Disponible_Mecanico");
    symbol = "TAM";
    percentual = false;
  }

  @Override
  public double getValue(IMetric metric) {
    return metric.getMetricSupport().getAvailTimeMecanica();
  }

  @Override
  public int getIndex() {
    return 116;
  }

  @Override
  public String getDescriptorName() {
    return getClass().getName();
  }
  
}
