package cl.cgs.oee.module;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;

/**
 * Context of the OEE suite window: it keeps its own active workspace; the rest is asked of the
 * suite context it was opened from.
 */
public class OEESuiteContext extends ModuleContextAbstract {

    /**
     * Null until setActiveWorkspace is called; it is never read from the parent context.
     */
    private Workspace activeWorkspace;

    public OEESuiteContext(ModuleContext contextParent) {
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
        // This context never has a selected machine; callers always get null.
        return null;
    }
}
