package cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types;

import lombok.Getter;
import lombok.Setter;

/**
 * Un activo se deprecia periódicamente, sin embargo, los criterios para
 * determinar qué tanto ha perdido su valor no tienen que ver con el estado físico
 * del activo (esto se verá reflejado en el mantenimiento o renovación del activo)
 * sino en la contabilidad del mismo.
 */
@Getter
@Setter
public class LCCCostLinealDevaluation extends LCCCostDevaluation{

    private double depreciacionAnual = 0;
    private double periods = 0;

    @Override
    public double getCost() {
        // Straight-line total: annual depreciation times periods, e.g. 1000 per year over 5
        // periods gives 5000. Both fields default to 0, so an unset instance costs 0.
        return getDepreciacionAnual()*getPeriods();
    }

    @Override
    public boolean isPropagada() {
        return false;
    }

}
