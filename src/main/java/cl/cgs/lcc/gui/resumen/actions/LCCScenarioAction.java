/*
 * Base class for menu actions that work on one scenario. The caller stores the selected scenario
 * with setSelectedScenario first, and actionPerformed then passes it to the subclass's doAction.
 */
package cl.cgs.lcc.gui.resumen.actions;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class LCCScenarioAction extends AbstractAction {

    /**
     * Null until setSelectedScenario is called, in which case doAction receives null.
     */
    protected LCCScenarioIndicator scenario;
    
    public LCCScenarioAction(String name) {
        super(name);
    }
    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        doAction(scenario);
    }

    public void setSelectedScenario(LCCScenarioIndicator scenario)
    {
        this.scenario=scenario;
    }
    
    protected abstract void doAction(LCCScenarioIndicator scenario);
    
}
