/*
 * Holds up to four DetencionesDetailsCellValue periods (anterior, budget, real, forecast) and
 * exposes them as a BudgetIndicator. Numeric getters delegate to each period's getValue. String
 * getters format that value with RmesNumberFormat, using 0 decimals in BudgetDetencionesConfig
 * quantity mode and 2 otherwise, and show "--" for an unset period. The budget period backs the
 * aprobado indicator.
 */
package cl.cgs.opm.budget.table.listtable.detenciones.cell;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.opm.budget.table.listtable.detenciones.config.BudgetDetencionesConfig;
import cl.cgs.rmes.utilities.RmesNumberFormat;

public class DetencionesCellValue implements BudgetIndicator {

    /**
     * Every period starts null. The numeric getters dereference them directly and throw
     * NullPointerException unless the matching setter ran, whereas the Str getters check for null
     * first.
     */
    private DetencionesDetailsCellValue anterior = null;
    private DetencionesDetailsCellValue real = null;
    private DetencionesDetailsCellValue budget = null;
    private DetencionesDetailsCellValue forecast = null;

    @Override
    public double getForecast() {
        return forecast.getValue();
    }

    public void setForecast(DetencionesDetailsCellValue forecast) {
        this.forecast = forecast;
    }

    public void setAnterior(DetencionesDetailsCellValue anterior) {
        this.anterior = anterior;
    }

    public void setBudget(DetencionesDetailsCellValue budget) {
        this.budget = budget;
    }

    public void setReal(DetencionesDetailsCellValue real) {
        this.real = real;
    }

    @Override
    public double getAnterior() {
        return anterior.getValue();
    }

    @Override
    public double getAprobado() {
        return budget.getValue();
    }

    @Override
    public double getReal() {
        return real.getValue();
    }

    @Override
    public String getForecastStr() {
        if (forecast == null) {
            return "--";
        } else {
            // Decimals are chosen on every call, so toggling quantity mode changes the output
            // without rebuilding the cell. For example, 3 stops prints with 0 decimals and 12.5
            // hours with 2.
            int decimals = BudgetDetencionesConfig.isCantidad()?0:2;
            return RmesNumberFormat.format(decimals, getForecast());
        }
    }

    @Override
    public String getAprobadoStr() {
        if (budget == null) {
            return "--";
        } else {
            int decimals = BudgetDetencionesConfig.isCantidad()?0:2;
            return RmesNumberFormat.format(decimals, getAprobado());
        }
    }

    @Override
    public String getRealStr() {
        if (real == null) {
            return "--";
        } else {
            int decimals = BudgetDetencionesConfig.isCantidad()?0:2;
            return RmesNumberFormat.format(decimals, getReal());
        }
    }

    @Override
    public String getAnteriorStr() {
        if (anterior == null) {
            return "--";
        } else {
            int decimals = BudgetDetencionesConfig.isCantidad()?0:2;
            return RmesNumberFormat.format(decimals, getAnterior());
        }
    }

    public DetencionesDetailsCellValue getBudgetCell() {
        return budget;
    }
}
