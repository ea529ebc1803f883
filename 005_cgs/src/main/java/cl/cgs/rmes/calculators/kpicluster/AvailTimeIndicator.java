/*
 * Singleton, non-percentual indicator with symbol TA whose value for a metric is the available
 * time from that metric's support object. getInstance creates the instance on the first call and
 * returns the same one afterwards. getIndex gives the fixed index 89, and the descriptor name is
 * the class name.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class AvailTimeIndicator extends AIndicator {
  
  public static AvailTimeIndicator instance;
  
  public static AvailTimeIndicator getInstance() {
    instance = instance==null ? new AvailTimeIndicator() : instance;
    return instance;
  } 
  
  private AvailTimeIndicator() {
    name = Keys.get("Tiempo_Disponible");
    fullname = Keys.get("Tiempo_Disponible");
    symbol = "TA";
    percentual = false;
  }
  
  @Override
  public double getValue(IMetric metric) {
    return metric.getMetricSupport().getAvailTime();
  }

  @Override
  public int getIndex() {
    return 89;
  }

  @Override
  public String getDescriptorName() {
    return getClass().getName();
  }
  
}
