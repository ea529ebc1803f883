package cl.cgs.rmes.server.spence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cl.cgs.rmes.historicCore.IntervalFactory;

import org.junit.jupiter.api.Test;

/**
 * A stop built from an interval has no id until one is set.
 */
class SpenceTupleTest {

    @Test
    void builtStopHasNoIdUntilOneIsSet() {
        SpenceTuple stop = SpenceTuple.buildMc(IntervalFactory.create(0, 3600), "CH01");
        assertNull(stop.getId());
        assertEquals(7, stop.id(7).getId());
    }
}
