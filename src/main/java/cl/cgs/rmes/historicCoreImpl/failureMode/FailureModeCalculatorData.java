package cl.cgs.rmes.historicCoreImpl.failureMode;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of the failure-mode calculator: the accumulated value of each failure mode found in the
 * macro events of the analysed subsystem.
 */
public class FailureModeCalculatorData {

    /**
     * Keyed by FailureModeRf, so entries merge only when its equals and hashCode match.
     */
    private final Map<FailureModeRf, FailureModeCalculatorValue> map = new HashMap<FailureModeRf, FailureModeCalculatorValue>();

    /**
     * The live map, filled by the calculator.
     */
    public Map<FailureModeRf, FailureModeCalculatorValue> getMap() {
        return map;
    }

    /**
     * Sum of the equivalent hours of all failure modes.
     */
    public double getTotalDurEq() {
        // An empty map gives 0.
        double total = 0;
        for (FailureModeCalculatorValue value : map.values()) {
            total += value.getDurEq();
        }
        return total;
    }
}
