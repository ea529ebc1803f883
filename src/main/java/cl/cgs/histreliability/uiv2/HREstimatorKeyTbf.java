/*
 * Lists the Weibull-based estimators for time between failures. Each constant carries a display
 * name, a short code, a property suffix and one estimator instance. The constant name, not the
 * display name, is the key estimator managers store, so renaming a constant stops stored
 * selections from matching it.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.estimation.RmesTbfEstimatorWeibull;
import cl.cgs.rmes.estimation.RmesTbfEstimatorWeibull3pLeastSquares;
import cl.cgs.rmes.estimation.RmesTbfEstimatorWeibullDodson;
import cl.cgs.rmes.estimation.RmesTbfEstimatorWeibullHazardPlotting;
import cl.cgs.rmes.estimation.RmesTbfEstimatorWeibullHerdJohnson;
import cl.cgs.rmes.estimation.RmesTbfEstimatorWeibullKaplanMeier;

public enum HREstimatorKeyTbf implements HREstimatorKey {

    HerdJohnson("Weibull (Herd-Johnson)", "W2HJ", "tbf.herd.johnson", new RmesTbfEstimatorWeibullHerdJohnson()),
    KaplanMeier("Weibull (Kaplan-Meier)", "W2KM", "tbf.kaplan.meier", new RmesTbfEstimatorWeibullKaplanMeier()),
    Dodson("Weibull (Dodson)", "W2D", "tbf.dodson", new RmesTbfEstimatorWeibullDodson()),
    HazardPlotting("Weibull (Hazard Plotting)", "W2HP", "tbf.hazard.ploting", new RmesTbfEstimatorWeibullHazardPlotting()),
    Weibull3p("Weibull3p", "W3", "tbf.weibull3p", new RmesTbfEstimatorWeibull3pLeastSquares());
    private String name, suffix, shortName;
    private RmesTbfEstimatorWeibull estimator;

    /**
     * The argument order is name, short name, suffix, so HerdJohnson gets short name "W2HJ" and
     * suffix "tbf.herd.johnson".
     */
    HREstimatorKeyTbf(String name, String shortName, String suffix, RmesTbfEstimatorWeibull estimator) {
        this.name = name;
        this.shortName = shortName;
        this.suffix = suffix;
        // Each constant holds one estimator instance created with the enum, and every caller of
        // getEstimator shares it.
        this.estimator = estimator;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSuffix() {
        return suffix;
    }

    public RmesTbfEstimatorWeibull getEstimator() {
        return estimator;
    }

    /**
     * Looks a constant up by its exact name and returns null for an unknown name; a null argument
     * still makes valueOf throw NullPointerException, which is not caught here.
     */
    public static HREstimatorKeyTbf get(String estimatorName) {
        try {
            return HREstimatorKeyTbf.valueOf(estimatorName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
