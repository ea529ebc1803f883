/*
 * Computes yearly billing from price, utilization percentage and capacity, and also keeps start
 * and end dates taken from a subsystem at construction. The dates and the manual flag, which
 * starts true, are stored and exposed but do not enter the billing formula. Setters can be called
 * in any order because the amount is recomputed on every call.
 */
package cl.cgs.lcc.data.parameters.formulas.facturacion;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.Date;

public class LCCFacturacionProduccion implements LCCFacturacionAnual {

    private Date start;
    private Date end;
    private double utilizacion = 0;
    private double precio = 0;
    private double capacidad = 0;
    private boolean manual = true;

    /**
     * Example: precio 10, utilizacion 80 and capacidad 500 give 10 * 80 * 500 / 100 = 4000; any
     * zero factor yields 0.
     */
    @Override
    public double getFacturacionAnual() {
        // utilizacion is given as a percentage
        return (precio * utilizacion * capacidad) / 100;
    }

    public void setCapacidad(double capacidad) {
        this.capacidad = capacidad;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setUtilizacion(double utilizacion) {
        this.utilizacion = utilizacion;
    }

    public double getPrecio() {
        return precio;
    }

    public double getCapacidad() {
        return capacidad;
    }


    public Date getEnd() {
        return end;
    }


    public Date getStart() {
        return start;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public double getUtilizacion() {
        return utilizacion;
    }

    /**
     * Reads the date limits of root; when DateUtilities returns null both dates stay null,
     * otherwise the first element becomes start and the second end.
     */
    public LCCFacturacionProduccion(Subsystem root) {
        Date[] dates = DateUtilities.getLimitsDate(root);
        if (dates != null) {
            this.start = dates[0];
            this.end = dates[1];
        } else {
            this.start = null;
            this.end = null;
        }
    }
}
