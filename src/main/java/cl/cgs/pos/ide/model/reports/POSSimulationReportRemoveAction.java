/*
 * Swing action that deletes every report selected in the dialog's list from the dialog's report
 * manager, after an optional confirmation. The selected indices are sorted and removed one by one,
 * and each index is shifted down to match the already shortened list. The dialog then refreshes
 * its components through updateForRemove. A "do not ask again" answer is kept in a static flag, so
 * it holds for every instance of this action while the class stays loaded.
 */
package cl.cgs.pos.ide.model.reports;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSOptionPane;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JList;
import javax.swing.JOptionPane;

public class POSSimulationReportRemoveAction extends AbstractAction {

    /**
     * Shared by all instances; once it is set to true, later removals skip the confirmation
     * prompt.
     */
    private static boolean NEVER_ASK = false;
    private POSSimulationReportManagerDialog dialog;

    public POSSimulationReportRemoveAction(POSSimulationReportManagerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JList reportList = dialog.getReportList();
        int[] selectedIndices = reportList.getSelectedIndices();
        int n = selectedIndices.length;

        if (selectedIndices != null && n > 0) {
            // Check answer
            if (acceptRemove()) {
                POSSimulationReportManager manager = dialog.getSimulationReportManager();

                // Ascending order is needed for the index shift below to land on the intended
                // rows.
                Arrays.sort(selectedIndices);

                // Each earlier removal moves later rows up by one, so the i-th index is reduced by
                // i; for example, a selection of {2, 5} removes row 2 and then row 4, which held
                // the old row 5.
                for (int i = 0; i < n; i++) {
                    // indice en la lista que tiene menos elementos (desde 0 hasta n-1)
                    int index = selectedIndices[i] - i;
                    manager.remove(index);
                }

                // Update components
                dialog.updateForRemove();
            }
        }
    }

    /**
     * Verifica si uno debe aceptar la seleccion
     *
     * @return true si se deben eliminar los objetos seleccionados
     */
    private boolean acceptRemove() {
        boolean remove = true;

        if (!NEVER_ASK) {
            String message = Utilities.getString("Desea_eliminar_el_objeto_seleccionado");
            // The first element holds the pressed option; when it is OK, a second element of 1
            // sets the never-ask flag.
            int[] response = POSOptionPane.showConfirm(dialog, message);
            if (response[0] == JOptionPane.OK_OPTION) {
                NEVER_ASK = response[1] == 1;
                remove = true;
            } else {
                remove = false;
            }
        } else {
            remove = true;
        }

        return remove;
    }

    /**
     * The same localized label serves as name, long description and short description; any other
     * key falls back to the values stored by AbstractAction.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)) {
            return POSKey.Eliminar;
        } else if (Action.LONG_DESCRIPTION.equals(key)) {
            return POSKey.Eliminar;
        } else if (Action.SHORT_DESCRIPTION.equals(key)) {
            return POSKey.Eliminar;
        } else {
            return super.getValue(key);
        }
    }
}
