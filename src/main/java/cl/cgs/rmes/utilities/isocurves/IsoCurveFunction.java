package cl.cgs.rmes.utilities.isocurves;

/**
 * A function z = f(x, y) whose level curves are drawn on a chart: getZ gives the level of a point
 * and getY the y of the curve of level z at x.
 */
public interface IsoCurveFunction {

    double getZ(double x, double y);

    /**
     * The inverse of getZ in y, so getZ(x, getY(z, x)) is z. It may return NaN or infinity where
     * no such y exists, and the creator drops those points.
     */
    double getY(double z, double x);
}
