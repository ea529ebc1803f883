package cl.cgs.rmes.calculators.oee.configurator;

import java.util.List;

/**
 * One step of the default effectiveness model: the failure types or variables (e.g. CALIDAD)
 * listed before a KPI line, and the code of that KPI (e.g. TOPE). The list is kept as given.
 */
public class EffectivenessDefaultModelPair {

    private final List<String> typesOrVars;
    private final String kpiName;

    public EffectivenessDefaultModelPair(List<String> typesOrVars, String kpiName) {
        // Stored without copying, so later changes to the caller's list show up in the pair.
        this.typesOrVars = typesOrVars;
        this.kpiName = kpiName;
    }

    public List<String> getTypesOrVars() {
        return typesOrVars;
    }

    public String getKpiName() {
        return kpiName;
    }

    @Override
    public String toString() {
        // Uses the list's own toString, e.g. "[DCE, CALIDAD] -> TPOS".
        return typesOrVars + " -> " + kpiName;
    }
}
