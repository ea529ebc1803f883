/*
 * Fixed configuration that returns the four distributions given at construction. Its fields are
 * final and it has no setters, so it never changes afterwards.
 * LCCSimulatedSystemCurveConfiguration builds it from the same distribution objects as
 * reliability, and LCCSimulatedFailureModeConfiguration takes its starting distributions from it.
 */
package cl.cgs.lcc.data.scenario.simulated.configuration;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.common.Subsystem;

public class LCCSimulatedSystemDefaultConfiguration extends LCCSimulatedSystemConfiguration {

    private final IContinuousDistribution ttrDonp;
    private final IContinuousDistribution ttrMc;
    private final IContinuousDistribution tbfMc;
    private final IContinuousDistribution tbfDonp;

    /**
     * Parameter order is tbfMc, ttrMc, tbfDonp, ttrDonp; getTboa and getTtoa return the last two.
     */
    public LCCSimulatedSystemDefaultConfiguration(Subsystem ss, IContinuousDistribution tbfMc, IContinuousDistribution ttrMc, IContinuousDistribution tbfDonp, IContinuousDistribution ttrDonp) {
        super(ss);
        this.ttrDonp = ttrDonp;
        this.ttrMc = ttrMc;
        this.tbfMc = tbfMc;
        this.tbfDonp = tbfDonp;

    }

    @Override
    public IContinuousDistribution getTbfMc() {
        return this.tbfMc;
    }

    @Override
    public IContinuousDistribution getTboa() {
        return this.tbfDonp;
    }

    @Override
    public IContinuousDistribution getTtrMc() {
        return this.ttrMc;
    }

    @Override
    public IContinuousDistribution getTtoa() {
        return this.ttrDonp;
    }

    @Override
    public LCCTimesTypes getConfigurationType() {
        return LCCTimesTypes.Default;
    }

    @Override
    public double getInversion() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
