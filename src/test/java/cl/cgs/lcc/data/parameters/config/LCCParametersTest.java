/*
 * Checks how LCCParameters turns per-subsystem cost entries into plant totals, and how
 * LCCScenarioBase derives its indicators from the result. Each test builds a LinearMachine tree
 * and fills the LCCSystemParameters of its subsystems through getSystemParameters. It then calls
 * calculateCostos on the root and reads the plant getters. The other tests cover three more rules:
 * a value entered on a group replaces its children's sum, a clone keeps its own per-system costs,
 * and RONA, NPV and IRR come from calculated parameters.
 */
package cl.cgs.lcc.data.parameters.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.selection.LCCCostDevaluationType;
import cl.cgs.lcc.data.scenario.general.LCCScenarioBase;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.properties.Configuration;

import java.time.Duration;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plant life-cycle costs rolled up from the equipments: a plant with a line (E1, E2) and E3.
 */
class LCCParametersTest {

    /**
     * Configuration is held through a static instance, so resetting it before each test keeps the
     * results independent of test order.
     */
    @BeforeEach
    void defaultConfiguration() {
        // default settings, not read from the working directory's conf/
        Configuration.setInstance(new Configuration());
    }

    @Test
    void plantCostsAreTheSumsOfTheEquipmentCosts() {
        // Two levels of nesting: the plant holds the line and E3, the line holds E1 and E2, so
        // plant totals must pass through the line's own sum.
        LinearMachine plant = new LinearMachine("Planta");
        LinearMachine line = new LinearMachine("Linea");
        Equipment e1 = new Equipment("E1"), e2 = new Equipment("E2"), e3 = new Equipment("E3");
        line.addSubsystem(e1);
        line.addSubsystem(e2);
        plant.addSubsystem(line);
        plant.addSubsystem(e3);

        // getSystemParameters is later asked for the line as well as for the equipments, so every
        // subsystem of the tree has its own parameter object.
        LCCParameters p = new LCCParameters(plant);
        // supplies 3, 5 and 7
        p.getSystemParameters(e1).getCostQuantitySupplies().setCost(3);
        p.getSystemParameters(e2).getCostQuantitySupplies().setCost(5);
        p.getSystemParameters(e3).getCostQuantitySupplies().setCost(7);
        // fixed assets: E1 1000 + 250 installations, E3 400
        p.getSystemParameters(e1).getCostFixedAsset().setValorActualEquipos(1000);
        p.getSystemParameters(e1).getCostFixedAsset().setValorInstalaciones(250);
        p.getSystemParameters(e3).getCostFixedAsset().setValorActualEquipos(400);
        // variable production of E2: 10 u/h * 5 $/u * 2000 h * 80 % = 80000
        p.getSystemParameters(e2).getCostVariable().setCapacidadProduccion(10);
        p.getSystemParameters(e2).getCostVariable().setCostoProduccionVariable(5);
        p.getSystemParameters(e2).getCostVariable().setTiempoProduccion(2000);
        p.getSystemParameters(e2).getCostVariable().setUtilizacion(80);
        // fixed production of E3: 600
        p.getSystemParameters(e3).setCostoProduccionFijo(600);
        // depreciation of E1 from residual value: (10000 - 2000) / 8 years = 1000 a year, 5 years
        LCCSystemParameters s1 = p.getSystemParameters(e1);
        s1.setDevaluationType(LCCCostDevaluationType.RESIDUAL);
        s1.getResidualDevaluation().setAssetValue(10000);
        s1.getResidualDevaluation().setResidualValue(2000);
        s1.getResidualDevaluation().setAssetLife(8);
        s1.getResidualDevaluation().setPeriods(5);

        p.calculateCostos(plant);

        // 3 + 5 under the line gives 8, plus E3's 7 gives 15.
        assertEquals(15, p.getCostosInsumosPlanta(), 1e-9);
        // Installations count with the equipment value: 1000 + 250 + 400 = 1650.
        assertEquals(1650, p.getCostoValorActivoFijoPlanta(), 1e-9);
        assertEquals(80000, p.getCostoProduccionVariablePlanta(), 1e-9);
        assertEquals(600, p.getCostosProduccionFijoPlanta(), 1e-9);
        // Only E1 depreciates: 1000 a year over 5 periods.
        assertEquals(5000, p.getCostoDepreciacionPlanta(), 1e-9);
        // operational cost leaves the fixed assets out: 5000 + 80000 + 15 + 600
        assertEquals(85615, p.getCostoOperacional(), 1e-9);
        // the line now carries the sum of its two equipments
        assertEquals(8, p.getSystemParameters(line).getCostoInsumos(), 1e-9);
    }

    /**
     * A value set on the plant itself takes the place of the 3 + 5 = 8 from its equipments, rather
     * than being added to it (108).
     */
    @Test
    void enteredValueOfAGroupWinsOverItsEquipments() {
        LinearMachine plant = new LinearMachine("Planta");
        Equipment e1 = new Equipment("E1"), e2 = new Equipment("E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        LCCParameters p = new LCCParameters(plant);
        p.getSystemParameters(e1).getCostQuantitySupplies().setCost(3);
        p.getSystemParameters(e2).getCostQuantitySupplies().setCost(5);
        p.getSystemParameters(plant).getCostQuantitySupplies().setCost(100);

        p.calculateCostos(plant);

        assertEquals(100, p.getCostosInsumosPlanta(), 1e-9);
    }

    /**
     * The clone must not share the per-system cost objects with the original, or the change to the
     * copy would show up in p.
     */
    @Test
    void aClonedScenarioKeepsItsOwnCosts() throws Exception {
        LinearMachine plant = new LinearMachine("Planta");
        Equipment e1 = new Equipment("E1");
        plant.addSubsystem(e1);
        LCCParameters p = new LCCParameters(plant);
        p.getSystemParameters(e1).getCostQuantitySupplies().setCost(3);
        p.getSystemParameters(e1).setCostoProduccionFijo(600);

        LCCParameters copy = p.clone();
        copy.getSystemParameters(e1).getCostQuantitySupplies().setCost(5);

        assertEquals(3, p.getSystemParameters(e1).getCostoInsumos(), 1e-9);
        assertEquals(5, copy.getSystemParameters(e1).getCostoInsumos(), 1e-9);
        // Values the copy did not change come through the clone as they were.
        assertEquals(600, copy.getSystemParameters(e1).getCostoProduccionFijo(), 1e-9);
    }

    @Test
    void indicatorsTakeTheTaxAsAShareOfTheEarnings() {
        LinearMachine plant = new LinearMachine("Planta");
        Equipment e1 = new Equipment("E1");
        plant.addSubsystem(e1);
        // income 1200 less supplies 200: EBT 1000, 800 after 20 % tax; fixed assets 576
        LCCScenarioBase improved = scenario(plant, e1, 1200), base = scenario(plant, e1, 200);

        assertEquals(800 / 576.0, improved.getRONA(), 1e-9);
        // two periods at WACC 10 %
        assertEquals(800 + 800 / 1.1, improved.getNPV(), 1e-9);
        // The IRR search runs in its own thread under a 10 s limit, so a search that never
        // converges fails the test instead of hanging it.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            // capex 1152 against 800 a year more than the base for two years: 1152 / 800 = 0.8 + 0.8^2
            assertEquals(0.25, improved.getIRR(base), 1e-6);
            // against itself nothing is earned: no rate, and the search ends
            assertTrue(Double.isNaN(improved.getIRR(improved)));
        });
    }

    /**
     * Builds a one-equipment scenario where only the income differs: supplies 200, fixed assets
     * 576, tax 20 %, WACC 0.1 and 2 periods. The tax is passed as a percentage but the WACC as a
     * fraction.
     */
    private static LCCScenarioBase scenario(LinearMachine plant, Equipment e1, double income) {
        LCCParameters p = new LCCParameters(plant);
        p.getFacturacionGlobal().setFacturacion(income);
        p.getSystemParameters(e1).getCostQuantitySupplies().setCost(200);
        p.getSystemParameters(e1).getCostFixedAsset().setValorActualEquipos(576);
        p.setTax(20);
        p.setWacc(0.1);
        p.setPeriodos(2);
        // Costs must be calculated before the scenario is wrapped, so it sees the plant totals.
        p.calculateCostos(plant);
        return new LCCScenarioBase(p);
    }
}
