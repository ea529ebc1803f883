/*
 * Repository manager action that closes the manager by disposing its dialog. It has no key stroke,
 * and its name and tool tip come from Keys.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.KeyStroke;

/**
 * Closes the repository manager.
 */
public class CloseAction extends ARepositoryAction {

    public CloseAction(RepositoryManagerDialog parent, Chain chain) {
        super(parent, chain);
    }

    @Override
    public String getName() {
        return Keys.Cerrar;
    }

    @Override
    public String getToolTipMsg() {
        return Keys.get("Cerrar_administrador_de_repositorios");
    }

    @Override
    public KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public void action() {
        // Only disposes the dialog; no repository is changed or saved here.
        dialog.dispose();
    }
}
