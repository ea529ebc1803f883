package cl.cgs.rmes.context;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.RmesClipboard;
import cl.cgs.rmes.storage.StorageManager;

/**
 * Context of a module opened from the suite: by default it answers with the context of the suite
 * it was opened from; a module overrides what it keeps on its own (e.g. its active workspace).
 */
public abstract class ModuleContextAbstract implements ModuleContext {

    private final ModuleContext contextParent;

    public ModuleContextAbstract(ModuleContext contextParent) {
        // contextParent must not be null: every default method delegates to it, so null fails on
        // the first call.
        this.contextParent = contextParent;
    }

    @Override
    public StorageManager getStorageManager() {
        return contextParent.getStorageManager();
    }

    @Override
    public Workspace getActiveWorkspace() {
        return contextParent.getActiveWorkspace();
    }

    @Override
    public void setActiveWorkspace(Workspace ws) {
        // Writes through to the parent, so unless overridden this changes the suite's active
        // workspace too.
        contextParent.setActiveWorkspace(ws);
    }

    @Override
    public Subsystem getSelectedMachine() {
        return contextParent.getSelectedMachine();
    }

    @Override
    public RmesClipboard getClipboard() {
        return contextParent.getClipboard();
    }
}
