/*
 * Action labelled with the translated compare text that opens a comparison dialog for the selected
 * scenario.
 */
package cl.cgs.lcc.gui.resumen.actions;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.gui.resumen.comparacion.LCCComparacionDialog;
import cl.cgs.rmes.utilities.Keys;

public class LCCScenarioCompareAction extends LCCScenarioAction 
{
    public LCCScenarioCompareAction()
    {        
        super(Keys.get("Comparar"));
    }
    
    @Override
    protected void doAction(LCCScenarioIndicator scenario) {
        // A new dialog is built and shown each time the action fires.
        LCCComparacionDialog comparacionDialog= new LCCComparacionDialog(scenario);
        comparacionDialog.showMe();
    }        
}
