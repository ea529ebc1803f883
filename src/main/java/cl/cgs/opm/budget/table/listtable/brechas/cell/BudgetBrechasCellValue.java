package cl.cgs.opm.budget.table.listtable.brechas.cell;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.rmes.utilities.RmesNumberFormat;

/**
 * BudgetBrechasCellValue calcula las brechas de budget y anterior.
 *
 */
public class BudgetBrechasCellValue {

    private BudgetIndicator indicator;
    
    private final int mes;

    /**
     * 
     * @param indicator
     * @param mes
     */
    public BudgetBrechasCellValue(BudgetIndicator indicator, int mes) {
        this.indicator = indicator;
        this.mes = mes;
    }

    /**
     * getRealAprobado obtiene la brecha entre el valor real y el aprobado.
     * Para meses posteriores al actual se usa el forecast en lugar del real.
     *
     * @return brecha real - aprobado
     */
    public double getRealAprobado() {
        // Months up to mesActual use the real value; later months use the forecast because no real
        // value exists yet.
        return (mes <= BudgetDataController.mesActual ? indicator.getReal(): indicator.getForecast()) - indicator.getAprobado();
    }

    /**
     * getRealAnterior obtiene la brecha entre el valor real y el anterior.
     * Para meses posteriores al actual se usa el forecast en lugar del real.
     *
     * @return brecha real - anterior
     */
    public double getRealAnterior() {
        return (mes <= BudgetDataController.mesActual ? indicator.getReal(): indicator.getForecast()) - indicator.getAnterior();
    }

    /**
     * Compares two plans only, so it does not depend on mesActual.
     */
    public double getAprobadoAnterior() {
        return indicator.getAprobado() - indicator.getAnterior();
    }
    
    /**
     * getAprobadoAnteriorString obtiene la brecha aprobado - anterior formateada
     *
     * @return brecha con dos decimales
     */
    public String getAprobadoAnteriorString() {
        return RmesNumberFormat.format(2, getAprobadoAnterior());
    }

    /**
     * getRealAnteriorString obtiene la brecha real - anterior formateada
     *
     * @return brecha con dos decimales
     */
    public String getRealAnteriorString() {
        return RmesNumberFormat.format(2, getRealAnterior());
    }

    /**
     * getRealAprobadotring obtiene la brecha real - aprobado formateada
     *
     * @return brecha con dos decimales
     */
    public String getRealAprobadotring() {
        return RmesNumberFormat.format(2, getRealAprobado());
    }

}
