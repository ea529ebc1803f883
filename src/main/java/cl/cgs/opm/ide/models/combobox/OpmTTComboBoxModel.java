/*
 * A combo box model of tuple types. The one-argument constructor selects each type in turn, so the
 * last one in the list ends up selected.
 */
package cl.cgs.opm.ide.models.combobox;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class OpmTTComboBoxModel extends DefaultComboBoxModel<TupleType> {

    public OpmTTComboBoxModel(List<TupleType> tt) {
        for (TupleType t : tt) {
            super.addElement(t);
            super.setSelectedItem(t);
        }
    }

    public OpmTTComboBoxModel(List<TupleType> tt, TupleType selected) {
        this(tt);
        // A type that is not in the list leaves the last element selected.
        if (tt.contains(selected)) {
            super.setSelectedItem(selected);
        }
    }

}
