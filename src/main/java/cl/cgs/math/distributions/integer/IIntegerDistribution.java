/*
 * Contract for integer-valued distributions that can be persisted. It covers density, CDF, inverse
 * and random sampling over ints, integer bounds, and an optional parameter set whose use is
 * signalled by useParameters.
 */
package cl.cgs.math.distributions.integer;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Random;

public interface IIntegerDistribution extends ODBPersistent {

    public abstract String getKey();

    public abstract String getName();

    public abstract double getDensityAtInt(int x);

    public abstract double getProbabilityAtInt(int x);

    public abstract int getIntInverseAt(double y);

    public abstract int getIntRandomValue(Random r);

    public abstract boolean useParameters();

    public abstract void checkParameters(double[] pars) throws ParametersException;

    // Parameters methods (optional)
    public abstract double[] getParameters();

    public abstract String[] getOrdererParameterNames();

    public abstract void setParameters(double[] pars) throws ParametersException;

    public abstract int getParametersCount();

    public abstract int getLowerBound();

    public abstract int getUpperBound();
}
