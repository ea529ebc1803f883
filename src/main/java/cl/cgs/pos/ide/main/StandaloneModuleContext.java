package cl.cgs.pos.ide.main;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.main.RmesClipboard;
import cl.cgs.rmes.storage.StorageManager;

/**
 * Context of the simulator started on its own, outside the suite: it keeps its own projects
 * storage, active workspace and clipboard; there is no selected machine.
 */
public class StandaloneModuleContext implements ModuleContext {

    private final StorageManager storageManager = new StorageManager();
    private final RmesClipboard clipboard = new RmesClipboard();
    /**
     * Null until setActiveWorkspace is called.
     */
    private Workspace activeWorkspace;

    @Override
    public StorageManager getStorageManager() {
        return storageManager;
    }

    @Override
    public Workspace getActiveWorkspace() {
        return activeWorkspace;
    }

    @Override
    public void setActiveWorkspace(Workspace ws) {
        this.activeWorkspace = ws;
    }

    @Override
    public Subsystem getSelectedMachine() {
        // Always null here, so callers must cope with having no selected machine.
        return null;
    }

    @Override
    public RmesClipboard getClipboard() {
        return clipboard;
    }
}
