package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.ide.treeTableRefactor.component.FailurePlotCellGetter;
import cl.cgs.rmes.ide.treeTableRefactor.component.FailurePlotDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Shows the micro-events plot of the selected cell. One plot window is kept and refreshed, so it
 * can stay open beside the table; without a cell source there is nothing to plot.
 */
public class TTFailurePlotAction extends AbstractAction {

    private final Window window;
    private final FailurePlotCellGetter getter;
    private FailurePlotDialog dialog;

    public TTFailurePlotAction(Window window, FailurePlotCellGetter getter) {
        super(Keys.get("Grafico_de_Microeventos"));
        this.window = window;
        this.getter = getter;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Both a missing getter and a getter with no valid cell end with a warning, and no dialog
        // is created.
        if (getter == null || getter.getCell() == null) {
            Utilities.showWarn(window, Keys.get("Seleccione_una_celda_valida"));
            return;
        }
        // The dialog is built on the first valid use and kept, so later uses show the same
        // modeless window beside the table.
        if (dialog == null) {
            dialog = new FailurePlotDialog(window, getter, Dialog.ModalityType.MODELESS);
        }
        // updateForm rereads the getter, so a reused dialog always shows the cell selected now.
        dialog.updateForm();
        dialog.setVisible(true);
        dialog.toFront();
    }
}
