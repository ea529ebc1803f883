/*
 * Holds only constants for the probability distributions: each distribution's display name, the
 * display names of its parameters and their default values, plus lower and upper limit pairs used
 * for random values. Nothing here is computed or mutable.
 */
package cl.cgs.math.distributions;

/**
 * Tabla de parametros por defecto.
 *
 *
 */
public final class DefaultParameters {
    /**
     * The limits come in symmetric pairs: 0.01 to 0.99 and 0.001 to 0.999 are centred on 0.5,
     * while -3.0 to 3.0 is centred on 0.
     */
    public static final double LOWER_UNIFORM_RANDOM = 0.01;
    public static final double UPPER_UNIFORM_RANDOM = 0.99;
    public static final double LOWER_TRIANGULAR_RANDOM = 0.001;
    public static final double UPPER_TRIANGULAR_RANDOM = 0.999;    
    public static final double LOWER_NORMAL_RANDOM = -3.0;
    public static final double UPPER_NORMAL_RANDOM = 3.0;    
    public static final double ZERO = 0.1; // Cero infinitesimal.
    
    //Weibull 2P.
    public static final String WEIBULL = "Weibull";
    
    //Weibull 3P.
    public static final String WEIBULL_3P = "Weibull (3P)";
    /**
     * Parameter names are shared across distributions (Lambda for Weibull, exponential and
     * Poisson; Mu and Sigma for the three normal families), so a name alone does not identify a
     * distribution and must be paired with the distribution's display name.
     */
    public static final String WEIBULL_LAMBDA_NAME = "Lambda";
    public static final String WEIBULL_K_NAME = "K";
    public static final String WEIBULL_DELTA_NAME = "Delta";
    /**
     * The Weibull (2P) heading declares only a display name; these Lambda, K and Delta defaults
     * sit under the 3P heading.
     */
    public static final double WEIBULL_LAMBDA_DEFAULT = 2.0;
    public static final double WEIBULL_K_DEFAULT = 2.0;
    public static final double WEIBULL_DELTA_DEFAULT = 0.0;
    
    //Uniform
    public static final String UNIFORM = "Uniforme";
    /**
     * The uniform and triangular distributions reuse the same strings for their lower and upper
     * bounds.
     */
    public static final String UNIFORM_LOWER_NAME = "Inferior";
    public static final String UNIFORM_UPPER_NAME = "Superior";
    public static final double UNIFORM_LOWER_DEFAULT = 0.0;
    public static final double UNIFORM_UPPER_DEFAULT = 1.0;
    
    //Triangular
    public static final String TRIANGULAR = "Triangular";
    public static final String TRIANGULAR_LOWER_NAME = "Inferior";
    public static final String TRIANGULAR_UPPER_NAME = "Superior";
    public static final String TRIANGULAR_MODE_NAME = "Moda";
    /**
     * The defaults keep lower 0.0 at or below mode 1.0 at or below upper 2.0, with the mode
     * exactly midway.
     */
    public static final double TRIANGULAR_LOWER_DEFAULT = 0.0;
    public static final double TRIANGULAR_UPPER_DEFAULT = 2.0;
    public static final double TRIANGULAR_MODE_DEFAULT = 1.0;
    
    //Normal estandar
    public static final String STDNORM = "Normal Estandar";
    public static final String STDNORM_MU_NAME = "Mu";
    public static final String STDNORM_SIGMA_NAME = "Sigma";
    /**
     * The standard normal defaults are mean 0 and sigma 1, while the general normal below defaults
     * to a mean of 4.0 with the same sigma.
     */
    public static final double STDNORM_MU_DEFAULT = 0.0;
    public static final double STDNORM_SIGMA_DEFAULT = 1.0;
    
    //Normal
    public static final String NORMAL = "Normal";
    public static final String NORMAL_MU_NAME = "Mu";
    public static final String NORMAL_SIGMA_NAME = "Sigma";
    public static final double NORMAL_MU_DEFAULT = 4.0;
    public static final double NORMAL_SIGMA_DEFAULT = 1.0;
    
     //Lognormal
    public static final String LOGNORMAL = "LogNormal";
    public static final String LOGNORMAL_MU_NAME = "Mu";
    public static final String LOGNORMAL_SIGMA_NAME = "Sigma";    
    public static final double LOGNORMAL_MU_DEFAULT = 1.0;
    public static final double LOGNORMAL_SIGMA_DEFAULT = 1.0;
    
    //Exponential
    public static final String EXPONENTIAL = "Exponencial";
    public static final String EXPONENTIAL_LAMBDA_NAME = "Lambda";    
    public static final double EXPONENTIAL_LAMBDA_DEFAULT = 1.0;
    
    //Dirac
    public static final String DIRAC = "Dirac";
    public static final String DIRAC_MEDIA_NAME = "Mean";
    public static final double DIRAC_MEDIA_DEFAULT = 1.0;
    /**
     * Kept beside the Dirac mean default as a separate rate value of 0.01.
     */
    public static final double DIRAC_RATE = 0.01;
    
    //Poisson
    public static final String POISSON = "Poisson";
    public static final String POISSON_LAMBDA_NAME = "Lambda";
    public static final double POISSON_LAMBDA_DEFAULT = 1.0;
    /**
     * An upper limit for Lambda is stored beside its default of 1.0.
     */
    public static final double POISSON_LAMBDA_MAXIMUN = 600.0;
    
    //DoubleWeibull.
    public static final String DOUBLE_WEIBULL = "Double Weibull";
    public static final String DOUBLE_WEIBULL_ALPHA_NAME = "Alpha"; // Slope
    public static final String DOUBLE_WEIBULL_BETA_NAME = "Beta";   // Location
    public static final String DOUBLE_WEIBULL_GAMMA_NAME = "Gamma"; // Shape
    public static final String DOUBLE_WEIBULL_DELTA_NAME = "Delta"; // Constant.
    /**
     * Defaults are 1.0 for the two parameters commented as slope and shape, and 0.0 for location
     * and constant.
     */
    public static final double DOUBLE_WEIBULL_ALPHA_DEFAULT = 1.0;
    public static final double DOUBLE_WEIBULL_BETA_DEFAULT = 0.0;
    public static final double DOUBLE_WEIBULL_GAMMA_DEFAULT = 1.0;
    public static final double DOUBLE_WEIBULL_DELTA_DEFAULT = 0.0;
    
}
