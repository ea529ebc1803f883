/*
 * Turns type names into sets of MesTupleType, either by excluding names or by including them. In
 * both directions the special name "MC" stands for all ten corrective-maintenance types.
 * getFlavorTypes feeds the type names from the configured metric source into parse.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MesTupleTypeUtils {

    /**
     * Todos los tipos no excluidos, dada una lista de nombres separados por ';'
     */
    public static MesTupleType[] filterExcludeAsArray(String excludeCSV) {
        // A null or empty string excludes nothing and returns every constant in declaration order.
        if (excludeCSV == null || excludeCSV.isEmpty()) {
            return MesTupleType.values();
        }
        List<MesTupleType> list = MesTupleTypeUtils.filterExcludeAsList(excludeCSV);
        return list.toArray(new MesTupleType[0]);
    }

    /**
     * The empty case returns a fixed-size Arrays.asList view; otherwise the result is a new
     * ArrayList.
     */
    public static List<MesTupleType> filterExcludeAsList(String excludeCSV) {
        if (excludeCSV == null || excludeCSV.isEmpty()) {
            return Arrays.asList(MesTupleType.values());
        }
        // Entries are matched exactly, without trimming, so "MP; DO" excludes MP but not DO.
        // "MC;SBY" leaves 36 - 10 - 1 = 25 types.
        String[] split = excludeCSV.split(";");
        Set<String> excludeSet = new HashSet<>();
        for (String s : split) {
            excludeSet.add(s);
        }
        List<MesTupleType> list = new ArrayList<>();
        for (MesTupleType tt : MesTupleType.values()) {
            boolean exclude = excludeSet.contains(tt.name());
            exclude = exclude || (excludeSet.contains("MC") && tt.isMc());
            if (!exclude) {
                list.add(tt);
            }
        }
        return list;
    }

    public static MesTupleType[] getFlavorTypes() {
        Configuration conf = Configuration.getInstance();
        Set<String> types = conf.getMetricSource().getAllTypes();
        return parse(types);
    }

    /**
     * This is the inclusion counterpart of filterExcludeAsList. Names that match no constant are
     * ignored, and the result keeps declaration order.
     */
    public static MesTupleType[] parse(Set<String> types) {
        List<MesTupleType> list = new ArrayList<>();
        MesTupleType[] values = MesTupleType.values();
        for (MesTupleType tt : values) {
            boolean include = types.contains(tt.name());
            include = include || (types.contains("MC") && tt.isMc());
            if (include) {
                list.add(tt);
            }
        }
        return list.toArray(new MesTupleType[0]);
    }
}
