package cl.cgs.rmes.calculators.criticalanalysis.calculator;

import cl.cgs.rmes.common.Subsystem;

/**
 * Impact from the plant structure: the direct impact of a subsystem is the impact configured on
 * it (the share of its parent that stops when it stops).
 */
public class CAPCalculatorImpactTopologic extends ACAPCalculatorImpact {

    @Override
    protected double calculateImpactDirect(Subsystem ss) {
        // Returned as configured, with no clamping. A value outside 0 to 1 flows unchanged into
        // the global product.
        return ss.getImpact();
    }
}
