/*
 * Lists the failure modes of a map in a check-box table with code and name columns, and returns
 * the checked modes as a set.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Picks failure modes (by code and name, ordered by code) to add to an MDFS category.
 */
public class CategorySelectorModesDialog extends ACategorySelectorDialog<FailureModeRf> {

    private static final long serialVersionUID = 1L;

    public CategorySelectorModesDialog(Window owner, Map<String, FailureModeRf> fmMap) {
        super(owner, Keys.get("Modos_de_Falla"), sorted(fmMap),
                new String[]{Keys.get("Codigo"), Keys.get("Nombre")});
    }

    /**
     * The map's values are copied into a new list, so sorting never touches the map.
     */
    private static List<FailureModeRf> sorted(Map<String, FailureModeRf> fmMap) {
        List<FailureModeRf> list = new ArrayList<FailureModeRf>(fmMap.values());
        Collections.sort(list, new Comparator<FailureModeRf>() {
            @Override
            public int compare(FailureModeRf o1, FailureModeRf o2) {
                // Codes compare as strings, lexically, so "10" comes before "9"; String.valueOf
                // turns a null code into "null" instead of throwing.
                return String.valueOf(o1.getCode()).compareTo(String.valueOf(o2.getCode()));
            }
        });
        return list;
    }

    @Override
    protected String getText(FailureModeRf item, int column) {
        return column == 0 ? item.getCode() : item.getName();
    }

    public Set<FailureModeRf> getSelection() {
        // A hash set drops the list order and merges modes that are equal by their equals.
        return new HashSet<FailureModeRf>(getCheckedItems());
    }
}
