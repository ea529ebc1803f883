/*
 * Deletes the repository selected in the manager dialog. action() reads the selection and asks for
 * confirmation only when the repository reports that it is used. It then runs DeleteRepositoryTask
 * through Utilities.runIndeterminateTask; the task hands the repository and the chain to the
 * chain's repository manager. Afterwards the dialog and the workspace form are refreshed.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class RepositoryDeleteAction extends ARepositoryAction {

	public RepositoryDeleteAction(RepositoryManagerDialog parent, Chain chain) {
		super(parent, chain);
	}

	@Override
	public String getName() {
		return Keys.Eliminar;
	}

	@Override
	public String getToolTipMsg() {
		return Keys.Remover_repositorio_del_sistema;
	}

	@Override
	public KeyStroke getKeyStroke() {
		return RepositoryKeyStrokes.DELETE_REPOSITORY;
	}

	@Override
	public void action() {
		Repository aedb = this.dialog.getSelectedAbstractEventDataBase();

		if (aedb != null) {

			// Starts as OK_OPTION so that an unused repository is deleted without asking. The Yes
			// answer of a YES_NO dialog is YES_OPTION, which has the same value as OK_OPTION, so
			// the check below accepts it.
			int delete = JOptionPane.OK_OPTION;

			// solamente pedir confirmacion si el repositorio tiene
			// informacion asociada
			if (aedb.isUsed()) {
				String msg = Keys.Los_datos_seran_completamente_borrados_del_sistema_Desea_Continuar;
				String ttl = Keys.Mensaje;
				int option = JOptionPane.YES_NO_OPTION;
				delete = JOptionPane.showConfirmDialog(dialog, msg, ttl, option);
			}

			if (delete == JOptionPane.OK_OPTION) {
				DeleteRepositoryTask task = new DeleteRepositoryTask(aedb);
				Utilities.runIndeterminateTask(dialog, task);
				dialog.update();
			}

			// hacer un refresh del WorkspaceForm con el nuevo repositorio
			Workspace ws = dialog.getWorkspace();
			// The workspace form refresh runs whether or not anything was deleted, and it is
			// skipped when either the workspace or its form is null.
			if (ws != null) {
				WorkspaceFormInterface wsf = ws.getForm();
				if (wsf != null) {
					wsf.updateInfo();
				}
			}
		} else {
			// With no selection nothing is deleted; the user is only told to pick a repository.
			String msg = Keys.Seleccione_un_repositorio;
			Utilities.showInfo(dialog, msg);
		}
	}

	private class DeleteRepositoryTask extends IndeterminateMesTask {
		Repository aedb;

		DeleteRepositoryTask(Repository aedb) {
			this.aedb = aedb;
		}

		@Override
		public void run() {
			IRepositoryManager repository = chain.getRepositoryManager();
			repository.remove(aedb, chain);
		}
	}

}
