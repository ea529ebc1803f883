package cl.cgs.rmes.calculators.criticalanalysis.calculator;

import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Impact from the history: the direct impact of a subsystem is the parent's inoperativity over
 * the subsystem's inoperativity (how much of the subsystem's lost time its parent also lost),
 * limited to 1. Example: child operativity 0.8 and parent operativity 0.9 give 0.1 / 0.2 = 0.5.
 * A subsystem that never stopped has impact 0.
 */
public class CAPCalculatorImpactStatistic extends ACAPCalculatorImpact {

    /**
     * With the default empty map, every subsystem counts as fully operative, so every non-root
     * direct impact is 0.
     */
    private Map<Subsystem, Double> operMap = new HashMap<>();

    public void setOperMap(Map<Subsystem, Double> operMap) {
        this.operMap = operMap;
    }

    @Override
    protected double calculateImpactDirect(Subsystem ss) {
        Subsystem parent = ss.getParent();
        // Only the root has no parent.
        if (parent == null) {
            return 1d;
        }
        double inoper = 1d - getOper(ss);
        double inoperParent = 1d - getOper(parent);
        // Guards the division below. An operativity above 1 also lands here and gives 0.
        if (inoper <= 0d) {
            return 0d;
        }
        // A parent that lost more time than the child gives a ratio above 1, which is capped at 1.
        return Math.max(0d, Math.min(1d, inoperParent / inoper));
    }

    private double getOper(Subsystem ss) {
        Double oper = operMap.get(ss);
        // A subsystem absent from the map is treated as fully operative, with operativity 1.
        return oper != null ? oper : 1d;
    }
}
