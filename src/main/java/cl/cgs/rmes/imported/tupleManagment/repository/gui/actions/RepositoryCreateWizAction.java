/*
 * Action that opens the repository creation wizard for the manager dialog and its chain. Once the
 * wizard's showMe call returns, the action refreshes the manager's repository list, so the list
 * reflects whatever the wizard left in the chain.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryWizardDialog;

import javax.swing.KeyStroke;

/**
 * Opens the repository creation wizard and refreshes the list afterwards.
 */
public class RepositoryCreateWizAction extends ARepositoryAction {

    public RepositoryCreateWizAction(RepositoryManagerDialog parent, Chain chain) {
        super(parent, chain);
    }

    @Override
    public String getName() {
        return Keys.get("Asistente_de_creacion");
    }

    @Override
    public String getToolTipMsg() {
        return Keys.get("Crear_repositorio_con_asistente");
    }

    @Override
    public KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public void action() {
        new RepositoryWizardDialog(dialog, chain).showMe();
        // The refresh runs after showMe returns, whatever the wizard did.
        dialog.update();
    }
}
