package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.util.HashMap;
import java.util.Map;

/**
 * Acumula, para un subsistema, las horas equivalentes y la cantidad de detenciones, en total, por
 * tipo de detencion y por modo de falla.
 */
public class ParetoSystemicProcessorData {

    private final Subsystem subsystem;
    private double totalHours;
    /**
     * Counts are held as doubles, like the hours, so both kinds of map share one add helper.
     */
    private double totalCount;
    /**
     * A null type is stored under the null key, which HashMap allows.
     */
    private final Map<FailureType, Double> typeToHours = new HashMap<FailureType, Double>();
    private final Map<FailureType, Double> typeToCount = new HashMap<FailureType, Double>();
    private final Map<FailureModeRf, Double> modeToHours = new HashMap<FailureModeRf, Double>();
    private final Map<FailureModeRf, Double> modeToCount = new HashMap<FailureModeRf, Double>();

    public ParetoSystemicProcessorData(Subsystem subsystem) {
        this.subsystem = subsystem;
    }

    /**
     * Adds one stop of the given type and failure mode lasting the given equivalent hours. A stop
     * without a failure mode (null) counts in the totals and by type only.
     */
    public void accumulate(FailureType type, FailureModeRf mode, double hours) {
        totalHours += hours;
        totalCount += 1;
        add(typeToHours, type, hours);
        add(typeToCount, type, 1);
        if (mode != null) {
            add(modeToHours, mode, hours);
            add(modeToCount, mode, 1);
        }
    }

    /**
     * The first value for a key is stored as given, and later values are added to it; 2.0 then 1.5
     * gives 3.5.
     */
    private static <K> void add(Map<K, Double> map, K key, double value) {
        Double old = map.get(key);
        map.put(key, old == null ? value : old + value);
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public double getTotalHours() {
        return totalHours;
    }

    public double getTotalCount() {
        return totalCount;
    }

    /**
     * The getters return the internal maps, so a caller that changes them alters the accumulated
     * data.
     */
    public Map<FailureType, Double> getTypeToHours() {
        return typeToHours;
    }

    public Map<FailureType, Double> getTypeToCount() {
        return typeToCount;
    }

    public Map<FailureModeRf, Double> getModeToHours() {
        return modeToHours;
    }

    public Map<FailureModeRf, Double> getModeToCount() {
        return modeToCount;
    }
}
