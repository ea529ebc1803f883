package cl.cgs.math.gof;

/**
 * Enumerado para almacenar los valores de alpha comunes.
 */
public enum Alpha {

    /**
     * Significance levels for the tests; ChiSquareGof multiplies the chosen value by 4 to get its
     * adapted level.
     */
    ALPHA_10(0.10),
    ALPHA_05(0.05),
    ALPHA_01(0.01);
    
    private double alpha;

    Alpha(double alpha) {
        this.alpha = alpha;
    }

    public double getValue() {
        return this.alpha;
    }

    @Override
    public String toString() {
        return Double.toString(alpha);
    }
}
