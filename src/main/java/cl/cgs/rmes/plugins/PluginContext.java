package cl.cgs.rmes.plugins;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;

import java.awt.Frame;

/**
 * What a plugin sees of the application: the main window and the workspace, chain and machine
 * the user has selected.
 */
public abstract class PluginContext {

    public abstract String getActiveLanguage();

    public abstract Frame getMainForm();

    public abstract Workspace getSelectedWorkspace();

    /**
     * Throws instead of returning null when no workspace is selected.
     */
    public abstract Chain getSelectedChain() throws PluginContextException;

    /**
     * Throws under the same condition as getSelectedChain.
     */
    public abstract Subsystem getSelectedMachine() throws PluginContextException;

    /**
     * Marks the selected workspace as changed, so it is offered for saving.
     */
    public abstract void raiseModifiedFlag();
}
