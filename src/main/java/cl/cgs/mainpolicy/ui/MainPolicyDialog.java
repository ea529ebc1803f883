/*
 * Opens an application-modal window around the maintenance policy panel for one equipment.
 */
package cl.cgs.mainpolicy.ui;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;

import javax.swing.JDialog;

/**
 * Modal dialog with the maintenance policy panel for one equipment.
 */
public class MainPolicyDialog extends JDialog {

    public MainPolicyDialog(MainPolicyContext context, Equipment equipment) {
        super(context.getMainForm(), Utilities.getString("Politica_de_Mantenimiento"), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Stored in the context before the panel is created, and the panel receives that same
        // context.
        context.setEquipment(equipment);
        add(new MainPolicyMainPanel(this, context));
    }

    /**
     * Because the dialog is application-modal, setVisible blocks until it closes.
     */
    public void showMe() {
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
