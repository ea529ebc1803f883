/*
 * Holds four budget figures for one table cell (previous, real, approved and forecast) and renders
 * each as text with two decimals. It implements BudgetIndicator, so callers read the numbers and
 * their text through that interface, and the setters let a cell be filled after construction.
 */
package cl.cgs.opm.budget.table.listtable.plan.cell;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.rmes.utilities.RmesNumberFormat;

public class BudgetCellValue implements BudgetIndicator {

    /**
     * Every figure defaults to zero. No constructor takes forecast, so it stays zero until
     * setForecast is called.
     */
    protected double anterior = 0d, real = 0d, aprobado = 0d, forecast = 0d;
    
    /**
     * Placeholder text that the String getters return for any figure that is zero or negative.
     */
    public static final String noValue  = "--";

    public BudgetCellValue() {
        // vacio
    }
    
    public BudgetCellValue(double anterior, double real, double aprobado) {
        this.anterior = anterior;
        this.real = real;
        this.aprobado = aprobado;
    }

    /**
     * This constructor leaves aprobado and forecast at zero, so their text getters return noValue.
     */
    public BudgetCellValue(double anterior, double real) {
        this.anterior = anterior;
        this.real = real;
    }

    @Override
    public double getAprobado() {
        return aprobado;
    }
    
    @Override
    public double getAnterior(){
        return anterior;
    }
    
    @Override
    public double getReal(){
        return real;
    }
 
    public void setAprobado(double aprobado) {
        this.aprobado = aprobado;
    }
    
    public void setAnterior(double anterior){
        this.anterior = anterior;
    }
    
    public void setReal(double real){
        this.real = real;
    }
    
    public void setForecast(double forecast){
        this.forecast = forecast;
    }
    
    @Override
    public double getForecast() {
        return forecast;
    }

    @Override
    public String getForecastStr() {
        // Zero and negative figures both display as noValue. Only strictly positive values go
        // through RmesNumberFormat with two decimals.
        return getForecast() <= 0 ? noValue : RmesNumberFormat.format(2, getForecast() );
    }

    @Override
    public String getAprobadoStr() {
        return getAprobado() <= 0 ? noValue : RmesNumberFormat.format(2, getAprobado() );
    }

    @Override
    public String getRealStr() {
        return getReal() <= 0 ? noValue : RmesNumberFormat.format(2, getReal() );
    }

    @Override
    public String getAnteriorStr() {
        return getAnterior() <= 0 ? noValue : RmesNumberFormat.format(2, getAnterior() );
    }
}
