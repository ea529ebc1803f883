/*
 * Lets the user cut a time span into named intervals through a calendar table, and reports the
 * result to listeners as property changes. The constructor builds the widgets, sets translated
 * texts, then shows the data limits and creates the calendar table, in that order, because the
 * table can only be added once panelCenter exists. Pressing generate reads the from and to dates
 * and the cutter from the table, names each cut interval with a converter built from the table's
 * date pattern, stores the list and fires GENERATE. Pressing clear empties the list and fires
 * CLEAR, and loadIntervals lets a caller replay a result through the same GENERATE event.
 */
package cl.cgs.rmes.ide.periods.intervalchooser;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelTable;
import cl.cgs.rmes.ide.periods.datepattern.DatePattern;
import cl.cgs.rmes.ide.periods.datepattern.IntervalDatePattern;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalRuntimeException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.IntervalConverter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;

public class IntervalsChooserHistoricPanel extends javax.swing.JPanel {

    /**
     * Property names passed to firePropertyChange; a GENERATE event carries an Object array of the
     * interval list and the full user interval, while a CLEAR event carries no values.
     */
    public static final String GENERATE= "generate";
    public static final String CLEAR= "clear";
    private final Window window;
    private final Chain chain;
    private HistoricCalendarPanelTable calendarPanelTable;
    /**
     * Last generated list; null until generate succeeds or clear is pressed.
     */
    private List<IInterval> intervals;

    /** Creates new form IntervalsChooserHistoricPanel */
    public IntervalsChooserHistoricPanel(Window window, Chain chain) {
        this.window= window;
        this.chain= chain;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // The text set on labelFrom here is overwritten by initValues, which always runs after
        // this method and writes either a date or the "-" key into it.
        labelFrom.setText(Keys.get("Fechas_limites"));
        buttonClear.setText(Keys.get("Limpiar"));
        buttonGenerate.setText(Keys.get("Generar"));
    }

    private void initValues() {
        IInterval interval= Utilities.getDataInterval(chain.getRootSubsystem());
        // With no data interval for the root subsystem, an interval built from the current moment
        // is used instead so the calendar table still gets a range, and both limit labels show
        // "-".
        if (interval == null) {
            interval= IntervalFactory.create(new Date(), 24.0);
            labelFrom.setText(Keys.get("-"));
            labelTo.setText(Keys.get("-"));
        } else {
            DateFormatRmes dfr= DateFormatRmes.getInstance();
            labelFrom.setText(dfr.format(interval.getFromAsDate()));
            labelTo.setText(dfr.format(interval.getToAsDate()));
        }
        // The table gets the data interval, or the fallback, plus the chain's workday time; every
        // later from, to, cutter and pattern read goes through this table.
        calendarPanelTable= new HistoricCalendarPanelTable(interval, chain.getWorkdayTime());
        panelCenter.add(calendarPanelTable);
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    public IInterval getFullUserInterval() {
        // Reads the table's current state, not the last generated list.
        return calendarPanelTable.getSimpleInterval();
    }

    public HistoricCalendarPanelTable getCalendarPanelTable() {
        return calendarPanelTable;
    }

    /**
     * Shows selectedInterval in the table and fires GENERATE with the given list, but leaves the
     * intervals field untouched, so getIntervals still returns what the last generate or clear
     * left.
     */
    public void loadIntervals(List<IInterval> intervals, IInterval selectedInterval) {
        calendarPanelTable.loadInterval(selectedInterval);
        firePropertyChange(GENERATE, null, new Object[] {intervals, selectedInterval});
    }

    public JButton[] getButtons() {
        // Fixed order: index 0 is clear, index 1 is generate.
        JButton[] buttons= new JButton[2];
        buttons[0]= buttonClear;
        buttons[1]= buttonGenerate;
        return buttons;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelCenter= new javax.swing.JPanel();
        panelButtonsArea= new javax.swing.JPanel();
        panelDateLimits= new javax.swing.JPanel();
        labelFrom= new javax.swing.JLabel();
        jLabel2= new javax.swing.JLabel();
        labelTo= new javax.swing.JLabel();
        panelButtons= new javax.swing.JPanel();
        buttonClear= new javax.swing.JButton();
        buttonGenerate= new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        // Vertical box in the center of the panel; initValues adds the calendar table to it.
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.BorderLayout());

        labelFrom.setText("<from>");
        panelDateLimits.add(labelFrom);

        jLabel2.setText("|");
        panelDateLimits.add(jLabel2);

        labelTo.setText("<to>");
        panelDateLimits.add(labelTo);

        // Date limits sit on the west side of the south area and the button row on the east side.
        panelButtonsArea.add(panelDateLimits, java.awt.BorderLayout.WEST);

        buttonClear.setText("<Limpiar>");
        buttonClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonClearActionPerformed(evt);
            }
        });

        panelButtons.add(buttonClear);

        buttonGenerate.setText("<Generar>");
        buttonGenerate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGenerateActionPerformed(evt);
            }
        });

        panelButtons.add(buttonGenerate);

        panelButtonsArea.add(panelButtons, java.awt.BorderLayout.EAST);

        add(panelButtonsArea, java.awt.BorderLayout.SOUTH);

    }
    // </editor-fold>//GEN-END:initComponents

    private void buttonGenerateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGenerateActionPerformed
        Date from= calendarPanelTable.getFrom();
        Date to= calendarPanelTable.getTo();
        // The start must be strictly earlier, so equal dates are rejected like reversed ones; for
        // example, from and to both at 10:00 give the "Fechas_incorrectas" warning.
        if (from.getTime() < to.getTime()) {
            IIntervalCutter cutter= calendarPanelTable.getIntervalCutter();
            try {
                List aux= cutter.getIntervalList();
                // A null or empty cut list only warns; intervals keeps its previous value and no
                // event fires.
                if (aux == null || aux.isEmpty()) {
                    ModalSuite.showWarn(window, Keys.get("No_se_generaron_intervalos._Verifique_su_configuracion"));
                } else {
                    IntervalDatePattern idp= calendarPanelTable.getIntervalPattern();
                    DatePattern pattern= idp.getPattern();
                    boolean fromSelected= idp.isFromSelected();
                    boolean toSelected= idp.isToSelected();
                    // The converter is built from the pattern's text for the from end and the to
                    // end, each depending on whether the pattern marks that end as selected.
                    IntervalConverter formatter= new IntervalConverter(pattern.format(fromSelected), pattern.format(toSelected));
                    intervals= cutter.getIntervalList();
                    for (IInterval interval : intervals) {
                        // The cast assumes the cutter returns Interval instances, since setName is
                        // called on that class.
                        Interval intv= (Interval) interval;
                        intv.setName(formatter.format(interval));
                    }
                    firePropertyChange(GENERATE, null, new Object[] {intervals, getFullUserInterval()});
                }
            } catch (IntervalRuntimeException e) {
                ModalSuite.showWarn(window, Keys.get("La_configuracion_genera_intervalos_no_soportados"));
            }
        } else {
            ModalSuite.showWarn(window, Keys.get("Fechas_incorrectas"));
        }
    }//GEN-LAST:event_buttonGenerateActionPerformed

    private void buttonClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonClearActionPerformed
        // Replaced by a new empty list, not null, so getIntervals after a clear returns an empty
        // list.
        intervals= new ArrayList<IInterval>();
        // PropertyChangeSupport still delivers this event with null old and new values, because it
        // only suppresses events whose non-null old and new values are equal.
        firePropertyChange(CLEAR, null, null);
    }//GEN-LAST:event_buttonClearActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClear;
    private javax.swing.JButton buttonGenerate;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelFrom;
    private javax.swing.JLabel labelTo;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelDateLimits;
    // End of variables declaration//GEN-END:variables
}
