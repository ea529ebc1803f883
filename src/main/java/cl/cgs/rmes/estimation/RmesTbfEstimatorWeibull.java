package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;

import java.util.List;

/**
 * Estimates a Weibull distribution of the times between failures: fit first, then read the
 * parameters, the distribution and the R² of the fit.
 */
public abstract class RmesTbfEstimatorWeibull implements RmesEstimator<TbfData> {

    @Override
    public abstract void fit(List<TbfData> data);

    @Override
    public abstract void setMonitor(ThreadMonitor monitor);

    @Override
    public abstract IContinuousDistribution getDistribution();

    @Override
    public abstract double getR2();

    /**
     * Scale alpha, shape beta and location gamma of the fitted Weibull; the two-parameter fits
     * always return gamma 0.
     */
    public abstract double getAlpha();

    public abstract double getBeta();

    public abstract double getGamma();
}
