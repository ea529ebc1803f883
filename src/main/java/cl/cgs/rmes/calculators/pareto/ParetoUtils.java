package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Conversiones entre la seleccion de tipos de tupla y los tipos de falla del Pareto.
 */
public final class ParetoUtils {

    private ParetoUtils() {
    }

    /**
     * La seleccion por tipo de falla del Pareto, en el orden de ParetoFailureType; solo trae los
     * tipos que estan en la seleccion dada.
     */
    public static Map<ParetoFailureType, Boolean> getPtfToSelected(Map<MesTupleType, Boolean> mttToSelected) {
        // LinkedHashMap keeps the declaration order of ParetoFailureType.
        Map<ParetoFailureType, Boolean> pftToSelected = new LinkedHashMap<ParetoFailureType, Boolean>();
        for (ParetoFailureType pft : ParetoFailureType.values()) {
            Boolean selected = mttToSelected.get(pft.getFailureType().getMesTupleType());
            // Types missing from the given map are left out, while types mapped to false are kept
            // with false.
            if (selected != null) {
                pftToSelected.put(pft, selected);
            }
        }
        return pftToSelected;
    }

    public static Set<FailureType> getSelectedFailureTypes(Map<ParetoFailureType, Boolean> pftToSelected) {
        Set<FailureType> fts = new HashSet<FailureType>();
        for (Map.Entry<ParetoFailureType, Boolean> e : pftToSelected.entrySet()) {
            // A null value counts as not selected.
            if (Boolean.TRUE.equals(e.getValue())) {
                fts.add(e.getKey().getFailureType());
            }
        }
        return fts;
    }

    public static Set<TupleType> getSelectedTupleTypes(Map<ParetoFailureType, Boolean> pftToSelected) {
        // This is a set, so failure types that share a tuple type yield it only once.
        Set<TupleType> tts = new HashSet<TupleType>();
        for (FailureType ft : getSelectedFailureTypes(pftToSelected)) {
            tts.add(ft.getTupleType());
        }
        return tts;
    }
}
