/*
 * Singleton, non-percentual indicator with symbol TCE whose value for a metric is the effective
 * calendar time from that metric's support object. getInstance creates the instance on the first
 * call and returns the same one afterwards. getIndex gives the fixed index 117, and the descriptor
 * name is the class name.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class EffCalendarTimeIndicator extends AIndicator {
    
  public static EffCalendarTimeIndicator instance;
  
  public static EffCalendarTimeIndicator getInstance() {
    instance = instance==null ? new EffCalendarTimeIndicator() : instance;
    return instance;
  } 
  
  private EffCalendarTimeIndicator() {
    name = Keys.get("Tiempo_Calendario_Efectivo");
    fullname = Keys.get("Tiempo_Calendario_Efectivo");
    symbol = "TCE";
    percentual = false;
  }

  @Override
  public double getValue(IMetric metric) {
    return metric.getMetricSupport().getEfectiveCalendarTime();
  }

  @Override
  public int getIndex() {
    return 117;
  }

  @Override
  public String getDescriptorName() {
    return getClass().getName();
  }
  
}
