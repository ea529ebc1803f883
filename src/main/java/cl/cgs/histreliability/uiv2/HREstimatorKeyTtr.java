/*
 * Lists the four TTR estimator choices. Each one pairs a display name, a short code, a key suffix
 * and one RmesEstimator instance. That instance is built when the enum is first loaded, so every
 * use of a constant shares it. HRPanel passes all values() to its multiple TTR view.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.estimation.RmesEstimator;
import cl.cgs.rmes.estimation.RmesTtrEstimatorExponential;
import cl.cgs.rmes.estimation.RmesTtrEstimatorLogNormal;
import cl.cgs.rmes.estimation.RmesTtrEstimatorNormal;
import cl.cgs.rmes.estimation.RmesTtrEstimatorWeibull;

public enum HREstimatorKeyTtr implements HREstimatorKey {
    Normal("Normal", "N", "ttr.normal", new RmesTtrEstimatorNormal()),
    LogNormal("LogNormal", "LN", "ttr.lognormal", new RmesTtrEstimatorLogNormal()),
    Weibull("Weibull", "W2", "ttr.weibull", new RmesTtrEstimatorWeibull()),
    Exponential("Exponencial", "EX", "ttr.exponential", new RmesTtrEstimatorExponential());

    private String name;
    private String shortName;
    private String suffix;
    private RmesEstimator estimator;

    HREstimatorKeyTtr(String name, String shortName, String suffix, RmesEstimator estimator) {
        this.name = name;
        this.shortName = shortName;
        this.suffix = suffix;
        this.estimator = estimator;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public String getSuffix() {
        return suffix;
    }

    @Override
    public RmesEstimator getEstimator() {
        return estimator;
    }
    
    /**
     * Looks up by constant name, not by the name field. "Exponential" finds Exponential, while the
     * display name "Exponencial" returns null instead of throwing. A null argument is not caught,
     * since valueOf then throws NullPointerException.
     */
    public static HREstimatorKeyTtr get(String estimatorName) {
        try {
            return HREstimatorKeyTtr.valueOf(estimatorName);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}
