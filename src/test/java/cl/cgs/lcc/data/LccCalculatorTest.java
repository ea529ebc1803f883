package cl.cgs.lcc.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.properties.Configuration;

import org.junit.jupiter.api.Test;

/** The scenario cost calculation of the life-cycle cost module, on a scenario of two equipments. */
class LccCalculatorTest {

    @Test
    void depreciationEnteredDirectlyOrPerPeriodEntersTheCosts() {
        Configuration.setInstance(new Configuration());
        LccEscenario escenario = new LccEscenario();
        escenario.setValueNumPeriodos(5);
        Equipment e1 = new Equipment("E1"), e2 = new Equipment("E2");
        // E1: depreciation 500 entered directly (option 1)
        LccDataSubsystem d1 = new LccDataSubsystem(e1);
        d1.getDataDepreciacion().setRadioSlection(1);
        d1.getDataDepreciacion().setDepreciacion(500);
        // E2: 100 per period (option 2), over the scenario's 5 periods
        LccDataSubsystem d2 = new LccDataSubsystem(e2);
        d2.getDataDepreciacion().setRadioSlection(2);
        d2.getDataDepreciacion().setCostoDepreciacionPorPeriodo(100);
        escenario.getDataSubsystems().put(e1, d1);
        escenario.getDataSubsystems().put(e2, d2);

        assertEquals(500 + 5 * 100, new LccCalculator(escenario, null).calculateDA(), 1e-9);
    }
}
