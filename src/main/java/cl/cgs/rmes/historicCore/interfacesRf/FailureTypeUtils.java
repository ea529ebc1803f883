/*
 * Gives a list of detention kinds and a parser that turns names back into kinds. Both treat the
 * ten corrective-maintenance kinds as one entry, "MC". A set holding "MC" expands to all ten, so a
 * list round-trips through parse.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FailureTypeUtils {

    public static String[] getTypesStr() {
        List<String> types = new ArrayList<>();
        types.add("MC"); // Un solo representante para todos los tipos de mantenimiento correctivo
        FailureType[] values = FailureType.values();
        for (FailureType ft : values) {
            if (!ft.isMc()) {
                types.add(ft.name());
            }
        }
        return types.toArray(new String[0]);
    }

    /**
     * MCM stands in for all MC kinds, so parsing this list by name finds only MCM, not the other
     * nine.
     */
    public static FailureType[] getTypes() {
        List<FailureType> types = new ArrayList<>();
        // Un solo representante para todos los tipos de mantenimiento correctivo
        types.add(FailureType.MCM);
        FailureType[] values = FailureType.values();
        for (FailureType ft : values) {
            if (!ft.isMc()) {
                types.add(ft);
            }
        }
        return types.toArray(new FailureType[0]);
    }

    /**
     * Results come out in declaration order, each constant at most once. For example {"MC","DO"}
     * gives the ten MC kinds followed by DO.
     */
    public static FailureType[] parse(Set<String> types) {
        List<FailureType> list = new ArrayList<>();
        FailureType[] values = FailureType.values();
        for (FailureType ft : values) {
            boolean include = types.contains(ft.name());
            include = include || (ft.isMc() && types.contains("MC"));
            if (include) {
                list.add(ft);
            }
        }
        return list.toArray(new FailureType[0]);
    }
}
