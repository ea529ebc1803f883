package cl.cgs.pos.utilities;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Confirmation and message dialogs with a "don't ask/show again" check box.
 */
public class POSOptionPane {

    /**
     * Asks yes/no. Returns {option, neverAsk}: option 0 when the user accepts, neverAsk 1 when the
     * check box was ticked.
     */
    public static int[] showConfirm(Component parent, String message) {
        // The check box travels inside the message array, so it is shown below the message text.
        JCheckBox check = new JCheckBox(POSKey.No_preguntar);
        int option = JOptionPane.showConfirmDialog(parent, new Object[]{message, check}, Keys.Aviso,
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Any answer other than YES, including closing the dialog, maps to 1, so callers see a
        // closed dialog as a refusal.
        return new int[]{option == JOptionPane.YES_OPTION ? 0 : 1, check.isSelected() ? 1 : 0};
    }

    /**
     * Shows a warning; returns true when the user asked not to see it again.
     */
    public static boolean showMessage(Component parent, String message) {
        JCheckBox check = new JCheckBox(POSKey.No_mostrar_de_nuevo);
        JOptionPane.showMessageDialog(parent, new Object[]{message, check}, Keys.Aviso,
                JOptionPane.WARNING_MESSAGE);
        // The check box is read after the modal dialog returns, so a tick counts however the
        // dialog was closed.
        return check.isSelected();
    }
}
