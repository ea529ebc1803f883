package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;

import java.awt.Window;

/**
 * Conector al espacio de trabajo activo del modulo, leido en cada llamada.
 */
public class WorkspaceFormConnectorContext implements WorkspaceFormConnector {

	private final Window window;
	private final ModuleContext context;

	public WorkspaceFormConnectorContext(Window window, ModuleContext context) {
		this.window = window;
		this.context = context;
	}

	@Override
	public Window getWindow() {
		return window;
	}

	/**
	 * null si no hay espacio activo o si su ventana no es un WorkspaceForm.
	 */
	@Override
	public WorkspaceForm getWorkspaceForm() {
		// instanceof is false for null, so no active workspace also yields null here.
		WorkspaceFormInterface wsf = getWorkspaceFormInterface();
		return wsf instanceof WorkspaceForm ? (WorkspaceForm) wsf : null;
	}

	@Override
	public WorkspaceFormInterface getWorkspaceFormInterface() {
		// Read on every call rather than cached, so an action built once acts on whichever
		// workspace is active when it runs.
		Workspace ws = context.getActiveWorkspace();
		return ws != null ? ws.getForm() : null;
	}
}
