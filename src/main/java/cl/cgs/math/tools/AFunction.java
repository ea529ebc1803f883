/*
 * Contract for a one-variable real function and its two convergence limits.
 */
package cl.cgs.math.tools;

public interface AFunction {

    public double getValueAt(double x);

    public double getLowerConvergenceValue();

    public double getUpperConvergenceValue();

}
