/*
 * Lays out two DatePanels side by side for the from and to bounds of a given interval, using one
 * date pattern and the configured workday time. Whenever either panel fires a "DATE" change, this
 * panel fires an INTERVAL change whose new value holds both current dates. initComponents and
 * initI18NResources are empty, so initValues creates the two panels and must run before any getter
 * or setInterval.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.Configuration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

import javax.swing.JPanel;

/* Panel que se encarga de poblar un intervalo en forma horizontal
 * desde un DatePanel(desde, hasta)
 */

public class IntervalPanelHorizontal extends JPanel {
  /*constantes*/

  public static final String INTERVAL = "INTERVAL";
  /* propiedades */
  private IInterval interval;
  private String datePattern;
  private DatePanel fromPanel;
  private DatePanel toPanel;

  public IntervalPanelHorizontal(IInterval interval) {
    this(interval, DatePanel.DEFAULT_DATE_PATTERN);
  }

  public IntervalPanelHorizontal(IInterval interval, String datePattern) {
    this.interval = interval;
    this.datePattern = datePattern;
    initComponents();
    initI18NResources();
    initValues();

  }

  private void initI18NResources() {
  }

  public void initValues() {
    // Both panels get the same pattern and workday time from the general configuration, so the two
    // bounds display alike.
    fromPanel = new DatePanel(interval.getFromAsDate(), false, "", datePattern, Configuration.getInstance().getConfigurationGeneral().getWorkdayTime());
    toPanel = new DatePanel(interval.getToAsDate(), false, "", datePattern, Configuration.getInstance().getConfigurationGeneral().getWorkdayTime());
    fromPanel.addPropertyChangeListener("DATE", new PropertyChangeListener() {

      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        Date from = fromPanel.getDate();
        Date to = toPanel.getDate();
        // Because the old value is null, PropertyChangeSupport fires on every change, even when
        // the array holds the same dates.
        firePropertyChange(INTERVAL, null, new Date[]{from, to});
      }
    });
    toPanel.addPropertyChangeListener("DATE", new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        Date from = fromPanel.getDate();
        Date to = toPanel.getDate();
        firePropertyChange(INTERVAL, null, new Date[]{from, to});
      }
    });
    this.add(fromPanel);
    this.add(toPanel);


  }

  public IInterval getInterval() throws CalendarException {
    Date from = fromPanel.getDate();
    Date to = toPanel.getDate();
    // Equal bounds are rejected too, so a returned interval always has positive length.
    if (from.after(to) || from.equals(to)) {
      throw new CalendarException(from, to);
    }
    return IntervalFactory.create(from, to);
  }

  /**
   * Returns both dates without any order check, so from may be after to.
   */
  public Date[] getIntervalNoEx() {
    Date from = fromPanel.getDate();
    Date to = toPanel.getDate();
    return new Date[]{from, to};
  }

  public void setInterval(IInterval intv) {
    fromPanel.setDate(intv.getFromAsDate());
    toPanel.setDate(intv.getToAsDate());
  }

  @Override
  public void setEnabled(boolean b) {
    // Forwards only to the two date panels; super.setEnabled is not called, so this panel's own
    // enabled flag is left unchanged.
    fromPanel.setEnabled(b);
    toPanel.setEnabled(b);
  }

  public DatePanel getFromPanel() {
    return fromPanel;
  }

  public DatePanel getToPanel() {
    return toPanel;
  }

  private void initComponents() {
  }
}
