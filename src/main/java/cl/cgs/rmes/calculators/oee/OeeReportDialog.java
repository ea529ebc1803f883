/*
 * A modal dialog that edits a duplicate of an effectiveness report in an OeeReportPanel. Accept
 * validates the copy: an invalid copy shows the exception's message and keeps the dialog open, and
 * a valid one sets ok and closes. Cancel and the window's close button both dispose with ok false.
 * Callers open it with showMe, then check isOk before taking getReport.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReportException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Edicion de un reporte de efectividad. Se edita una copia: solo si el usuario acepta y la copia es
 * valida queda en getReport(); cancelar deja el original como estaba.
 */
public class OeeReportDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final EffectivenessReport report;
    private final OeeReportPanel panelReport;
    private boolean ok = false;

    public OeeReportDialog(Window window, EffectivenessReport original) {
        super(window, ModalityType.APPLICATION_MODAL);
        // Edits go to a duplicate, so the caller's report stays unchanged unless it takes the copy
        // from getReport.
        this.report = original.duplicate();
        setTitle(Keys.get2("Reporte"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());

        panelReport = new OeeReportPanel(this, report);
        getContentPane().add(panelReport, BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonOk = new JButton(Keys.Aceptar);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // ok becomes true only after validate returns without throwing.
                    report.validate();
                    ok = true;
                    dispose();
                } catch (EffectivenessReportException ex) {
                    Utilities.showWarn(OeeReportDialog.this, ex.getMessage());
                }
            }
        });
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = false;
                dispose();
            }
        });

        // The form is filled from the copy before the dialog is packed and shown.
        panelReport.updateForm();
        setPreferredSize(new Dimension(900, 600));
        pack();
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        // setVisible blocks until the dialog is disposed because it is application modal, so isOk
        // is meaningful once showMe returns.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * The copy is returned whether or not the user accepted; only isOk tells which.
     */
    public EffectivenessReport getReport() {
        return report;
    }
}
