/*
 * Selects the ParetoFailureType constants matching a set of type names, and getFlavorParetoTypes
 * takes that set from the configured metric source.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ParetoFailureTypeUtils {

    public static ParetoFailureType[] getFlavorParetoTypes() {
        Configuration conf = Configuration.getInstance();
        Set<String> types = conf.getMetricSource().getAllTypes();
        return parse(types);
    }

    public static ParetoFailureType[] parse(Set<String> types) {
        List<ParetoFailureType> list = new ArrayList<>();
        // Keeps enum declaration order; a constant is kept if its name is in the set, or if the
        // set holds "MC" and the constant reports isMc(). So a set holding only "MC" yields every
        // MC constant, and an empty set yields an empty array.
        for (ParetoFailureType tt : ParetoFailureType.values()) {
            boolean include = types.contains(tt.name());
            include = include || types.contains("MC") && tt.isMc();
            if (include) {
                list.add(tt);
            }
        }
        return list.toArray(new ParetoFailureType[0]);
    }

}
