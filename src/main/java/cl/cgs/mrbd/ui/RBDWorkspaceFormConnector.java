/*
 * Adapter that exposes an RBD display panel and its owning window to the shared IDE actions, such
 * as delete and align, through the WorkspaceFormConnector interface.
 */
package cl.cgs.mrbd.ui;

import cl.cgs.mrbd.ui.display.RBDDisplayPanel;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;

import java.awt.Window;

public class RBDWorkspaceFormConnector implements WorkspaceFormConnector {

    private final Window window;
    private final RBDDisplayPanel display;

    public RBDWorkspaceFormConnector(Window window, RBDDisplayPanel display) {
        this.window = window;
        this.display = display;
    }

    public Window getWindow() {
        return window;
    }

    public WorkspaceForm getWorkspaceForm(){
        // Always throws, so callers must reach the panel through getWorkspaceFormInterface
        // instead.
        throw new IllegalArgumentException("metodo deprecado");
    }

    public WorkspaceFormInterface getWorkspaceFormInterface() {
        return display;
    }
}
