package cl.cgs.rmes.ide.main;

import java.awt.Window;

/**
 * Une las acciones compartidas con la ventana y el espacio de trabajo sobre los que actuan.
 */
public interface WorkspaceFormConnector {

	Window getWindow();

	WorkspaceForm getWorkspaceForm();

	/**
	 * May return null when there is no workspace. The tree actions treat null as "no workspace"
	 * and warn.
	 */
	WorkspaceFormInterface getWorkspaceFormInterface();
}
