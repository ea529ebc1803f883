/*
 * Bisection step test: element 0 stops the search, and element 1 keeps the left half.
 */
package cl.cgs.math.tools;

public interface IBSFunction {
    
    boolean[] evaluate(double x);
    
    
}
