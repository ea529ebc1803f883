package cl.cgs.rmes.calculators.histcosts.plot.jk;

import cl.cgs.rmes.utilities.isocurves.IsoCurveFunction;

/**
 * Iso-cost curves of the costs Jack-Knife, whose axes hold the logarithms of the intervention
 * (x) and opportunity (y) costs: along a curve the total cost z = e^x + e^y is constant, so
 * y = ln(z - e^x) (undefined once e^x reaches z).
 */
public class CostsIsoFunction implements IsoCurveFunction {

    @Override
    public double getZ(double x, double y) {
        // Example: x = y = 0 gives z = 2.
        return Math.exp(x) + Math.exp(y);
    }

    @Override
    public double getY(double z, double x) {
        double rest = z - Math.exp(x);
        // Where the curve can't exist, NaN is returned instead of the log of a non-positive
        // number. Example: z = 2 and x = 0 give ln(1) = 0.
        return rest > 0 ? Math.log(rest) : Double.NaN;
    }
}
