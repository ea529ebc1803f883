/*
 * Vertical form with a labelled "from" row and a labelled "to" row, each holding a date picker,
 * for editing an interval, with an optional right-click menu that opens an interval manager dialog
 * to fill both pickers. Each constructor chains to the three-argument one; the one-argument form
 * takes the workday time from the general configuration, and both shorter forms turn the popup on.
 * initComponents must run first because it creates the rows and labels, and initI18NResources and
 * initValues then write into them. getInterval rejects reversed or equal dates with
 * CalendarException before it creates an IInterval.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.date.RmesIntervalManagerDialog;

import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

@SuppressWarnings("serial")
public class IntervalPanel extends JPanel {

    private IInterval interval;
    private DatePanel fromPanel;
    private DatePanel toPanel;
    /**
     * Fixed at construction; when false, initValues attaches no popup menu, which is how
     * IntervalPanelDialog embeds this panel.
     */
    private final boolean popup;
    private WorkdayTime wt;

    /**
     * With the workday time of the general configuration.
     */
    public IntervalPanel(IInterval interval) {
        // The workday time is read from the shared configuration singleton once, when the panel is
        // built.
        this(interval, Configuration.getInstance().getConfigurationGeneral().getWorkdayTime());
    }

    /**
     * Creates new form IntervalPanel
     */
    public IntervalPanel(IInterval interval, WorkdayTime wt) {
        this(interval, true, wt);
    }

    public IntervalPanel(IInterval interval, boolean popup, WorkdayTime wt) {
        this.interval = interval;
        this.popup = popup;
        this.wt = wt;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder label texts set in initComponents, so it has to run after that
     * method.
     */
    private void initI18NResources() {
        labelFrom.setText(Keys.Desde);
        labelTo.setText(Keys.Hasta);
    }

    public void initValues() {
        // A null interval is replaced with one that IntervalFactory builds from the current time
        // and 24.0, and the field keeps that value, so the pickers always start from a non-null
        // interval.
        interval = interval == null ? IntervalFactory.create(new Date(), 24.0) : interval;
        fromPanel = new DatePanel(interval.getFromAsDate(), wt);
        toPanel = new DatePanel(interval.getToAsDate(), wt);
        // Each picker is added after the label in its LINE_AXIS row, so it sits to the right of
        // the 60-pixel label.
        panelFrom.add(fromPanel);
        panelTo.add(toPanel);
        if (popup) {
            JPopupMenu menu = new JPopupMenu("test");
            menu.add(new JMenuItem((new SimpleAction(Keys.get("Configurar")) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The dialog is opened with no owner; when it returns no selected interval,
                    // both pickers keep their current dates.
                    RmesIntervalManagerDialog intervalDialog = new RmesIntervalManagerDialog(null, wt);
                    intervalDialog.showMe();
                    if (intervalDialog.getSelectedInterval() != null) {
                        fromPanel.setDate(intervalDialog.getSelectedInterval().getFromAsDate());
                        toPanel.setDate(intervalDialog.getSelectedInterval().getToAsDate());
                    }
                }

            })));
            this.setComponentPopupMenu(menu);
        }
    }

    public IInterval getInterval() throws CalendarException {
        Date from = fromPanel.getDate();
        Date to = toPanel.getDate();
        // A zero-length range throws as well; from 08:00 with to 08:00 is refused just like to
        // being earlier than from.
        if (from.after(to) || from.equals(to)) {
            throw new CalendarException(from, to);
        }
        return IntervalFactory.create(from, to);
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

        panelFrom = new javax.swing.JPanel();
        labelFrom = new javax.swing.JLabel();
        panelTo = new javax.swing.JPanel();
        labelTo = new javax.swing.JLabel();

        // Y_AXIS stacks the "from" row above the "to" row in the order they are added below.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        panelFrom.setLayout(new javax.swing.BoxLayout(panelFrom, javax.swing.BoxLayout.LINE_AXIS));

        labelFrom.setText("<Desde>");
        // Setting the same 60x14 minimum, preferred and maximum size on both labels keeps the two
        // pickers aligned in one column.
        labelFrom.setMaximumSize(new java.awt.Dimension(60, 14));
        labelFrom.setMinimumSize(new java.awt.Dimension(60, 14));
        labelFrom.setPreferredSize(new java.awt.Dimension(60, 14));
        panelFrom.add(labelFrom);

        add(panelFrom);

        panelTo.setLayout(new javax.swing.BoxLayout(panelTo, javax.swing.BoxLayout.LINE_AXIS));

        labelTo.setText("<Hasta>");
        labelTo.setMaximumSize(new java.awt.Dimension(60, 14));
        labelTo.setMinimumSize(new java.awt.Dimension(60, 14));
        labelTo.setPreferredSize(new java.awt.Dimension(60, 14));
        panelTo.add(labelTo);

        add(panelTo);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel labelFrom;
    private javax.swing.JLabel labelTo;
    private javax.swing.JPanel panelFrom;
    private javax.swing.JPanel panelTo;
    // End of variables declaration//GEN-END:variables

}
