/*
 * Imports the data of the repository selected in the manager dialog into the plant. action()
 * always asks for confirmation, then runs ImportToPlantTask through
 * Utilities.runIndeterminateTask; the task hands the repository and the chain to the chain's
 * repository manager. The workspace form is then refreshed, a completion message is shown and the
 * dialog table is updated.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class RepositoryImpToPlantAction extends ARepositoryAction {

	public RepositoryImpToPlantAction(RepositoryManagerDialog parent, Chain chain) {
		super(parent, chain);
	}

	@Override
	public String getName() {
		return Keys.Importar_a_planta;
	}

	@Override
	public String getToolTipMsg() {
		return Keys.Cargar_los_datos_del_repositorio_a_la_planta;
	}

	@Override
	public KeyStroke getKeyStroke() {
		return RepositoryKeyStrokes.IMPORT_TO_PLANT;
	}

	@Override
	public void action() {

		Repository aedb = this.dialog.getSelectedAbstractEventDataBase();

		if (aedb != null) {

			String title = Keys.Informacion;
			String msg = Keys.Importar_a_planta + ". " + Keys.Desea_continuar;
			int confirm = JOptionPane.showConfirmDialog(dialog, msg, title, JOptionPane.YES_NO_OPTION);

			// The Yes answer, YES_OPTION, has the same value as OK_OPTION, so choosing Yes starts
			// the import.
			if (confirm == JOptionPane.OK_OPTION) {
				ImportToPlantTask task = new ImportToPlantTask(aedb);
				Utilities.runIndeterminateTask(dialog, task);

				WorkspaceForm wsf = (WorkspaceForm) dialog.getWorkspace().getForm();
				if (wsf != null) {
					wsf.updateInfo();
				}

				// The completion message and the table update follow on every confirmed run, after
				// the form refresh.
				Utilities.showInfo(dialog, Utilities.getString("Importacion_Finalizada"));
				dialog.updateTable();
			}
		} else {
			String msg = Keys.Seleccione_un_repositorio;
			Utilities.showInfo(dialog, msg);
		}
	}

	private class ImportToPlantTask extends IndeterminateMesTask {
		Repository aedb;

		ImportToPlantTask(Repository aedb) {
			this.aedb = aedb;
		}

		@Override
		public void run() {
			// Exceptions from the import are caught inside the task and shown on the dialog
			// instead of being propagated to the caller.
			try {
				IRepositoryManager repository = chain.getRepositoryManager();
				repository.importToPlant(aedb, chain);
			} catch (Exception e) {
				Utilities.showException(dialog, e);
			}
		}
	}
}
