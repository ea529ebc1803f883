/*
 * Application-modal dialog in which the user picks a historical interval within a chain's date
 * range before a calculation. The caller constructs it and calls showMe, which blocks until the
 * dialog is disposed. It then reads isOk to learn whether OK was pressed and getInterval for the
 * chosen range. Only the OK button sets the flag to true; the Close button clears it.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.awt.Window;
import java.util.Date;

public class HRCalculateDialog extends javax.swing.JDialog {

    private Window window;
    private Chain chain;
    /**
     * Stays false unless OK is pressed; closing the window from its frame leaves it unchanged.
     */
    private boolean ok = false;
    private HistoricIntervalCalendarPanel calendar;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCalendar;
    private javax.swing.JPanel panelCenter;

    public HRCalculateDialog(Window window, Chain chain) {
        super(window, Keys.Calcular, ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        // initComponents must run first because it creates panelCalendar, which initValues fills,
        // and the buttons whose texts initI18N replaces.
        initComponents();
        initValues();
        initI18N();
    }

    private void initValues() {
        initCalendar();
    }

    public void showMe() {
        // The fixed size replaces the one computed by pack, and a null reference centres the
        // dialog on the screen.
        this.setSize(600, 150);
        this.setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initI18N() {
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Keys.Cerrar);
        buttonOk.setText(Keys.Aceptar);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Returns the calendar's interval, or shows an error and returns null when the dates are
     * rejected, so callers must check for null even after OK.
     */
    public IInterval getInterval() {
        try {
            return calendar.getSimpleInterval();
        } catch (CalendarException ex) {
            Utilities.showError(this, Keys.get("Intervalo_invalido._Corrija_las_fechas_y_vuelva_a_intentarlo"));
        }

        return null;
    }

    private void initCalendar() {
        Subsystem rootSs = chain.getRootSubsystem();
        // With a root subsystem the limits come from its dates. Without one they span from now to
        // now plus 24.0, as added by DateUtilities.addTimeToDate.
        Date[] dateLimits = rootSs != null ? DateUtilities.getLimitsDate(rootSs) : new Date[]{new Date(), DateUtilities.addTimeToDate(new Date(), 24.0)};

        calendar = new HistoricIntervalCalendarPanel(dateLimits, chain.getWorkdayTime());
        panelCalendar.add(calendar);
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        panelCenter = new javax.swing.JPanel();
        panelCalendar = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Disposing on close ends the modal wait in showMe, just as the buttons do.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new java.awt.BorderLayout());

        panelCenter.add(panelCalendar, java.awt.BorderLayout.PAGE_START);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder texts; initI18N overwrites them with translated keys after construction.
        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });

        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        ok = true;
        this.dispose();
    }//GEN-LAST:event_buttonOkActionPerformed
}
