/*
 * Builds a two-level plant once for the class and checks two impact calculators against it. The
 * topological calculator combines the configured impacts down the tree and can be limited to a
 * selected subsystem. The statistical one derives impacts from a map of operativities. Each
 * calculate call returns a data object that gives both the direct impact and the accumulated
 * impact of a node.
 */
package cl.cgs.rmes.calculators.criticalanalysis.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Plant: root -> A (impact 0.5) -> E1 (0.4), E2 (0.8); root -> B (1.0). Operativities for the
 * statistical impact: root 0.9, A 0.8, E1 0.6, E2 0.9, B 0.95.
 */
class CAPCalculatorImpactTest {

    private static Chain chain;
    private static Subsystem a;
    private static Subsystem b;
    private static Subsystem e1;
    private static Subsystem e2;

    @BeforeAll
    static void plant() {
        Configuration.setInstance(new Configuration());
        LinearMachine root = new LinearMachine("Planta", "P", true);
        LinearMachine la = new LinearMachine("A", "A");
        // The LinearMachine reference is needed for addSubsystem; the Subsystem field is what the
        // checks use.
        a = la;
        a.setImpact(0.5);
        b = new Equipment("B", "B");
        b.setImpact(1.0);
        e1 = new Equipment("E1", "E1");
        e1.setImpact(0.4);
        e2 = new Equipment("E2", "E2");
        e2.setImpact(0.8);
        la.addSubsystem(e1);
        la.addSubsystem(e2);
        root.addSubsystem(la);
        root.addSubsystem(b);
        chain = new Chain(root);
    }

    @Test
    void topologicImpactIsProductOfConfiguredImpacts() {
        CAPCalculatorImpactTopologic calculator = new CAPCalculatorImpactTopologic();
        calculator.setChain(chain);
        CAPCalculatorImpactData data = calculator.calculate();
        assertEquals(0.4, data.getImpactDirect(e1), 1e-12);
        assertEquals(0.2, data.getImpact(e1), 1e-12);   // 0.4 x 0.5
        assertEquals(1.0, data.getImpact(b), 1e-12);

        // With A selected, A acts as the top: it reads 1.0, its children keep their direct value,
        // and B, outside it, reads 0.
        calculator.setSelectedSubsystem(a);
        data = calculator.calculate();
        assertEquals(0.8, data.getImpact(e2), 1e-12);   // on A itself
        assertEquals(1.0, data.getImpact(a), 1e-12);
        assertEquals(0.0, data.getImpact(b), 1e-12);    // outside A
    }

    @Test
    void statisticImpactFromInoperativities() {
        Map<Subsystem, Double> oper = new HashMap<Subsystem, Double>();
        oper.put(chain.getRootSubsystem(), 0.9);
        oper.put(a, 0.8);
        oper.put(e1, 0.6);
        oper.put(e2, 0.9);
        oper.put(b, 0.95);
        CAPCalculatorImpactStatistic calculator = new CAPCalculatorImpactStatistic();
        calculator.setChain(chain);
        calculator.setOperMap(oper);
        // Direct impact is the parent's inoperativity over the node's own, capped at 1: for E1, (1
        // - 0.8) / (1 - 0.6) = 0.2 / 0.4 = 0.5.
        CAPCalculatorImpactData data = calculator.calculate();
        assertEquals(0.5, data.getImpactDirect(e1), 1e-12);  // 0.2 / 0.4
        assertEquals(1.0, data.getImpactDirect(e2), 1e-12);  // 0.2 / 0.1, limited to 1
        assertEquals(0.5, data.getImpactDirect(a), 1e-12);   // 0.1 / 0.2
        // E1's direct 0.5 times A's direct 0.5; the root contributes no factor.
        assertEquals(0.25, data.getImpact(e1), 1e-12);
        assertEquals(1.0, data.getImpactDirect(b), 1e-12);   // 0.1 / 0.05, limited to 1
    }
}
