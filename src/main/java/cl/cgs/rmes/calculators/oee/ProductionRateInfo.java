package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.common.Subsystem;

/**
 * The production capacity the user gives a subsystem (units per hour), used as the nominal rate
 * in effectiveness calculations.
 */
public final class ProductionRateInfo {

    private ProductionRateInfo() {
    }

    /**
     * The user's production capacity of the subsystem; 0 when there is no subsystem.
     */
    public static double getUserCapProd(Subsystem ss) {
        return ss != null ? ss.getUserCapacidadProductiva() : 0.0;
    }

    public static void setUserCapProd(Subsystem ss, double capProd) {
        // A null subsystem is ignored, so nothing is stored and getUserCapProd keeps returning 0.
        if (ss != null) {
            ss.setUserCapacidadProductiva(capProd);
        }
    }
}
