/*
 * Opens a modal window with a table of every tuple in the selected repository, titled with the
 * repository alias. With nothing selected it shows a notice instead.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.ide.components.tables.GroupingTablePanel;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.RepositoryViewAllTableModel;

import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Shows every tuple of the selected repository in a table.
 */
public class RepositoryViewAllAction extends ARepositoryAction {

    public RepositoryViewAllAction(RepositoryManagerDialog parent, Chain chain) {
        super(parent, chain);
    }

    @Override
    public String getName() {
        return Keys.Ver;
    }

    @Override
    public String getToolTipMsg() {
        return Keys.Ver_los_datos_importados_del_repositorio;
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
        // The table model is built from all tuples at once.
        RepositoryViewAllTableModel model = new RepositoryViewAllTableModel(repo.getAllTuples());
        GroupingTablePanel panel = new GroupingTablePanel(model);
        // The model is also the table's default renderer for Object cells, so it must implement
        // TableCellRenderer.
        panel.getTable().setDefaultRenderer(Object.class, model);
        // Application modal: setVisible below blocks until the window is closed.
        JDialog view = new JDialog(dialog, repo.getAlias(), JDialog.ModalityType.APPLICATION_MODAL);
        view.setContentPane(panel);
        // Sizes the window to the panel before centering, since centering uses the current size.
        view.pack();
        view.setLocationRelativeTo(dialog);
        view.setVisible(true);
    }
}
