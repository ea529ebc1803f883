/*
 * Real-valued function of any number of real arguments, given as varargs.
 */
package cl.cgs.math.tools;

public interface IFunctionExtended {
 
    public double get(double... values);
    
}
