/*
 * Singleton, non-percentual indicator with symbol TAF whose value for a metric is the physical
 * available time from that metric's support object. getInstance creates the instance on the first
 * call and returns the same one afterwards. getIndex gives the fixed index 147, and the descriptor
 * name is the class name.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class AvailTimeFisIndicator extends AIndicator {
  
  public static AvailTimeFisIndicator instance;
  
  public static AvailTimeFisIndicator getInstance() {
    instance = instance==null ? new AvailTimeFisIndicator() : instance;
    return instance;
  } 
  
  private AvailTimeFisIndicator() {
    name = Keys.get("Tiempo_Disponible_Fisico");
    fullname = Keys.get("Tiempo_Disponible_Fisico");
    symbol = "TAF";
    percentual = false;
  }

  @Override
  public double getValue(IMetric metric) {
    return metric.getMetricSupport().getAvailTimeFisica();
  }

  @Override
  public int getIndex() {
    return 147;
  }

  @Override
  public String getDescriptorName() {
    return getClass().getName();
  }
  
}
