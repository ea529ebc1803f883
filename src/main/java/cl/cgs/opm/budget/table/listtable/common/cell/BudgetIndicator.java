package cl.cgs.opm.budget.table.listtable.common.cell;

/**
 * Supplies four numeric budget figures plus a display string for each of them, with the formatting
 * left to the implementing class.
 */
public interface BudgetIndicator {

    public double getAprobado();

    public double getReal();

    public double getAnterior();

    public double getForecast();
    
    public String getAnteriorStr();
    
    public String getAprobadoStr();
    
    public String getForecastStr();

    public String getRealStr();
}
