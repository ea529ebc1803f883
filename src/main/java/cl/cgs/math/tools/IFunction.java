package cl.cgs.math.tools;

/**
 *
 * Define the most basic function
 *
 */
public interface IFunction {

    /**
     * A real function of one real variable.
     */
    public double getValueAt(double x);
}
