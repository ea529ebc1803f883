/*
 * Takes a snapshot of one IMetric as plain doubles. The metric constructor fills the fields one by
 * one, and getters read them back. Two getters add counts together, and mttr is the only value
 * that can be overwritten afterwards.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

public class JackKnifeData {

    double ttm;
    double mcCount;
    double mpCount;
    double doCount;
    double donpCount;
    double dceCount;
    double mtbf;
    double avail;
    double usage;
    double mttr;
    double mtbs;
    double mttw;
    double wCount;
    double wTime;
    double rCount;
    double rTime;
    double sCount;

    /**
     * Leaves every field at 0.0.
     */
    public JackKnifeData() {

    }

    /**
     * Most counts come from getCount per FailureType, but mcCount comes from getMcCount. The wait
     * and repair figures are looked up by string key through m.get. sCount is not assigned here
     * and stays 0.0.
     */
    public JackKnifeData(IMetric m) {
        ttm = m.getTtm();
        avail = m.getAvailability();
        dceCount = m.getCount(FailureType.DCE);
        donpCount = m.getCount(FailureType.DONP);
        doCount = m.getCount(FailureType.DO);
        mcCount = m.getMcCount();
        mpCount = m.getCount(FailureType.MP);
        mtbf = m.getMtbf();
        mttr = m.getMttr();
        mtbs = m.getMtbs();
        usage = m.getUsage();
        mttw = m.get("MTTW");
        wCount = m.get("MTTW_COUNT");
        wTime = m.get("MTTW_TIME");
        rCount = m.get("MTTR_COUNT");
        rTime = m.get("MTTR_TIME");
    }

    public double getTtm() {
        return ttm;
    }

    public double getMcCount() {
        return mcCount;
    }

    public double getMpCount() {
        return mpCount;
    }

    public double getDoCount() {
        return doCount;
    }

    public double getDonpCount() {
        return donpCount;
    }

    public double getDceCount() {
        return dceCount;
    }

    public double getMtbf() {
        return mtbf;
    }

    public double getAvail() {
        return avail;
    }

    public double getUsage() {
        return usage;
    }

    public double getMttr() {
        return mttr;
    }

    public double getMtbs() {
        return mtbs;
    }

    public double getMttw() {
        return mttw;
    }

    public double getWCount() {
        return wCount;
    }

    public double getWTime() {
        return wTime;
    }

    public double getRCount() {
        return rCount;
    }

    public double getRTime() {
        return rTime;
    }

    /**
     * Adds only the mc and MP counts, e.g. 2 and 3 give 5.
     */
    public double getMaintenanceCount() {
        return mcCount + mpCount;
    }

    /**
     * Adds all five failure counts, e.g. mc 2, MP 3, DO 1, DONP 0 and DCE 4 give 10.
     */
    public double getTotal() {
        return mcCount + mpCount + doCount + donpCount + dceCount;
    }

    /**
     * This is the only setter, so after a call mttr can differ from the metric the object was
     * built from.
     */
    public void setMttr(double mttr) {
        this.mttr = mttr;
    }

}
