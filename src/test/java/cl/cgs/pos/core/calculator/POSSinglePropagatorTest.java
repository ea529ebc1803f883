package cl.cgs.pos.core.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSLinear;
import cl.cgs.pos.core.main.POSParallel;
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
    private final IInterval interval = IntervalFactory.create(0, 100 * H);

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
        assertEquals(0.95, availability(par), 1e-9);
    }
}
