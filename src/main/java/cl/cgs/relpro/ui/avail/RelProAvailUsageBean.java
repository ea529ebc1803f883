/*
 * Holds one period's availability, usage and CM coefficient as fractions, which
 * RelProAvailUsageChart multiplies by 100 to display as percentages.
 */
package cl.cgs.relpro.ui.avail;

/** Clase creada con los indicadores que contiene disponibilidad, utilizacion y CM.
 * 
 */
public class RelProAvailUsageBean {

    /**
     * The fields are package-visible, and RelProAvailUsageChart reads them directly instead of
     * through the getters.
     */
    double avail;
    double usage;
    double coef;

    public RelProAvailUsageBean(double avail, double usage, double coef) {
        this.avail = avail;
        this.usage = usage;
        this.coef = coef;
    }

    public double getAvail() {
        return avail;
    }

    public void setAvail(double avail) {
        this.avail = avail;
    }

    public double getUsage() {
        return usage;
    }

    public void setUsage(double usage) {
        this.usage = usage;
    }

    public double getCoef() {
        return coef;
    }

    public void setCoef(double coef) {
        this.coef = coef;
    }
}
