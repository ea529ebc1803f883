/*
 * Loads the same three corrective stops into an equipment in two ways and expects the same
 * historic MTTR from each. The first way is RmesTestUtils.addSubsystem under a LinearMachine root.
 * The second is RmesTestUtils.load with a Chain whose root already holds the equipment. The
 * expected MTTR is the mean stop duration, (2 + 2 + 4) / 3 h.
 */
package cl.cgs.rmes.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Three corrective stops of 2, 2 and 4 h loaded into an equipment give it those tuples and a
 * historic MTTR of 8 / 3 h.
 */
class RmesTestUtilsTest {

    static {
        // Runs once, so a Configuration instance is in place before any test builds an equipment.
        Configuration.setInstance(new Configuration());
    }

    /**
     * Returns a fresh mutable list on each call, so one test's loading cannot change the list the
     * other test gets. Each stop ends on the date it starts, so its duration is 2, 2 or 4 h.
     */
    private static List<Tuple> stops() {
        return new ArrayList<>(Arrays.asList(
                RmesTestUtils.tuple("01/01/20 00:00:00", "01/01/20 02:00:00", TupleType.MCM),
                RmesTestUtils.tuple("01/01/20 10:00:00", "01/01/20 12:00:00", TupleType.MCM),
                RmesTestUtils.tuple("02/01/20 10:00:00", "02/01/20 14:00:00", TupleType.MCM)));
    }

    @Test
    void addingASubsystemWithTuplesLoadsThem() {
        LinearMachine root = new LinearMachine("R", "R", true);
        Equipment eq = new Equipment("E", "E");
        List<Tuple> tuples = stops();

        RmesTestUtils.addSubsystem(eq, 1.0, tuples, root);

        // List equality checks order too, so the loaded tuples must come back in the order given.
        assertEquals(tuples, eq.getTuples());
        assertEquals(8.0 / 3, eq.getImportedData().getMttrHist(), 1e-9);
    }

    @Test
    void loadingTuplesWithAChainProcessesThem() {
        Chain chain = new Chain("R");
        Equipment eq = new Equipment("E", "E");
        chain.getRootSubsystem().addSubsystem(eq);

        RmesTestUtils.load(eq, stops(), chain);

        assertEquals(8.0 / 3, eq.getImportedData().getMttrHist(), 1e-9);
    }
}
