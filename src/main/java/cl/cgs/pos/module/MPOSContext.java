package cl.cgs.pos.module;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;

/**
 * Context of the POS module window: it keeps its own active workspace; the rest is asked of the
 * context it was opened from.
 */
public class MPOSContext extends ModuleContextAbstract {

    /**
     * Starts null, and getActiveWorkspace returns null until a workspace is set. The value is kept
     * here and not passed to the parent context.
     */
    private Workspace activeWorkspace;

    public MPOSContext(ModuleContext contextParent) {
        // Everything this class does not override is handled by the base class with this parent.
        super(contextParent);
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
        // Always returns null, whatever the parent context has selected, so callers must handle a
        // null machine.
        return null;
    }
}
