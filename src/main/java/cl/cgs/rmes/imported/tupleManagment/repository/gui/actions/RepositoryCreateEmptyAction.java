/*
 * Action that asks for a name, offering the chain's default repository name, and adds a repository
 * with that name and no tuples to the chain's repository manager. It then refreshes the dialog. No
 * files are read, and nothing is imported to the plant.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Adds a repository with no data to the chain.
 */
public class RepositoryCreateEmptyAction extends ARepositoryAction {

    public RepositoryCreateEmptyAction(RepositoryManagerDialog parent, Chain chain) {
        super(parent, chain);
    }

    @Override
    public String getName() {
        return Keys.get("Crear_vacio");
    }

    @Override
    public String getToolTipMsg() {
        return Keys.get("Crear_repositorio_vacio");
    }

    @Override
    public KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public void action() {
        String name = (String) JOptionPane.showInputDialog(dialog, Keys.Nombre_del_repositorio,
                Keys.Ingrese_nombre_del_repositorio, JOptionPane.PLAIN_MESSAGE, null, null,
                RepositoryUtilities.getDefaultRepName(chain));
        // A cancelled prompt gives null and an empty name is rejected; in both cases nothing is
        // added and the dialog is not refreshed.
        if (name != null && !name.isEmpty()) {
            // addRepository ignores a repository equal to one already listed.
            chain.getRepositoryManager().addRepository(new Repository(name));
            dialog.update();
        }
    }
}
