/*
 * Builds one plant level with four equipment, writes incidence and fail cost into a column table
 * sized to the calculator's column names, and runs the risk-block calculator with a limit of two.
 * The result is checked for order and for the consequence of each kept block; E4, with no values,
 * must not displace either of the two.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.properties.Configuration;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Three equipment with (incidence, fail cost): E1 (0.5, 100) -> 50, E2 (0.1, 1000) -> 100,
 * E3 (0.2, 200) -> 40; E4 has no values. The two most critical are E2 then E1.
 */
class CriticalAnalysisRiskBlocksCalculatorTest {

    @BeforeAll
    static void configuration() {
        // Default configuration held in memory, shared by every test of the class.
        Configuration.setInstance(new Configuration());
    }

    @Test
    void topNByConsequence() {
        LinearMachine root = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        Subsystem e3 = new Equipment("E3", "E3");
        Subsystem e4 = new Equipment("E4", "E4");
        root.addSubsystem(e1);
        root.addSubsystem(e2);
        root.addSubsystem(e3);
        root.addSubsystem(e4);
        // One column for each entry of COL_NAMES, so any index the calculator reads exists;
        // columns that put leaves alone stay empty.
        TTSsColumn[] columns = new TTSsColumn[CAConstansts.COL_NAMES.length];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new TTSsColumn();
        }
        put(columns, e1, 0.5, 100);
        put(columns, e2, 0.1, 1000);
        put(columns, e3, 0.2, 200);

        // The 2 matches the size of the expected list; the last two arguments are passed as null.
        CriticalAnalysisRiskBlocksCalculator calculator = new CriticalAnalysisRiskBlocksCalculator(root, columns, 2, null, null);
        calculator.calculate();
        List<RiskBlock> risks = calculator.getRiskList();
        assertEquals(2, risks.size());
        assertEquals(e2, risks.get(0).getSubsystem());
        // E2 has the largest consequence: 0.1 x 1000 = 100.
        assertEquals(100, risks.get(0).consecuence, 1e-9);
        assertEquals(e1, risks.get(1).getSubsystem());
        assertEquals(50, risks.get(1).consecuence, 1e-9);
    }

    private static void put(TTSsColumn[] columns, Subsystem ss, double incidence, double failCost) {
        // The same value goes to both incidence columns, so either one the calculator reads gives
        // the same product.
        columns[CAConstansts.INCIDENCE].setValueAt(ss, incidence);
        columns[CAConstansts.INCIDENCE_PERCENTUAL].setValueAt(ss, incidence);
        columns[CAConstansts.FAILCOST].setValueAt(ss, failCost);
    }
}
