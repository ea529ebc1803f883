/*
 * Opens a manual-edit scenario window seeded from the selected scenario and the manager's chain,
 * then registers and shows it through the window manager.
 */
package cl.cgs.lcc.gui.resumen.actions;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.gui.escenario.manual.LCCManualScenarioFrame;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LCCScenarioManualAction extends LCCScenarioAction 
{

    public LCCScenarioManualAction() {
        super(Keys.get("Usar_como_base_para_modificar_manualmente"));
    }

    @Override
    protected void doAction(LCCScenarioIndicator scenario) {
        LCCManualScenarioFrame frame;
        try {
            // The chain passed here is whatever LCCWindowManager.setChain last stored.
            frame = new LCCManualScenarioFrame(LCCWindowManager.getChain(),scenario);
            LCCWindowManager.addWindow(frame);
        } catch (CloneNotSupportedException ex) {
            // If the frame constructor throws CloneNotSupportedException, the error is logged at
            // SEVERE level and no window is added.
            Logger.getLogger(LCCScenarioManualAction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
}
