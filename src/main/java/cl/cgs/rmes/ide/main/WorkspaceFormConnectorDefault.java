package cl.cgs.rmes.ide.main;

import java.awt.Window;

/**
 * Conector fijo a una ventana de espacio de trabajo.
 */
public class WorkspaceFormConnectorDefault implements WorkspaceFormConnector {

	private final Window window;
	private final WorkspaceFormInterface wsf;

	public WorkspaceFormConnectorDefault(Window window, WorkspaceFormInterface wsf) {
		this.window = window;
		// Fixed at construction. A null form makes the tree actions warn that there is no
		// workspace.
		this.wsf = wsf;
	}

	@Override
	public Window getWindow() {
		return window;
	}

	/**
	 * null si la ventana no es un WorkspaceForm.
	 */
	@Override
	public WorkspaceForm getWorkspaceForm() {
		// instanceof is false for null, so a null form yields null.
		return wsf instanceof WorkspaceForm ? (WorkspaceForm) wsf : null;
	}

	@Override
	public WorkspaceFormInterface getWorkspaceFormInterface() {
		return wsf;
	}
}
