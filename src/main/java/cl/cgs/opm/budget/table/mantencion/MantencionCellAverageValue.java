/*
 * Presents per-month averages derived from a totals cell. It wraps a MantencionCellValue that
 * holds sums over several months and overrides getters to divide counts and hours by the month
 * count, while both percentages pass through unchanged. Its own inherited fields stay zero, so
 * getters that read fields directly, such as getCantidadPlaneadas or getDesviacionPromedio, return
 * zero.
 */
package cl.cgs.opm.budget.table.mantencion;

import cl.cgs.rmes.utilities.RmesNumberFormat;

public class MantencionCellAverageValue extends MantencionCellValue{
    private final MantencionCellValue total;
    private final int meses;
    
    public MantencionCellAverageValue(MantencionCellValue total, int meses){
        this.total = total;
        this.meses = meses;
    }

    public double getCantidadPlaneadasPromedio(){
        // Uses floating-point division, so 10 planned over 4 months gives 2.5. A meses of zero
        // yields Infinity or NaN instead of an exception.
        return ((double)total.getCantidadPlaneadas())/((double)meses);
    }
    public double getCantidadRealizadasPromedio(){
        return ((double)total.getCantidadRealizadas())/((double)meses);
    }

    @Override
    public double getDesviacionHoras() {
        // Deviation is averaged per completed maintenance, not per month: 12 hours over 4
        // completed gives 3. Zero completed gives 0.
        return total.getCantidadRealizadas() == 0 ? 0 : total.getDesviacionHoras()/(double)total.getCantidadRealizadas();
    }

    @Override
    public double getHorasPlaneadas() {
        return total.getHorasPlaneadas()/(double)meses;
    }

    @Override
    public double getHorasRealizadas() {
        return total.getHorasRealizadas()/(double)meses;
    }

    @Override
    public double getPorcentajeRealizadoHoras() {
        // A ratio of totals equals the ratio of their averages, so the total's percentage is
        // reused.
        return total.getPorcentajeRealizadoHoras();
    }
    
    @Override
    public String getCantidadPlanificadaString(){
        return RmesNumberFormat.format(2,getCantidadPlaneadasPromedio());
    }
    
    @Override
    public String getCantidadRealizadasString(){
        return RmesNumberFormat.format(2,getCantidadRealizadasPromedio());
    }

    @Override
    public double getPorcentajeRealizado() {
        return total.getPorcentajeRealizado();
    }
}
