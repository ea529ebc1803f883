/*
 * Wraps an IntervalsChooserPanel for a chain in a dialog whose Aceptar button closes it only once
 * the panel reports a full user interval. Callers build the dialog and call showMe. They then
 * check isOk before reading the chosen interval through getIntervals.
 */
package cl.cgs.mrbm.gui.modal;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.periods.intervalchooser.IntervalsChooserPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Eleccion del intervalo de analisis de condiciones: las lecturas fuera del intervalo completo
 * elegido no entran al calculo.
 */
public class RbmIntervalChooserDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final IntervalsChooserPanel intervals;
    /**
     * Becomes true only on an accepted click with an interval set, so closing the window any other
     * way leaves it false.
     */
    private boolean ok = false;

    public RbmIntervalChooserDialog(Frame parent, boolean modal, Chain chain) {
        super(parent, modal);
        setTitle(Keys.get("Intervalos"));
        intervals = new IntervalsChooserPanel(this, chain);

        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Without a full interval the dialog stays open and warns the user instead of
                // closing.
                if (intervals.getFullUserInterval() == null) {
                    Utilities.showWarn(RbmIntervalChooserDialog.this, Keys.get("Configure_los_intervalos_para_el_calculo"));
                    return;
                }
                ok = true;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(intervals, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public void showMe() {
        // Fixed size of 750 by 600 pixels, applied on every call.
        setSize(750, 600);
        // A null argument centers the dialog on the screen rather than on the parent.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public IntervalsChooserPanel getIntervals() {
        return intervals;
    }

    public boolean isOk() {
        return ok;
    }
}
