/*
 * One-variable function that also reports a lower value through getLower.
 */
package cl.cgs.math.tools;

public interface IFunctionLower extends IFunction{
    public double getLower();
}
