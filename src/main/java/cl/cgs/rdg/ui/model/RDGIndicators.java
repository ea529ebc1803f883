/*
 * Holds the four indicator arrays of one subsystem list, where element i belongs to the subsystem
 * at index i of that list. The setters keep the array they are given without copying it, and the
 * getters return that same array, so callers share it. Every array stays null until it is set.
 */
package cl.cgs.rdg.ui.model;

import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;

public class RDGIndicators {

    private ListOfSubsystems los;
    private double[] availAccum;
    private double[] usageAccum;
    private double[] mtbfAccum;
    private double[] mttrAccum;

    public RDGIndicators( ListOfSubsystems los ) {
        this.los = los;
    }

    public ListOfSubsystems getLos() {
        return los;
    }

    public double[] getAvailAccum() {
        return availAccum;
    }

    public void setAvailAccum( double[] availAccum ) {
        this.availAccum = availAccum;
    }

    public double[] getMtbfAccum() {
        return mtbfAccum;
    }

    public void setMtbfAccum( double[] mtbfAccum ) {
        this.mtbfAccum = mtbfAccum;
    }

    public double[] getMttrAccum() {
        return mttrAccum;
    }

    public void setMttrAccum( double[] mttrAccum ) {
        this.mttrAccum = mttrAccum;
    }

    public double[] getUsageAccum() {
        return usageAccum;
    }

    public void setUsageAccum( double[] usageAccum ) {
        this.usageAccum = usageAccum;
    }

}
