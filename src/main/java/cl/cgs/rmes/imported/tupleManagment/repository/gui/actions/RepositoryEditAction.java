/*
 * Lets the user rename one nick of the selected repository. The user picks an existing nick from a
 * list, then types the new one. Cancelling, leaving it blank, keeping it unchanged or choosing a
 * nick the repository already contains ends the action without changes. Otherwise the repository
 * is updated and the dialog refreshed.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Edits the selected repository: the nick of one of its data sets is changed, so the data is
 * matched to another subsystem.
 */
public class RepositoryEditAction extends ARepositoryAction {

    public RepositoryEditAction(RepositoryManagerDialog parent, Chain chain) {
        super(parent, chain);
    }

    @Override
    public String getName() {
        return Keys.Editar;
    }

    @Override
    public String getToolTipMsg() {
        return Keys.get("Editar_repositorio");
    }

    @Override
    public KeyStroke getKeyStroke() {
        // No shortcut; the action is reached only through its button or menu entry.
        return null;
    }

    @Override
    public void action() {
        Repository repo = dialog.getSelectedAbstractEventDataBase();
        if (repo == null) {
            Utilities.showInfo(dialog, Keys.Seleccione_un_repositorio);
            return;
        }
        // showInputDialog takes its choices as an Object array.
        Object[] nicks = repo.getNicks().toArray();
        // With no nicks the action returns silently, which also keeps nicks[0] below from failing.
        if (nicks.length == 0) {
            return;
        }
        // Passing selection values makes the dialog offer a choice list with the first nick
        // preselected; the result is null on cancel.
        String oldNick = (String) JOptionPane.showInputDialog(dialog, Keys.Nick, repo.getAlias(),
                JOptionPane.PLAIN_MESSAGE, null, nicks, nicks[0]);
        if (oldNick == null) {
            return;
        }
        // Null selection values give a free text field, prefilled with the old nick.
        String newNick = (String) JOptionPane.showInputDialog(dialog, Keys.Nickname, repo.getAlias(),
                JOptionPane.PLAIN_MESSAGE, null, null, oldNick);
        if (newNick == null || newNick.isEmpty() || newNick.equals(oldNick)) {
            return;
        }
        // A nick the repository already holds is rejected with an error.
        if (repo.containsNick(newNick)) {
            Utilities.showError(dialog, Keys.Nickname_invalido + ": " + newNick);
            return;
        }
        repo.updateNick(oldNick, newNick);
        // Refreshes the manager so the new nick shows.
        dialog.update();
    }
}
