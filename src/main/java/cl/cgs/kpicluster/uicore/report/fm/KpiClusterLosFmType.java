/*
 * Chooses whether the Pareto panel measures failure-mode time or occurrence counts. Each constant
 * carries a decimal count and a DecimalFormat, and TIME's format is built from the user's decimals
 * when the enum loads.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.DecimalFormat;

public enum KpiClusterLosFmType {
    TIME(2, RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals())), COUNT(0, new DecimalFormat("0"));

    private final int decimals;
    private final DecimalFormat df;

    private KpiClusterLosFmType(int decimals, DecimalFormat df) {
        this.decimals = decimals;
        this.df = df;
    }

    public int getDecimals() {
        return decimals;
    }

    public DecimalFormat getDecimalFormat() {
        return df;
    }
}
