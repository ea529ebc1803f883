package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;

/**
 * Options of the costs calculation: which types count as lost possible time and which count
 * against operativity.
 */
public class CostsOptions {

    /**
     * Mutable. A new FCOptions takes effect on the next calculation.
     */
    private FCOptions fcOptions;

    public CostsOptions() {
        // Starts from the default FCOptions.
        this(new FCOptions());
    }

    public CostsOptions(FCOptions fcOptions) {
        this.fcOptions = fcOptions;
    }

    public FCOptions getFcOptions() {
        return fcOptions;
    }

    public void setFcOptions(FCOptions fcOptions) {
        this.fcOptions = fcOptions;
    }
}
