package cl.cgs.pos.core.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSLinear;
import cl.cgs.pos.core.main.POSParallel;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Availability of a small simulated chain: the simulated stops of two equipments propagated to
 * the chain over a 100 h interval.
 */
class POSSinglePropagatorTest {

    private static final int H = 3600;
    /**
     * 0 to 100 h. Every expected value is hours up out of these 100.
     */
    private final IInterval interval = IntervalFactory.create(0, 100 * H);

    /**
     * Set before each test and cleared after, because POSMainSystem is shared across tests in the
     * JVM.
     */
    @BeforeEach
    void simulating() {
        Configuration.setInstance(new Configuration());
        POSMainSystem.getInstance().setSimulationFlag(true);
    }

    @AfterEach
    void done() {
        POSMainSystem.getInstance().setSimulationFlag(false);
    }

    /** A corrective system stop of the equipment from hour fromH lasting durH. */
    private static POSEquipment equipment(String nick, int fromH, int durH) {
        POSEquipment eq = new POSEquipment(nick, nick);
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(TupleType.MCM);
        eq.setSimulatedTuples(Arrays.asList(t));
        return eq;
    }

    private double availability(POSTreeNode root) throws Exception {
        // The metric is read right after propagate on the same shared instance, so it belongs to
        // this root.
        POSSinglePropagator propagator = POSSinglePropagator.getInstance();
        propagator.propagate(root, interval);
        return propagator.getMetric().getAvailability();
    }

    @Test
    void seriesChainIsDownWhenEitherEquipmentIsDown() throws Exception {
        // A down 10-20 h, B down 15-30 h: the line is down 10-30 h, 20 of 100 h.
        POSLinear line = new POSLinear("Linea");
        line.addChild(equipment("A", 10, 10));
        line.addChild(equipment("B", 15, 15));
        assertEquals(0.80, availability(line), 1e-9);
    }

    @Test
    void parallelChainIsDownOnlyWhenBothAreDown() throws Exception {
        // Same stops in parallel (one of two needed): down only while both are, 15-20 h.
        POSParallel par = new POSParallel("Paralelo");
        par.addChild(equipment("A", 10, 10));
        par.addChild(equipment("B", 15, 15));
        // 15-20 h is 5 h down of 100, so 95/100 = 0.95.
        assertEquals(0.95, availability(par), 1e-9);
    }

    @Test
    void emptyStockpileHoldsNoNegativeTonnage() throws Exception {
        // A feeds 1 t/h, B draws 2 t/h from 10 t: A's stop at 0-1 h is covered and the pile is
        // empty from 9 h (0 t, not -11 t at 20 h). B's stop at 20-30 h refills it to 10 t, which
        // covers A's stop at 30-33 h, so only B's 10 h reach the output.
        POSStockpile sp = new POSStockpile("SP");
        sp.setInStream(1);
        sp.setOutStream(2);
        POSEquipment a = equipment("A", 0, 1);
        Tuple second = new Tuple(30 * H, 3 * H);
        second.setTupleType(TupleType.MCM);
        // A keeps the 0-1 h stop that equipment() set and gains the 30-33 h one.
        a.setSimulatedTuples(Arrays.asList(a.getTuples().get(0), second));
        sp.addChild(a);
        sp.addChild(equipment("B", 20, 10));
        // Only B's 10 h of 100 are lost: 90/100 = 0.90.
        assertEquals(0.90, availability(sp), 1e-9);
    }
}
