/*
 * Imports a stored RMES project as a new POS workspace. actionPerformed lists the project names
 * from storage and lets the user pick one in a dialog. An ImportActionTask then opens the project,
 * duplicates its root subsystem into a POS tree and renames repeated nicknames. After the task
 * returns, the action adds, selects and shows the workspace, or reports the task's stored
 * exception.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.core.main.POSSubsystemDuplicator;
import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class POSImportAction extends AbstractAction {

	private POSOpenFile of = new POSOpenFile();

	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		Window window = (Window) ms.getMainFrame();

		List<String> projectNames = StorageManagerUtils.getProjectNames();

		// With no stored projects, no dialog is shown and only a warning appears.
		if (projectNames != null && !projectNames.isEmpty()) {
			
			String[] values = projectNames.toArray( new String[ 0] );
			
			Object selection = JOptionPane.showInputDialog(window, "", "Importar",
					JOptionPane.PLAIN_MESSAGE, null, values, values[0]);
			
			// A null selection means the dialog was cancelled, and nothing else happens.
			if( selection != null )
			{
				ImportActionTask task = new ImportActionTask((String) selection );
	
				Utilities.runIndeterminateTask(window, task);
	
				// The task's result fields are read as soon as runIndeterminateTask returns.
				if (task.getException() == null) {
					POSWorkspace pws = task.getWorkspace();
	
					if (pws != null) {
						try {
							//A. Agregar espacio de trabajo
							ms.addWorkspace(pws);
							//B. Seleccionamos el espacio de trabajo
							pws.setSelected(true);
							//C. Invoca al showMe, para que se muestre el diagrama
							pws.showMe();
						} catch (PropertyVetoException ex) {
							Utilities.showException(window, ex);
						}
					} else {
						Utilities.showWarn(window, "Espacio de trabajo nulo");
					}
				} else {
					Utilities.showException(window, task.getException());
				}
			}
		}
		else
		{
			Utilities.showWarn( window, "No se encontraron proyectos rmes en el directorio 'storage'");
		}
	}

	@Override
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return Utilities.getString("Importar");
		}
		if (key.equals(Action.LONG_DESCRIPTION)) {
			return Utilities.getString("Importar");
		}
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return Utilities.getString("Importar");
		}
		if (key.equals(Action.ACCELERATOR_KEY)) {
			return POSKeyDefinition.IMPORT;
		} else {
			return super.getValue(key);
		}
	}

	/**
	 * Does the storage work and keeps its outcome in pws and ex for the action to read. After run,
	 * exactly one of them is non-null when a StorageManagerException was caught. On success, pws
	 * holds the workspace and ex is null.
	 */
	class ImportActionTask extends IndeterminateMesTask {
		String projectName;
		private POSWorkspace pws;
		private Exception ex;

		ImportActionTask( String projectName ) {
			this.projectName = projectName;
		}

		@Override
		public void run() {
			POSMainSystem ms = POSMainSystem.getInstance();
			Window window = (Window) ms.getMainFrame();

			try {
				RmesProject project = StorageManagerUtils.openProject(projectName);
				Workspace rws = project.getWorkspace();

				Subsystem ssRoot = rws.getChain().getRootSubsystem();

				POSSubsystemDuplicator creator = new POSSubsystemDuplicator(
						ssRoot);

				// Duplicate nicknames are renamed before the workspace is built, so the new
				// workspace starts with unique nicks.
				POSOpenUtilities.notifyBadNickname( creator );

				pws = new POSWorkspace(creator.getRootNode());

				ex = null;
			} catch (StorageManagerException ex) {
				pws = null;
				this.ex = ex;
			}
		}

		public POSWorkspace getWorkspace() {
			return pws;
		}

		public Exception getException() {
			return ex;
		}
	}
}
