/*
 * Lists the given tuple types in array order, showing the enum constant name and the full name,
 * and returns the checked types as a list in that same order.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

/**
 * Picks tuple types to add to an MDFS category.
 */
public class CategorySelectorTypesDialog extends ACategorySelectorDialog<MesTupleType> {

    private static final long serialVersionUID = 1L;

    public CategorySelectorTypesDialog(Window owner, MesTupleType[] types) {
        // Arrays.asList gives a fixed-size view over the array, which fits the base class's
        // fixed-size check array.
        super(owner, Keys.get("Tipos"), Arrays.asList(types), new String[]{Keys.get("Tipo"), Keys.get("Nombre")});
    }

    @Override
    protected String getText(MesTupleType item, int column) {
        return column == 0 ? item.name() : item.getFullName();
    }

    public List<MesTupleType> getSelection() {
        return getCheckedItems();
    }
}
