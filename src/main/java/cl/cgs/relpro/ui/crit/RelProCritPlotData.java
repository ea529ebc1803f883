/*
 * Holds one subsystem's plotted point, with inoperativity as x and incidence as y.
 */
package cl.cgs.relpro.ui.crit;

public class RelProCritPlotData {
    private double inoperativity;
    private double incidence;

    /**
     * Leaves both values at 0.0 until they are set.
     */
    public RelProCritPlotData() {
    }
    
    /**
     * Values are stored as given, with no range check.
     */
    public RelProCritPlotData(double inoperativity, double incidence) {
        this();
        this.inoperativity = inoperativity;
        this.incidence = incidence;
    }
    
    public double getInoperativity() {
        return inoperativity;
    }

    public void setInoperativity(double inoperativity) {
        this.inoperativity = inoperativity;
    }
    
    public double getIncidence() {
        return incidence;
    }

    public void setIncidence(double incidence) {
        this.incidence = incidence;
    }
    
    
    
}
