/*
 * Shows a modal dialog with a calendar panel for the chain and collects a historic interval from
 * it. The caller builds the dialog and calls showMe, which blocks until the window closes, then
 * checks isOk before reading getInterval. The Accept button asks the panel for the interval, and
 * only a successful read sets ok and closes the window.
 */
package cl.cgs.missiontimehist.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Asks for the interval of the mission time calculation; isOk tells whether a valid interval
 * was accepted.
 */
public class MTCalculateDialog extends JDialog {

    private final HistoricIntervalCalendarPanel panelCalendar;
    private IInterval interval;
    /**
     * Stays false when the user cancels or closes the window; in that case interval stays null.
     */
    private boolean ok = false;

    public MTCalculateDialog(Window window, Chain chain) {
        super(window, Keys.get("Calcular"), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        panelCalendar = new HistoricIntervalCalendarPanel(chain);
        JButton buttonOk = new JButton(Utilities.getString("Aceptar"));
        JButton buttonCancel = new JButton(Utilities.getString("Cancelar"));
        buttonOk.addActionListener(e -> accept());
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panelCalendar, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    private void accept() {
        try {
            // If the panel throws CalendarException, the warning is shown and the dialog stays
            // open, so ok is not set and the user can correct the dates.
            interval = panelCalendar.getSimpleInterval();
            ok = true;
            dispose();
        } catch (CalendarException ex) {
            Utilities.showWarn(this, ex.getMessage());
        }
    }

    public void showMe() {
        // Centred on the owner window, which is the window passed to the constructor.
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public IInterval getInterval() {
        return interval;
    }
}
