/*
 * Real-valued function of a vector, passed as a double array.
 */
package cl.cgs.math.tools;

public interface IVectorialFunction {
    
    public double getValueAt(double x[]);
    
}
