/*
 * Wraps each of the four distributions in a LCCSimulatedSystemDistributionList seeded with the
 * constructor argument. The overridden getters return whichever distribution that list currently
 * has selected. Callers therefore change the result by selecting or editing a list obtained from
 * the four list getters, not by setting values here. inversion starts at 0.0, and this class has
 * no method that changes it.
 */
package cl.cgs.lcc.data.scenario.simulated.configuration;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.common.Subsystem;

public class LCCSimulatedSystemDistributionConfiguration extends LCCSimulatedSystemConfiguration {

    private final LCCSimulatedSystemDistributionList ttrDonpList;
    private final LCCSimulatedSystemDistributionList ttrMcList;
    private final LCCSimulatedSystemDistributionList tbfMcList;
    private final LCCSimulatedSystemDistributionList tbfDonpList;
    private double inversion = 0.0;

    /**
     * Each argument becomes both the only entry and the selected entry of its list, so a new
     * object's getters return exactly these arguments.
     */
    public LCCSimulatedSystemDistributionConfiguration(Subsystem ss, IContinuousDistribution tbfMc, IContinuousDistribution ttrMc, IContinuousDistribution tbfDonp, IContinuousDistribution ttrDonp) {
        super(ss);
        this.ttrDonpList = new LCCSimulatedSystemDistributionList(ttrDonp);
        this.ttrMcList = new LCCSimulatedSystemDistributionList(ttrMc);
        this.tbfDonpList = new LCCSimulatedSystemDistributionList(tbfDonp);
        this.tbfMcList = new LCCSimulatedSystemDistributionList(tbfMc);
    }

    /**
     * Reads the list's current selection on every call, so a later selection is seen without
     * rebuilding this object.
     */
    @Override
    public IContinuousDistribution getTbfMc() {
        return this.tbfMcList.getSelectedDist();
    }

    @Override
    public IContinuousDistribution getTboa() {
        return this.tbfDonpList.getSelectedDist();
    }

    @Override
    public IContinuousDistribution getTtrMc() {
        return this.ttrMcList.getSelectedDist();
    }

    @Override
    public IContinuousDistribution getTtoa() {
        return this.ttrDonpList.getSelectedDist();
    }

    @Override
    public LCCTimesTypes getConfigurationType() {
        return LCCTimesTypes.Reliability;
    }

    @Override
    public double getInversion() {
        return inversion;
    }

    /**
     * @return the tboaList
     */
    public LCCSimulatedSystemDistributionList getTboaList() {
        return tbfDonpList;
    }

    /**
     * @return the tbfMcList
     */
    public LCCSimulatedSystemDistributionList getTbfMcList() {
        return tbfMcList;
    }

    /**
     * @return the ttoaList
     */
    public LCCSimulatedSystemDistributionList getTtoaList() {
        return ttrDonpList;
    }

    /**
     * @return the ttrMcList
     */
    public LCCSimulatedSystemDistributionList getTtrMcList() {
        return ttrMcList;
    }
}
