/*
 * A tree action that opens the alias dialog for the subsystem selected in the active workspace's
 * tree, then marks the workspace modified and refreshes its info.
 */
package cl.cgs.rmes.ide.main.action;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.alias.AliasDialog;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Arbol de navegacion: edita los alias del subsistema seleccionado.
 */
public class NTAliassesAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final WorkspaceFormConnector connector;

	public NTAliassesAction(WorkspaceFormConnector connector) {
		super(Utilities.getString("Alias"));
		this.connector = connector;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		// The workspace is looked up through the connector on each run, and without one the user
		// is warned.
		if (wsf == null || wsf.getWorkspace() == null) {
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
			return;
		}
		Subsystem ss = wsf.getSelectedSubsystemOnTree();
		// With no selection the action does nothing and shows no warning.
		if (ss == null) {
			return;
		}
		AliasDialog dialog = new AliasDialog(connector.getWindow(), ss);
		dialog.showMe();
		// The flag is raised whenever showMe returns, whether or not any alias changed.
		wsf.getWorkspace().raiseModifiedFlag();
		wsf.updateInfo();
	}
}
