/*
 * Swing action that renames one report chosen in the dialog's list. It asks for a new name in an
 * input dialog filled in with the current name. A cancelled or empty answer does nothing, and a
 * name the manager already knows shows an info message instead. Otherwise the manager renames the
 * report by its old name, the list is repainted and the dialog's name field shows the new name.
 * When several rows are selected, only the value from getSelectedValue, the lowest selected index,
 * is renamed.
 */
package cl.cgs.pos.ide.model.reports;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JList;
import javax.swing.JOptionPane;

public class POSSimulationReportRenameAction extends AbstractAction {

    private POSSimulationReportManagerDialog dialog;

    public POSSimulationReportRenameAction(POSSimulationReportManagerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JList reportList = dialog.getReportList();
        int[] selectedIndices = reportList.getSelectedIndices();
        int n = selectedIndices.length;

        if (selectedIndices != null && n > 0) {
            POSSimulationReportManager manager = dialog.getSimulationReportManager();

            // Guards the rename against an empty manager even when the list still reports a
            // selection.
            if (manager.count() > 0) {

                // Get value from list
                JList listReport = dialog.getReportList();
                POSSimulationReport report = (POSSimulationReport) listReport.getSelectedValue();

                if (report != null) {
                    // Show input dialog
                    String msg = POSKey.Nombre;
                    String ttl = POSKey.Renombrar;
                    int type = JOptionPane.PLAIN_MESSAGE;

                    // With null selection values the dialog shows a free text field; it returns
                    // null when the user cancels.
                    String newName = (String) JOptionPane.showInputDialog(dialog, msg, ttl, type, null, null, report.getName());

                    // Verify input not empty
                    if (newName != null && !newName.isEmpty()) {
                        // Verify name exists
                        if (!manager.exists(newName)) {
                            // Update name
                            manager.updateName(report.getName(), newName);
                            // Repaints the list so its cell shows the new name.
                            listReport.updateUI();

                            // Keeps the dialog's name field in step with the renamed report.
                            dialog.getNameText().setText(newName);


                        } else {
                            Utilities.showInfo(dialog, POSKey.El_nombre_seleccionado_ya_existe_Por_favor_ingrese_un_nombre_distinto);
                        }
                    }
                }
            }
        }
    }

    /**
     * Name and both descriptions return the same localized rename label; other keys use the
     * AbstractAction values.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)) {
            return POSKey.Renombrar;
        } else if (Action.LONG_DESCRIPTION.equals(key)) {
            return POSKey.Renombrar;
        } else if (Action.SHORT_DESCRIPTION.equals(key)) {
            return POSKey.Renombrar;
        } else {
            return super.getValue(key);
        }
    }
}
