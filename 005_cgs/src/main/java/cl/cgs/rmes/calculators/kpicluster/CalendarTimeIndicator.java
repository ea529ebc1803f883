/*
 * Singleton, non-percentual indicator with symbol TC whose value for a metric is the calendar time
 * from that metric's support object. getInstance creates the instance on the first call and
 * returns the same one afterwards. getIndex gives the fixed index 115, and the descriptor name is
 * the class name.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class CalendarTimeIndicator extends AIndicator {
  
  public static CalendarTimeIndicator instance;
  
  public static CalendarTimeIndicator getInstance() {
    instance = instance==null ? new CalendarTimeIndicator() : instance;
    return instance;
  } 
  
  private CalendarTimeIndicator() {
    name = Keys.get("Tiempo_Calendario");
    fullname = Keys.get("Tiempo_Calendario");
    symbol = "TC";
    percentual = false;
  }

  @Override
  public double getValue(IMetric metric) {
    return metric.getMetricSupport().getCalendarTime();
  }

  @Override
  public int getIndex() {
    return 115;
  }

  @Override
  public String getDescriptorName() {
    return getClass().getName();
  }
}
