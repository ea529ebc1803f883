package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;

import java.util.List;

/**
 * Fits a distribution to a list of data (times between failures, times to repair): fit first,
 * then read the distribution and the R² of the fit.
 */
public interface RmesEstimator<T> {

    /**
     * T is the record fitted: TbfData for times between failures, TtrData for times to repair.
     */
    void fit(List<T> data);

    void setMonitor(ThreadMonitor monitor);

    IContinuousDistribution getDistribution();

    double getR2();
}
