/*
 * Turns scalar mean times into distributions for the simulation. The two time-between-failure
 * means become exponentials with rate 1/mean, and the two repair means become normals with fixed
 * standard deviations. Each mean setter rebuilds its distribution, so the getters always match the
 * stored means. The setMejora methods scale a mean by (1 + mejora) through those setters. Four
 * separate inversion amounts are kept, and getInversion adds them up.
 */
package cl.cgs.lcc.data.scenario.simulated.configuration;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.continuous.Normal;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.distributions.RmesExponential;

public class LCCSimulatedMeanTimesSystemConfiguration extends LCCSimulatedSystemConfiguration {

    /**
     * LCCSimulatedSystemCurveConfiguration passes these values in hours.
     */
    private double mttrMC, mttrDonp, mtbfDonp, mtbfMC;
    /**
     * No setter exists for the standard deviations, so each rebuilt normal keeps the value given
     * to the constructor.
     */
    private double sdMttrDonp, sdMttrMc;
    /**
     * The four inversion amounts start at zero, so getInversion returns 0.0 until a setter is
     * called.
     */
    private double inversionMttrMc = 0.0;
    private double inversionMttrDonp = 0.0;
    private double inversionMtbfMc = 0.0;
    private double inversionMtbfDonp = 0.0;
    private IContinuousDistribution tbfMcDist;
    private IContinuousDistribution tbfDonpDist;
    private IContinuousDistribution ttrMcDist;
    private IContinuousDistribution ttrDonpDist;

    public LCCSimulatedMeanTimesSystemConfiguration(double mttrMC, double mttrDonp, double mtbfDonp, double mtbfMC, double sdMttrDonp, double sdMttrMc, Subsystem ss) {
        super(ss);
        this.mttrMC = mttrMC;
        this.mttrDonp = mttrDonp;
        this.mtbfDonp = mtbfDonp;
        this.mtbfMC = mtbfMC;
        this.sdMttrDonp = sdMttrDonp;
        this.sdMttrMc = sdMttrMc;
        // The exponential takes a rate: a mean of 250 gives 1/250 = 0.004. With a mean of 0.0,
        // double division gives an infinite rate.
        this.tbfMcDist = new RmesExponential(1 / mtbfMC);
        this.tbfDonpDist = new RmesExponential(1 / mtbfDonp);
        // The normals take mean and standard deviation directly, for example mean 1 and sd 0.5.
        this.ttrDonpDist = new Normal(mttrDonp, sdMttrDonp);
        this.ttrMcDist = new Normal(mttrMC, sdMttrMc);
    }

    @Override
    public IContinuousDistribution getTbfMc() {
        return tbfMcDist;
    }

    /**
     * The "oa" getters expose the DONP pair: getTboa gives the DONP time between failures, and
     * getTtoa gives the DONP repair time.
     */
    @Override
    public IContinuousDistribution getTboa() {
        return tbfDonpDist;
    }

    @Override
    public IContinuousDistribution getTtrMc() {
        return ttrMcDist;
    }

    @Override
    public IContinuousDistribution getTtoa() {
        return ttrDonpDist;
    }

    @Override
    public LCCTimesTypes getConfigurationType() {
        return LCCTimesTypes.MeanTimes;
    }

    /**
     * @return the mtbfDonp
     */
    public double getMtbfDonp() {
        return mtbfDonp;
    }

    /**
     * @return the mtbfMC
     */
    public double getMtbfMC() {
        return mtbfMC;
    }

    /**
     * @return the mttrDonp
     */
    public double getMttrDonp() {
        return mttrDonp;
    }

    /**
     * @return the mttrMC
     */
    public double getMttrMC() {
        return mttrMC;
    }

    /**
     * @return the sdMttrDonp
     */
    public double getSdMttrDonp() {
        return sdMttrDonp;
    }

    /**
     * @return the sdMttrMc
     */
    public double getSdMttrMc() {
        return sdMttrMc;
    }

    /**
     * @param mtbfDonp the mtbfDonp to set
     */
    public void setMtbfDonp(double mtbfDonp) {
        this.mtbfDonp = mtbfDonp;
        this.tbfDonpDist = new RmesExponential(1 / mtbfDonp);
    }

    /**
     * @param mtbfMC the mtbfMC to set
     */
    public void setMtbfMC(double mtbfMC) {
        this.mtbfMC = mtbfMC;
        this.tbfMcDist = new RmesExponential(1 / mtbfMC);
    }

    /**
     * @param mttrDonp the mttrDonp to set
     */
    public void setMttrDonp(double mttrDonp) {
        // Rebuilds the normal with the new mean and the sdMttrDonp kept from construction.
        this.mttrDonp = mttrDonp;
        this.ttrDonpDist = new Normal(mttrDonp, sdMttrDonp);
    }

    /**
     * @param mttrMC the mttrMC to set
     */
    public void setMttrMC(double mttrMC) {
        this.mttrMC = mttrMC;
        this.ttrMcDist = new Normal(mttrMC, sdMttrMc);
    }

    /**
     * Scales the mean through setMtbfMC, so the distribution is rebuilt too. For example, 250 with
     * mejora 0.2 becomes 300, with rate 1/300. A negative mejora lowers the mean, and -1 brings it
     * to 0.
     */
    public void setMejoraMtbfMc(double mejora) {
        double total = this.getMtbfMC() * (1.0 + mejora);
        this.setMtbfMC(total);
    }

    public void setMejoraMtbfDonp(double mejora) {
        double total = this.getMtbfDonp() * (1.0 + mejora);
        this.setMtbfDonp(total);
    }

    /**
     * Scales only the repair mean; the standard deviation stays the same, so 2 hours with mejora
     * -0.25 gives Normal(1.5, sdMttrMc).
     */
    public void setMejoraMttrMc(double mejora) {
        double total = this.getMttrMC() * (1.0 + mejora);
        this.setMttrMC(total);
    }

    public void setMejoraMttrDonp(double mejora) {
        double total = this.getMttrDonp() * (1.0 + mejora);
        this.setMttrDonp(total);
    }

    /**
     * Adds the four separately set amounts, for example 10 + 20 + 0 + 5 = 35.
     */
    @Override
    public double getInversion() {
        return this.getInversionMtbfDonp() + this.getInversionMtbfMc() + this.getInversionMttrDonp() + this.getInversionMttrMc();
    }

    /**
     * @return the inversionMtbfDonp
     */
    public double getInversionMtbfDonp() {
        return inversionMtbfDonp;
    }

    /**
     * @return the inversionMtbfMc
     */
    public double getInversionMtbfMc() {
        return inversionMtbfMc;
    }

    /**
     * @return the inversionMttrDonp
     */
    public double getInversionMttrDonp() {
        return inversionMttrDonp;
    }

    /**
     * @return the inversionMttrMc
     */
    public double getInversionMttrMc() {
        return inversionMttrMc;
    }

    /**
     * @param inversionMtbfDonp the inversionMtbfDonp to set
     */
    public void setInversionMtbfDonp(double inversionMtbfDonp) {
        this.inversionMtbfDonp = inversionMtbfDonp;
    }

    /**
     * @param inversionMtbfMc the inversionMtbfMc to set
     */
    public void setInversionMtbfMc(double inversionMtbfMc) {
        this.inversionMtbfMc = inversionMtbfMc;
    }

    /**
     * @param inversionMttrDonp the inversionMttrDonp to set
     */
    public void setInversionMttrDonp(double inversionMttrDonp) {
        this.inversionMttrDonp = inversionMttrDonp;
    }

    /**
     * @param inversionMttrMc the inversionMttrMc to set
     */
    public void setInversionMttrMc(double inversionMttrMc) {
        this.inversionMttrMc = inversionMttrMc;
    }
}
