package cl.cgs.rmes.calculators.criticalanalysis.calculator;

import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Impact of each subsystem: direct (on its parent) and global (on the selected subsystem, the
 * product of the direct impacts on the way up to it).
 */
public class CAPCalculatorImpactData {

    private final Map<Subsystem, Double> ssToImpactDirect = new HashMap<>();
    private final Map<Subsystem, Double> ssToImpact = new HashMap<>();

    /**
     * Calling put again for the same subsystem overwrites both values.
     */
    public void put(Subsystem ss, double impactDirect, double impact) {
        ssToImpactDirect.put(ss, impactDirect);
        ssToImpact.put(ss, impact);
    }

    /** 0 for a subsystem that was not calculated. */
    public double getImpactDirect(Subsystem ss) {
        Double value = ssToImpactDirect.get(ss);
        return value != null ? value : 0d;
    }

    /**
     * Returns 0 both for a subsystem never calculated and for one outside the selected branch; the
     * two cases cannot be told apart.
     */
    public double getImpact(Subsystem ss) {
        Double value = ssToImpact.get(ss);
        return value != null ? value : 0d;
    }
}
