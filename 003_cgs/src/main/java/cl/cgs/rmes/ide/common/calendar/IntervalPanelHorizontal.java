/*
 * Shows an interval as two date pickers placed side by side, and republishes a change to either
 * picker as one "INTERVAL" property change that carries both dates. The constructor stores the
 * interval, date pattern and workday time, then runs the empty form setup, and then initValues,
 * which builds both DatePanel children from the interval's start and end and adds them to this
 * panel. getInterval checks that the start is before the end before it builds an IInterval, while
 * getIntervalNoEx returns the raw pair with no check.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.values.WorkdayTime;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class IntervalPanelHorizontal extends JPanel {

    /**
     * Name of the property this panel fires; the old value is always null and the new value is a
     * Date[2] of {from, to}, so the event is delivered even when the dates have not changed.
     */
    public static final String INTERVAL = "INTERVAL";
    private IInterval interval;
    private String datePattern;
    private DatePanel fromPanel;
    private DatePanel toPanel;
    private WorkdayTime wt;

    /**
     * Creates new form IntervalPanelHorizontal
     */
    public IntervalPanelHorizontal(IInterval interval, WorkdayTime wt) {
        this(interval, DatePanel.DEFAULT_DATE_PATTERN, wt);
    }

    public IntervalPanelHorizontal(IInterval interval, String datePattern, WorkdayTime wt) {
        this.interval = interval;
        this.datePattern = datePattern;
        this.wt = wt;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    public void initValues() {
        fromPanel = new DatePanel(interval.getFromAsDate(), false, "", datePattern, wt);
        toPanel = new DatePanel(interval.getToAsDate(), false, "", datePattern, wt);
        // Both listeners ignore the event and read both pickers, so the fired pair always holds
        // the current state of the two panels.
        fromPanel.addPropertyChangeListener("DATE", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                Date from = fromPanel.getDate();
                Date to = toPanel.getDate();
                IntervalPanelHorizontal.this.firePropertyChange(INTERVAL, null, new Date[]{from, to});
            }

        });
        toPanel.addPropertyChangeListener("DATE", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                Date from = fromPanel.getDate();
                Date to = toPanel.getDate();
                IntervalPanelHorizontal.this.firePropertyChange(INTERVAL, null, new Date[]{from, to});
            }

        });
        this.add(fromPanel);
        this.add(toPanel);
    }

    public IInterval getInterval() throws CalendarException {
        Date from = fromPanel.getDate();
        Date to = toPanel.getDate();
        // Equal dates are rejected as well as reversed ones; for example, from 10:00 and to 10:00
        // throws CalendarException, so an interval must have a positive length.
        if (from.after(to) || from.equals(to)) {
            throw new CalendarException(from, to);
        }
        return IntervalFactory.create(from, to);
    }

    public Date[] getIntervalNoEx() {//Ex: No throw Exception
        Date from = fromPanel.getDate();
        Date to = toPanel.getDate();
        Date[] datePair = new Date[]{from, to};
        return datePair;
    }

    public void setInterval(IInterval intv) {
        fromPanel.setDate(intv.getFromAsDate());
        toPanel.setDate(intv.getToAsDate());
    }

    @Override
    public void setEnabled(boolean b) {
        fromPanel.setEnabled(b);
        toPanel.setEnabled(b);
    }

    public DatePanel getFromPanel() {
        return fromPanel;
    }

    public DatePanel getToPanel() {
        return toPanel;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
    }// </editor-fold>//GEN-END:initComponents

}
