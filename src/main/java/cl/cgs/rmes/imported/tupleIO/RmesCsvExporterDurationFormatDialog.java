/*
 * Modal dialog where the user picks the unit for tuple durations in a CSV export. Call showMe,
 * which blocks until the dialog closes, then check isOk before reading getSelectedDurationFormat.
 * The ok flag is the only state shared between the buttons and these readers.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Modal dialog asking in which unit the tuple durations are written when exporting to CSV:
 * hours, milliseconds or seconds. Hours is selected at first.
 */
public class RmesCsvExporterDurationFormatDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JRadioButton radioHours = new JRadioButton(Keys.get("Horas"), true);
    private final JRadioButton radioMillis = new JRadioButton(Keys.get("Milisegundos"));
    private final JRadioButton radioSeconds = new JRadioButton(Keys.get("Segundos"));
    /**
     * Set true only by the accept button; cancel and the window close leave it false.
     */
    private boolean ok;

    public RmesCsvExporterDurationFormatDialog(Window owner) {
        super(owner, Keys.get("Formato_de_duracion"), ModalityType.APPLICATION_MODAL);
        // The group keeps exactly one option selected, starting with hours.
        ButtonGroup group = new ButtonGroup();
        group.add(radioHours);
        group.add(radioMillis);
        group.add(radioSeconds);

        JPanel options = new JPanel(new GridLayout(3, 1));
        options.setBorder(BorderFactory.createTitledBorder(Keys.get("Duracion")));
        options.add(radioHours);
        options.add(radioMillis);
        options.add(radioSeconds);

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = true;
                dispose();
            }
        });
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = false;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(options, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Closing from the window frame just disposes, so ok keeps the false set in showMe.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /**
     * Blocks until the dialog is closed.
     */
    public void showMe() {
        // Reset so a dialog shown again does not report a previous acceptance.
        ok = false;
        setLocationRelativeTo(getOwner());
        // The dialog is application-modal, so this call returns only after the dialog is disposed.
        setVisible(true);
    }

    /**
     * True when the dialog was accepted.
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * Reads the radio buttons directly, so it answers even after a cancel; callers rely on isOk to
     * tell the cases apart.
     */
    public RmesCsvExporterDurationFormat getSelectedDurationFormat() {
        if (radioMillis.isSelected()) {
            return RmesCsvExporterDurationFormat.MILLIS;
        }
        if (radioSeconds.isSelected()) {
            return RmesCsvExporterDurationFormat.SECONDS;
        }
        return RmesCsvExporterDurationFormat.HOURS;
    }
}
