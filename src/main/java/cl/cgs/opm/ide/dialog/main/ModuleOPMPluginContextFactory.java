/*
 * Builds a new ModuleOPMPluginContext on each createContext call, and every one of them is wired
 * to the OPMContext given at construction, so all of these contexts read the same active
 * workspace.
 */
package cl.cgs.opm.ide.dialog.main;

import cl.cgs.rmes.calculators.opm.OPMContext;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;

public class ModuleOPMPluginContextFactory implements PluginContextFactory{
  private final OPMContext opmMainFrameModel;
    
    public ModuleOPMPluginContextFactory(OPMContext opmMainFrameModel) {
        this.opmMainFrameModel = opmMainFrameModel;
    }

    public PluginContext createContext() {
        ModuleOPMPluginContext moduleReportsPluginContext = new ModuleOPMPluginContext();
        moduleReportsPluginContext.set(opmMainFrameModel);
        return moduleReportsPluginContext;
    }
}
