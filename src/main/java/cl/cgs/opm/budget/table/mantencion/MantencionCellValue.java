/*
 * Stores one column of maintenance figures (completed and planned counts, completed and planned
 * hours, and accumulated deviation hours) and derives completion percentages and an average
 * deviation from them. There are no setters, so values are fixed at construction. The String
 * getters format through RmesNumberFormat with two decimals and call the getters rather than the
 * fields, so a subclass overriding a getter changes the matching text as well.
 */
package cl.cgs.opm.budget.table.mantencion;

import cl.cgs.rmes.utilities.RmesNumberFormat;

public class MantencionCellValue {

    private int cantidadRealizadas;
    private int cantidadPlaneadas;
    private double horasRealizadas;
    private double horasPlaneadas;
    private double desviacionHoras;
    
    public MantencionCellValue(int cantidadRealizadas, int cantidadPlaneadas, double horasRealizadas, double horasPlaneadas, double desviacionHoras){
        this.cantidadRealizadas = cantidadRealizadas;
        this.cantidadPlaneadas = cantidadPlaneadas;
        this.horasRealizadas = horasRealizadas;
        this.horasPlaneadas = horasPlaneadas;
        this.desviacionHoras = desviacionHoras;
    }
    
    /**
     * All figures zero. The table model uses this for columns that have not been computed yet.
     */
    public MantencionCellValue(){
        this.cantidadRealizadas = 0;
        this.cantidadPlaneadas = 0;
        this.horasRealizadas = 0;
        this.horasPlaneadas = 0;
        this.desviacionHoras = 0;
    }
    
    public double getPorcentajeRealizado(){
        // With nothing planned the count ratio reports 100. Otherwise, 3 completed of 4 planned
        // gives 75.
        return cantidadPlaneadas == 0 ? 100 : 100d*cantidadRealizadas/cantidadPlaneadas;
    }
    public double getPorcentajeRealizadoHoras(){
        // Unlike the count ratio, zero planned hours yields 0. 6 of 8 hours gives 75.
        return horasPlaneadas == 0 ? 0 : 100d*horasRealizadas/horasPlaneadas;
    }
    public double getDesviacionHoras(){
        return desviacionHoras;
    }    
    public double getDesviacionPromedio(){
        // When nothing was completed it returns that zero count. Otherwise, 9 deviation hours over
        // 3 completed gives 3.
        return cantidadRealizadas == 0 ? cantidadRealizadas : desviacionHoras/(double)cantidadRealizadas;
    }    

    public String getPorcentajeRealizadoString(){
        // Appends a percent sign to the two-decimal number.
        return RmesNumberFormat.format(2, getPorcentajeRealizado()) + "%";
    }
    
    public String getPorcentajeRealizadoHorasString(){
        return RmesNumberFormat.format(2, getPorcentajeRealizadoHoras()) + "%";
    }
    
    public String getDesviacionHorasString(){
        return RmesNumberFormat.format(2, getDesviacionHoras());
    }    

    public String getDesviacionPromedioString(){
        return RmesNumberFormat.format(2, getDesviacionPromedio());
    }

    public String getCantidadPlanificadaString(){
        // Integer counts are formatted with two decimals, matching the fractional averages that
        // MantencionCellAverageValue shows through this same method.
        return RmesNumberFormat.format(2,getCantidadPlaneadas());
    }
    
    public String getCantidadRealizadasString(){
        return RmesNumberFormat.format(2,getCantidadRealizadas());
    }
    
    public String getHorasPlanificadaString(){
        return RmesNumberFormat.format(2,getHorasPlaneadas());
    }
    
    public String getHorasRealizadasString(){
        return RmesNumberFormat.format(2,getHorasRealizadas());
    }

    public int getCantidadPlaneadas() {
        return cantidadPlaneadas;
    }

    public int getCantidadRealizadas() {
        return cantidadRealizadas;
    }

    public double getHorasPlaneadas() {
        return horasPlaneadas;
    }

    public double getHorasRealizadas() {
        return horasRealizadas;
    }
}
