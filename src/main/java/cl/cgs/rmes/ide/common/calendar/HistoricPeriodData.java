/*
 * Holds one named period's start and end dates; only the name can change afterwards. getInterval
 * builds a fresh IInterval from the dates on every call and stamps it with the current name.
 * toString returns the name, so lists and combo boxes display it.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Date;

public class HistoricPeriodData {

  private Date from;
  private Date to;
  private String name;

  public HistoricPeriodData(Date from, Date to, String name) {
    this.from = from;
    this.to = to;
    this.name = name;
  }

  public Date getFrom() {
    return this.from;
  }

  public IInterval getInterval() {
    IInterval interval = IntervalFactory.create(this.from, this.to);
    interval.setName(this.name);
    return interval;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String newName) {
    this.name = newName;
  }

  public Date getTo() {
    return this.to;
  }

  @Override
  public String toString() {
    return this.name;
  }
}
