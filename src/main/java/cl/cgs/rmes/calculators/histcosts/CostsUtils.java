package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers of the historic costs plots.
 */
public final class CostsUtils {

    /** Most bars a plot page shows. */
    public static final int MAX_EBP = 15;

    private CostsUtils() {
    }

    /**
     * Elements per page between 1 and MAX_EBP, chosen so the last page is as full as possible; on
     * a tie the smaller size stays. Example: 23 elements give 12 per page.
     */
    public static int calculateElementsByPages(int elements) {
        // Worked example: for 23 elements the remainders are 11 at size 12 and 10 at size 13, so
        // 12 wins. 0 elements give 15.
        int maxMod = 0;
        int ebp = 1;
        for (int i = 1; i <= MAX_EBP; i++) {
            int mod = elements % i;
            // A remainder of 0 means the last page is full, so it counts as i.
            mod = mod == 0 ? i : mod;
            // Strictly greater, so on a tie the smaller size stays.
            if (mod > maxMod) {
                maxMod = mod;
                ebp = i;
            }
        }
        return ebp;
    }

    /** Pages needed, rounded up: 23 elements at 12 per page give 2. */
    public static int calculateTotalPages(int elements, int ebp) {
        // 0 elements give 0 pages. calculateElementsByPages always returns at least 1, so a size
        // taken from it is never 0.
        return (int) Math.ceil((double) elements / ebp);
    }

    /**
     * Tuple types named by the given type codes; "MC" stands for every corrective subtype.
     */
    public static Set<TupleType> getSelectedTypes(Set<String> types) {
        Set<TupleType> tts = new HashSet<>();
        for (TupleType tt : TupleType.values()) {
            // types must not be null. "MC" matches by code, in addition to the exact names.
            if (types.contains(tt.name()) || (tt.isMc() && types.contains("MC"))) {
                tts.add(tt);
            }
        }
        return tts;
    }

    /**
     * Adds the equipment under the node (the node itself when it is an equipment).
     */
    public static void addRecursiveEquipmentSet(Set<Subsystem> eqSet, Subsystem ss) {
        // Recurses down to the equipment leaves. A non-equipment node with no children adds
        // nothing.
        if (ss.isEquipment()) {
            eqSet.add(ss);
        } else {
            List<Subsystem> childs = ss.getChilds();
            for (Subsystem child : childs) {
                addRecursiveEquipmentSet(eqSet, child);
            }
        }
    }
}
