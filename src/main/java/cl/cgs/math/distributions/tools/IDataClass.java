/*
 * A read-only view of a class interval. ADataClass implements it and orders instances by
 * getLimInfX.
 */
package cl.cgs.math.distributions.tools;

public interface IDataClass {
	double getLimInfX();
	double getLimSupX();
	double getXMean();
	double getRelativeFrecuency();
}
