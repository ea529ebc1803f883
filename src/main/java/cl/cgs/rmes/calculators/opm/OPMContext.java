package cl.cgs.rmes.calculators.opm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;

/**
 * Context of the OPM module window. Storage and clipboard are those of the suite it was opened
 * from; the active workspace is the module's own, so opening a workspace here does not change the
 * one selected in the suite.
 */
public class OPMContext extends ModuleContextAbstract {

    /**
     * Starts null, so getActiveWorkspace returns null until a workspace is set in this module. The
     * getter never falls back to the parent context.
     */
    private Workspace activeWorkspace;

    /**
     * Storage and clipboard come from contextParent through the superclass. Only the active
     * workspace and machine selection are overridden here.
     */
    public OPMContext(ModuleContext contextParent) {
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

    /**
     * The module has no machine selection of its own.
     */
    @Override
    public Subsystem getSelectedMachine() {
        return null;
    }
}
