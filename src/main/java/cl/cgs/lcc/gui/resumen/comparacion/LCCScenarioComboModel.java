/*
 * A Swing combo box model that reads each element by index from the scenario list returned by
 * LCCMainInternalFrame.getScenario().
 */
package cl.cgs.lcc.gui.resumen.comparacion;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;

import javax.swing.DefaultComboBoxModel;

public class LCCScenarioComboModel extends DefaultComboBoxModel<LCCScenarioIndicator>{

    @Override
    public LCCScenarioIndicator getElementAt(int index) {
        // Indexes pass straight to get, so each must fall within that list's current size.
        return LCCMainInternalFrame.getScenario().get(index);
    }
    
}
