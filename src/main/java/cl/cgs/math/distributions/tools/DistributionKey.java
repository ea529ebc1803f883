/*
 * String keys naming each supported distribution. POISSON and INTDOMAIN_CUSTOM_RELATIVE match the
 * text returned by getKey in Poisson and IntegerRelativeDistribution, so the two must be kept in
 * step when either changes.
 */
package cl.cgs.math.distributions.tools;

public class DistributionKey {
    public static final String EXPONENTIAL = "Exponencial";
    public static final String WEIBULL = "Weibull";
    public static final String DOUBLEWEIBULL = "Double Weibull";
    public static final String WEIBULL_3P = "Weibull_3P";
    public static final String STDNORM = "Std Normal";
    public static final String NORMAL = "Normal";
    public static final String LOGNORMAL = "LogNormal";
    public static final String TRIANGULAR = "Triangular";
    public static final String UNIFORM = "Uniform";
    public static final String DIRAC = "Dirac";
    public static final String POISSON = "Poisson";
    public static final String CUSTOM_ABSOLUTE = "Configurable Absoluta";
    public static final String CUSTOM_RELATIVE = "Configurable Relativa";
    public static final String INTDOMAIN_CUSTOM_ABSOLUTE =
            "Configurable Absoluta Entera";
    public static final String INTDOMAIN_CUSTOM_RELATIVE =
            "Configurable Relativa Entera";
    
    /**
     * This group uses lowercase hyphenated keys, unlike the display-style keys above.
     */
    public static final String RMES_DOUBLE_WEIBULL = "rmes-double-weibull";
    public static final String RMES_EXPONENTIAL = "rmes-exponential";
    public static final String RMES_WEIBULL = "rmes-weibull";
    public static final String RMES_WEIBULL3P = "rmes-weibull3p";
}
