/*
 * Adapts an OPMContext to the PluginContext interface so plugins can reach the active workspace,
 * its chain and the subsystem selected on its tree, as well as the main frame and the configured
 * language. Every workspace lookup goes through the stored OPMContext, so set must be called
 * before any accessor is used.
 */
package cl.cgs.opm.ide.dialog.main;

import cl.cgs.rmes.calculators.opm.OPMContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.properties.Configuration;

import java.awt.Frame;

public class ModuleOPMPluginContext extends PluginContext {
     private OPMContext opmMainFrameModel;
   
    public void set(OPMContext opmMainFrameModel) {
        this.opmMainFrameModel = opmMainFrameModel;
    }
    
    

    public String getActiveLanguage() {
        return Configuration.getInstance().getLanguage().toString();
    }

    /**
     * Throws PluginContextException instead of returning null when no workspace is active;
     * otherwise it returns the subsystem currently selected on the workspace form's tree.
     */
    public Subsystem getSelectedMachine() throws PluginContextException {
        Workspace ws = getWorkspace();
        if (ws == null) {
            throw new PluginContextException("No workspace");
        }
        return ws.getForm().getSelectedSubsystemOnTree();
    }

    @Override
    public Frame getMainForm() {
        return MainSystem.getInstance().getMainForm();
    }

    /**
     * Expects an active workspace, because the result of getWorkspace is used without a check.
     */
    public void raiseModifiedFlag() {
        Workspace ws = getWorkspace();
        ws.raiseModifiedFlag();
    }

    public Workspace getSelectedWorkspace() {
        return getWorkspace();
    }

    @Override
    public Chain getSelectedChain() throws PluginContextException {
        Workspace ws = getWorkspace();
        if (ws == null) {
            throw new PluginContextException("No workspace");
        }        
        return ws.getChain();
    }

    /**
     * Queried on every call, so each accessor follows whichever workspace is active at that
     * moment, not the one that was active when set ran.
     */
    private Workspace getWorkspace() {
        return opmMainFrameModel.getActiveWorkspace();
    }    
}
