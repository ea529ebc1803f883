package cl.cgs.rmes.resources;

import cl.cgs.rmes.properties.Configuration;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Alert that also offers to update outdated plants silently from then on; the choice made in
 * the last alert is kept for isSilentPlantUpdate.
 */
public class ModalSuiteExtended {

    /**
     * Static, so one value is shared by every caller. It is false until an alert has been shown,
     * and each alert overwrites it.
     */
    private static boolean silentPlantUpdate = false;

    private ModalSuiteExtended() {
    }

    public static void showAlert(String message) {
        JTextArea text = new JTextArea(message);
        text.setEditable(false);
        text.setOpaque(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setColumns(40);
        JCheckBox check = new JCheckBox(Utilities.getString("Actualizar_plantas_automaticamente"));
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.add(text, BorderLayout.CENTER);
        panel.add(check, BorderLayout.SOUTH);
        panel.setLocale(Configuration.getInstance().getLocale());
        // Blocks until the message dialog closes, so the checkbox is read only after the user is
        // done.
        JOptionPane.showMessageDialog(null, panel, Utilities.getString("Aviso"), JOptionPane.WARNING_MESSAGE);
        // Every way of closing the dialog keeps the checkbox state, not only the OK button.
        silentPlantUpdate = check.isSelected();
    }

    /**
     * Whether the user asked, in the last alert, to update plants without asking.
     */
    public static boolean isSilentPlantUpdate() {
        return silentPlantUpdate;
    }
}
