package cl.cgs.rmes.calculators.opm;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

/**
 * What one equipment brings to an OPM simulation of a life-cycle-cost scenario: the planned tuples
 * and, when the scenario sets them, the distributions of time between and time to operational
 * accidents (MTBOA, MTTOA) and of time between failures and time to repair. Distributions are in
 * hours and may be null, in which case the system keeps its own.
 */
public class OPMSystemSimulationData {

    private final List<Tuple> tuples;
    private final IContinuousDistribution mtboa;
    private final IContinuousDistribution mttoa;
    private final IContinuousDistribution tbf;
    private final IContinuousDistribution ttr;

    /**
     * @param tuples the planned tuples; null is kept as an empty list.
     * @param mtboa time between operational accidents.
     * @param mttoa time to solve an operational accident.
     * @param tbf time between failures.
     * @param ttr time to repair.
     */
    public OPMSystemSimulationData(List<Tuple> tuples, IContinuousDistribution mtboa,
            IContinuousDistribution mttoa, IContinuousDistribution tbf, IContinuousDistribution ttr) {
        // A null argument gets a fresh list of its own. A non-null list is kept by reference, so
        // later changes to it show through getTuples.
        this.tuples = tuples != null ? tuples : new ArrayList<Tuple>();
        this.mtboa = mtboa;
        this.mttoa = mttoa;
        this.tbf = tbf;
        this.ttr = ttr;
    }

    /**
     * Returns the stored list itself, never null.
     */
    public List<Tuple> getTuples() {
        return tuples;
    }

    public IContinuousDistribution getMtboa() {
        return mtboa;
    }

    public IContinuousDistribution getMttoa() {
        return mttoa;
    }

    public IContinuousDistribution getTbf() {
        return tbf;
    }

    public IContinuousDistribution getTtr() {
        return ttr;
    }

    /**
     * Mean time between operational accidents in hours; 0 when there is no distribution.
     */
    public double getMtboaExpectation() {
        // Returns 0 both when there is no distribution and when its mean is 0, so callers cannot
        // tell those two cases apart.
        return mtboa != null ? mtboa.getExpectation() : 0.0;
    }

    /**
     * Mean time to solve an operational accident in hours; 0 when there is no distribution.
     */
    public double getMttoaExpectation() {
        return mttoa != null ? mttoa.getExpectation() : 0.0;
    }
}
