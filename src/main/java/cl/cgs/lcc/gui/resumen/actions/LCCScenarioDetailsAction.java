/*
 * Opens a detail window for the selected scenario and registers it with the window manager, which
 * shows it right away.
 */
package cl.cgs.lcc.gui.resumen.actions;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.detalle.manual.LCCDetalleManualFrame;
import cl.cgs.lcc.gui.detalle.simulado.LCCDetalleSimuladoFrame;
import cl.cgs.lcc.gui.main.window.LCCWindow;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.rmes.utilities.Keys;

public class LCCScenarioDetailsAction extends LCCScenarioAction
{
    public LCCScenarioDetailsAction() {
        super(Keys.Detalles);
    }

    @Override
    protected void doAction(LCCScenarioIndicator scenario) {        
            LCCWindow frame;
            // Simulated scenarios get the simulated detail frame, so isSimulado may be true only
            // for real LCCSimulatedScenario objects or the cast fails. All other scenarios get the
            // manual detail frame.
            if(scenario.isSimulado())
                frame=new LCCDetalleSimuladoFrame((LCCSimulatedScenario) scenario);
            else
                frame=new LCCDetalleManualFrame(scenario);            
            // addWindow assigns the frame an id, adds it to the layout and switches to it.
            LCCWindowManager.addWindow(frame);
    }
    
}
