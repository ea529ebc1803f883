/*
 * A combo box model filled with the given subsystems in list order. DefaultComboBoxModel selects
 * the first element that is added.
 */
package cl.cgs.opm.ide.models.combobox;

import cl.cgs.rmes.common.Subsystem;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class OpmSsPrincipalesComboBoxModel extends DefaultComboBoxModel<Subsystem> {

    public OpmSsPrincipalesComboBoxModel(List<Subsystem> principales) {
        for (Subsystem ss : principales) {
            super.addElement(ss);
        }
    }
    
    
    
    
}
