/*
 * Variable cost computed from four inputs: production capacity, variable production cost,
 * production time and utilization as a percentage. All four start at 0, so the cost is 0 until
 * each one is set. It is never marked as propagated.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.variable.types;

public class LCCCostTotalVariable extends LCCCostVariable {
    
       private double costoProduccionVariable = 0;
       private double capacidadProduccion = 0;
       private double tiempoProduccion = 0;
       private double utilizacion = 0;

    public double getCapacidadProduccion() {
        return capacidadProduccion;
    }

    public double getCostoProduccionVariable() {
        return costoProduccionVariable;
    }

    public double getTiempoProduccion() {
        return tiempoProduccion;
    }

    public double getUtilizacion() {
        return utilizacion;
    }

    @Override
    public double getCost() {
        // Utilization is read as a percentage, hence the division by 100. Example: capacity 10,
        // cost 2, time 1000 and utilization 50 give 10*2*1000 = 20000, then 20000*50/100 = 10000.
        return (capacidadProduccion * costoProduccionVariable * tiempoProduccion) * utilizacion / 100;
    }

    
    public void setCapacidadProduccion(double capacidadProduccion) {
        this.capacidadProduccion = capacidadProduccion;
    }

    public void setCostoProduccionVariable(double costoProduccionVariable) {
        this.costoProduccionVariable = costoProduccionVariable;
    }

    public void setTiempoProduccion(double tiempoProduccion) {
        this.tiempoProduccion = tiempoProduccion;
    }

    public void setUtilizacion(double utilizacion) {
        this.utilizacion = utilizacion;
    }

    @Override
    public boolean isPropagada() {
        return false;
    }
       
       
}
