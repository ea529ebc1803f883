/*
 * Shows, in a read-only message box, the nicks the selected repository reports as in use. With
 * nothing selected it shows a notice instead.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * Lists the subsystems that take their data from the selected repository.
 */
public class SeeSubsystemsAction extends ARepositoryAction {

    public SeeSubsystemsAction(RepositoryManagerDialog parent, Chain chain) {
        super(parent, chain);
    }

    @Override
    public String getName() {
        return Keys.Ver_Subsistemas;
    }

    @Override
    public String getToolTipMsg() {
        return Keys.Ver_subsistemas_asociados_al_repositorio;
    }

    @Override
    public KeyStroke getKeyStroke() {
        // No shortcut for this action.
        return null;
    }

    @Override
    public void action() {
        Repository repo = dialog.getSelectedAbstractEventDataBase();
        if (repo == null) {
            Utilities.showInfo(dialog, Keys.Seleccione_un_repositorio);
            return;
        }
        // getNicksInUse is the source of the list; an empty list shows an empty box.
        List<String> nicks = repo.getNicksInUse();
        JList<String> list = new JList<String>(nicks.toArray(new String[0]));
        // The scroll pane keeps a long list inside the message box; the box only informs and
        // changes nothing.
        JOptionPane.showMessageDialog(dialog, new JScrollPane(list), Keys.Subsistemas + ": " + repo.getAlias(),
                JOptionPane.PLAIN_MESSAGE);
    }
}
