/*
 * Opens a simulation window seeded from the selected scenario, passing it the manager's chain and
 * main frame, then registers and shows it through the manager.
 */
package cl.cgs.lcc.gui.resumen.actions;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.gui.escenario.simulated.main.frame.LCCSimulatedScenarioFrame;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LCCScenarioSimuladoAction extends LCCScenarioAction
{
    public LCCScenarioSimuladoAction() {
        super(Keys.get("Usar_como_base_para_simular"));
    }

    @Override
    protected void doAction(LCCScenarioIndicator scenario) {
            LCCSimulatedScenarioFrame frame;
        try {
            // Chain and main frame come from the manager's static fields, as last set by setChain
            // and setMainFrame.
            frame = new LCCSimulatedScenarioFrame(LCCWindowManager.getChain(),scenario,LCCWindowManager.getMainFrame());
            LCCWindowManager.addWindow(frame);
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(LCCScenarioSimuladoAction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
